/*
 * Gson-mapped pair of P2PMetadata and a gameplay id, each left null when its JSON key is missing.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class GameMetaDataNwModel(

        @SerializedName("metadata")
        val metadata: P2PMetadata? = null,

        @SerializedName("gameplay_id")
        val gameplayId: String? = null

)
