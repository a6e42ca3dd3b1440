/*
 * Reads, clears and toggles rows of fools_smashes, each found by user_id and swooper_id, which are
 * passed as user and channel.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity

@Dao
interface FollowDao : BaseDao<SequenceIndexEntity> {

    @Query("SELECT * from fools_smashes WHERE user_id = :user and swooper_id = :channel")
    fun findFollow(user: String, channel: String): SequenceIndexEntity

    @Query("DELETE from fools_smashes where user_id = :user")
    fun deleteByUser(user: String)

    /**
     * Replaces booked with its SQLite bitwise complement on the matching row, so two calls in a
     * row restore the original value.
     */
    @Query("UPDATE fools_smashes set booked = ~booked where user_id = :user and swooper_id = :channel")
    fun updateFollow(user: String, channel: String)
}
