/*
 * Aggregates a user's candy_session rows. The list comes newest first by logged_timestamp, and the
 * max and average cover every row. The minimum total_block and the count take only rows whose
 * status is true.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.CandyRushGameEntity

@Dao
interface StatsDao : BaseDao<CandyRushGameEntity> {

    @Query("SELECT * from candy_session WHERE user_id = :user order by logged_timestamp desc")
    fun findAllByUser(user: String): List<CandyRushGameEntity>

    /**
     * Nullable because MAX over no rows is NULL, so a user with no sessions gets null.
     */
    @Query("SELECT max(score) from candy_session where user_id = :user")
    fun maxByUser(user: String): Int?

    @Query("SELECT min(total_block) from candy_session where user_id = :user and status = true")
    fun minByUser(user: String): Int?

    @Query("SELECT count(*) from candy_session where user_id = :user and status = true")
    fun countStats(user: String): Int

    /**
     * Clears the rows of every user.
     */
    @Query("DELETE from candy_session")
    fun deleteAll()

    /**
     * Averages score over all of the user's rows, whatever their status.
     */
    @Query("SELECT avg(score) from candy_session where user_id = :user")
    fun averageByUser(user: String): Double
}
