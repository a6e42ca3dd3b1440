/*
 * Keeps rate settings in block_settings. insertSetting fills columns by position (key to type,
 * type to score, ratio to rate, limit to limit), and deleteAll empties the table.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.CardGameRoundEntity

@Dao
interface SettingsDao : BaseDao<CardGameRoundEntity> {

    /**
     * Returns null when no row has this type; when several do, Room takes the rate from the first
     * row returned.
     */
    @Query("SELECT rate from block_settings where type = :key")
    fun findValueByKey(key:String): Double?

    @Query("INSERT INTO block_settings (type,score,rate,`limit`) VALUES (:key,:type,:ratio,:limit)")
    fun insertSetting(key: String, type:Int, ratio: Double, limit: Int)


    @Query("DELETE from block_settings")
    fun deleteAll()
}
