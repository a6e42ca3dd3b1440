/*
 * Counts and totals block_sub_counter rows grouped by the type column, which every method except
 * deleteAll takes as key. insertCounter creates rows, incrementCount raises found in place and
 * sumByKey adds it up.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.CardGameSubRndEntity

@Dao
interface CounterDao : BaseDao<CardGameSubRndEntity> {

    @Query("SELECT count(*) from block_sub_counter where type = :key")
    fun getCount(key: String): Int

    /**
     * BETWEEN is inclusive: with from 10 and to 20, rows with score 10, 15 and 20 all count.
     */
    @Query("SELECT count(*) from block_sub_counter where type = :key AND score BETWEEN :from AND :to")
    fun getCountInRange(key: String, from: Int, to: Int): Int

    /**
     * Parameters fill columns by position, not by name: key goes to type, type to score, count to
     * count, ratio to rate and limit to found.
     */
    @Query("INSERT INTO block_sub_counter (type,score,`count`,rate,`found`) VALUES (:key,:type,:count,:ratio,:limit)")
    fun insertCounter(key: String, type:Int, count: Int, ratio: Double, limit: Boolean)

    /**
     * Adds incr to found on every row for this key whose score lies in from..to inclusive; a
     * negative incr lowers it.
     */
    @Query("UPDATE block_sub_counter set found = (found + :incr) where type = :key AND score BETWEEN :from AND :to")
    fun incrementCount(key: String, from: Int, to: Int, incr: Int)

    @Query("SELECT sum(found) from block_sub_counter where type= :key")
    fun sumByKey(key:String): Int

    @Query("DELETE from block_sub_counter")
    fun deleteAll()
}
