/*
 * A plain Gson-mapped record of a broadcaster's handle, numeric id and profile photo URL, each
 * optional and null by default.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class Broadcaster(@SerializedName("handle") val handle: String? = null,
                       @SerializedName("id") val id: Int? = null,
                       @SerializedName("profilePhotoUrl") val profilePhotoUrl: String? = null)
