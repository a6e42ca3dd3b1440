/*
 * Groups candy_tag rows by game_category: fetches or counts the rows of one category, or empties
 * the table.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.CRCandyStatsEntity

@Dao
interface TagDao : BaseDao<CRCandyStatsEntity> {

    @Query("SELECT * from candy_tag WHERE game_category = :tag")
    fun findByTag(tag: String): List<CRCandyStatsEntity>

    @Query("DELETE from candy_tag")
    fun deleteAll()

    /**
     * COUNT always yields a number, so a category with no rows gives 0.
     */
    @Query("SELECT count (*) from candy_tag where game_category = :tag")
    fun countByTag(tag: String): Int?
}
