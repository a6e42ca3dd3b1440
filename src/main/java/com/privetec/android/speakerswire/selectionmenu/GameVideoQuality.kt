/*
 * Holds a named stream choice; two instances are equal when both name and url match, and hashCode
 * is 31 × the name hash + the url hash, so it agrees with equals.
 */
package com.privetec.android.speakerswire.selectionmenu

import com.privetec.android.speakerswire.models.trivia.StreamUrl

class GameVideoQuality(val name: String, val url: StreamUrl) {

    override fun toString(): String {
        return "GameVideoQuality(name=$name, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameVideoQuality) return false

        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
