/*
 * Holds the payload read from the JSON keys "grids" and "sequenceDetails": a list of grid entries
 * plus the sequence wrapper. Equality, hashing and the text form all cover both fields, so two
 * instances with equal lists and equal sequence details compare equal.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

class AllGridNetworkModel {

    @SerializedName("grids")
    var gridDatas:List<GridData>? = null


    @SerializedName("sequenceDetails")
    var sequenceDetails:SequenceDetails? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllGridNetworkModel) return false

        if (gridDatas != other.gridDatas) return false
        if (sequenceDetails != other.sequenceDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so an instance with both fields null has hash 31*0+0 = 0.
        var result = gridDatas.hashCode()
        result = 31 * result + sequenceDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllGridNetworkModel(gridDatas=$gridDatas, sequenceDetails=$sequenceDetails)"
    }


}
