/*
 * Wraps the nullable number list found under "sequence". Equality, hashing and the text form all
 * defer to that list, so two wrappers are equal when their lists hold the same values in the same
 * order, or when both lists are null.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

class SequenceDetails {

    @SerializedName("sequence")
    var sequence:List<Int>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SequenceDetails) return false

        if (sequence != other.sequence) return false

        return true
    }

    override fun hashCode(): Int {
        return sequence.hashCode()
    }

    override fun toString(): String {
        return "SequenceDetails(sequence=$sequence)"
    }


}
