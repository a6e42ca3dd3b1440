/*
 * Nullable city, gender and age strings that Gson maps to JSON keys of the same names.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import com.google.gson.annotations.SerializedName

data class UserDataModel(@SerializedName("city") var city: String? = null,
                         @SerializedName("gender") var gender: String? = null,
                         @SerializedName("age") var age: String? = null)
