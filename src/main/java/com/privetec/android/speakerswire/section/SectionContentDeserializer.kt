/*
 * Picks the concrete SectionContentModel type for a JSON section from its "type" field, then
 * parses the whole object with that type. deserialize simply delegates to parseSection.
 * parseSection maps each known type string to one of the TypeToken subclasses and returns null for
 * anything else.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.privetec.android.speakerswire.models.BroadcastDetail
import com.privetec.android.speakerswire.models.ChannelModel
import com.privetec.android.speakerswire.models.SectionContentModel
import com.privetec.android.speakerswire.models.ShowModel
import com.privetec.android.speakerswire.models.UserModel
import java.lang.reflect.Type

class SectionContentDeserializer : JsonDeserializer<SectionContentModel<*>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = parseSection(json, typeOfT, context)

    fun parseSection(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SectionContentModel<*>? {
        var result: Any? = null
        val jsonSection = json?.asJsonObject
        // A plain Gson is built on each call, so nested parsing uses default reflection rather
        // than this deserializer or any adapters registered elsewhere.
        val gson = Gson()
        val type = jsonSection?.get("type")?.asString
        if (type != null) {
            // Matching is case-sensitive: "SHOW" yields SectionContentModel<ShowModel>, while
            // "show" or a missing type yields null.
            result = when(type) {
                "SHOW" -> gson.fromJson<SectionContentModel<ShowModel>>(json, ShowSectionType().type)
                "USER" -> gson.fromJson<SectionContentModel<UserModel>>(json, UserSectionType().type)
                "GROUP_MEMBER" -> gson.fromJson<SectionContentModel<*>>(json, GroupMemberSectionType().type)
                "BROADCAST" -> gson.fromJson<SectionContentModel<BroadcastDetail>>(json, BroadcastSectionType().type)
                "HASHTAG" -> gson.fromJson<SectionContentModel<*>>(json, HashtagSectionType().type)
                "CHANNEL" -> gson.fromJson<SectionContentModel<ChannelModel>>(json, ChannelSectionType().type)
                else -> null
            }
        }
        return result as SectionContentModel<*>?
    }
}
