/*
 * Room type converters that turn channel lists, social-network lists and a wallet into JSON text
 * with Gson and back. Channel lists keep only each channel's id, while social lists and the wallet
 * keep their full objects.
 */
package com.privetec.android.speakerswire.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.ChannelModel
import com.privetec.android.speakerswire.models.SocialNetworkModel
import com.privetec.android.speakerswire.models.UserWallet
import java.util.Collections

class Converters {
    @TypeConverter
    fun toChannelList(data: String?): List<ChannelModel> {
        // A null column reads back as an empty list, never null. Only the ids are stored, so each
        // channel reads back with its id alone.
        if (data == null) return Collections.emptyList()
        val listType = object : TypeToken<List<Long>>() {}.type
        return Gson().fromJson<List<Long>>(data, listType).map { ChannelModel(channelId = it) }
    }

    /**
     * Writes only the ids, so channels with ids 3 and 7 become "[3,7]", which toChannelList reads
     * back as two id-only channels.
     */
    @TypeConverter
    fun fromChannelList(someObjects: List<ChannelModel>): String = Gson().toJson(someObjects.map { it.channelId })

    @TypeConverter
    fun toSocialList(data: String?): List<SocialNetworkModel> {
        // A null column reads back as an empty list, not null.
        if (data == null) return Collections.emptyList()
        val listType = object : TypeToken<List<SocialNetworkModel>>() {}.type
        return Gson().fromJson(data, listType)
    }

    @TypeConverter
    fun fromSocialList(someObjects: List<SocialNetworkModel>): String = Gson().toJson(someObjects)


    // UserWallet
    @TypeConverter
    fun toWallet(data: String): UserWallet?{
        val walletType = object : TypeToken<UserWallet>(){}.type
        return Gson().fromJson(data, walletType)
    }
    @TypeConverter
    fun fromWallet(wallet: UserWallet?): String{
        // A null wallet is stored as an empty string, and Gson returns null for empty input, so
        // toWallet gives back null.
        return if (wallet != null) Gson().toJson(wallet) else ""
    }
}
