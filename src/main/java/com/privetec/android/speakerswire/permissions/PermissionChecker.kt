package com.privetec.android.speakerswire.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /**
     * True when the user has granted the permission to this app.
     */
    fun hasPermission(context: Context, permission: AppPermission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.permission) == PackageManager.PERMISSION_GRANTED
}
