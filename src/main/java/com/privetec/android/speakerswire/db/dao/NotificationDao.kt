/*
 * Keeps swoops_notifications rows per user: lists a user's rows newest first, sets the unread flag
 * on one row, or clears the table.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.SwooperStarGameEntity

@Dao
interface NotificationDao : BaseDao<SwooperStarGameEntity> {

    @Query("SELECT * from swoops_notifications WHERE user_id = :user order by msg_timestamp desc")
    fun findAllByUser(user: String): List<SwooperStarGameEntity>

    /**
     * Matches user_id and sequence_id together, so the same id under another user is left
     * unchanged.
     */
    @Query("UPDATE swoops_notifications set unread = :unread where user_id = :user and sequence_id = :id")
    fun updateNotification(user: String, id: Long, unread: Boolean)

    /**
     * Removes the rows of every user, not just one.
     */
    @Query("DELETE from swoops_notifications")
    fun deleteAll()
}
