/*
 * Holds one winner entry read by Gson, which maps the JSON keys amount and winnings onto
 * differently named properties. isBackground has no annotation, so Gson matches it by its own
 * field name, and it defaults to false when absent.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

data class WinnerModel2(

    @SerializedName("amount")
    var totalAmount : Double? = null,

    @SerializedName("winnings")
    var genericPrize : String? = null,

    @SerializedName("userHandle")
    var userHandle : String? = null,

    @SerializedName("userImage")
    var userImage : String? = null,

    var isBackground : Boolean = false

) {
    /**
     * Replaces the generated toString with a fixed label followed by all five properties,
     * isBackground included.
     */
    override fun toString(): String =
        "WinnerModel(totalAmount=$totalAmount, genericPrize=$genericPrize, userHandle=$userHandle, userImage=$userImage, isBackground=$isBackground)"
}
