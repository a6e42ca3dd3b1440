package com.privetec.android.speakerswire.permissions

import android.Manifest

/**
 * The runtime permissions the app checks, each with its manifest name.
 */
enum class AppPermission(val permission: String) {
    READ_CONTACTS(Manifest.permission.READ_CONTACTS)
}
