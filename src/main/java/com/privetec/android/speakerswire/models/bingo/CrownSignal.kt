/*
 * Extends Signal with a non-null list of PotSgModel entries read from the JSON key "data".
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.models.game.Signal

data class CrownSignal(
        @SerializedName("data")
        var data: List<PotSgModel> ) : Signal()
