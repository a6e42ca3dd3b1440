/*
 * One answer choice of a trivia question: an id, an optional count and a statement map keyed as
 * the JSON supplies it. Equality and hashing cover all three fields, so a choice whose count has
 * changed is not equal to its earlier copy.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class OperatorChoicePayload(@SerializedName("id")
                            @Expose
                            val id: String = "",
                            @SerializedName("count")
                            val count: Long? = null,
                            @SerializedName("stmt")
                            @Expose
                            val statement: HashMap<String, String> = HashMap()) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorChoicePayload) return false

        if (id != other.id) return false
        if (count != other.count) return false
        if (statement != other.statement) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + statement.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperatorChoicePayload(id=$id, count=$count, statement=$statement)"
    }

}
