/*
 * Keeps bingo_game_sessions rows, found by user_id and by game_tag, which is passed as channel.
 * Each update method rewrites one column (board_id, status or block_id) on every row that matches
 * both user and channel. countByUser counts a user's rows whose block_id is 1, so it reflects what
 * updateRecord has written.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetec.android.speakerswire.db.entity.BingoGameEntity

@Dao
 interface SessionDao {

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: BingoGameEntity)

    /**
     * Returns an empty list when the user has no rows.
     */
    @Query("SELECT * from bingo_game_sessions where user_id = :user")
    fun findByUser(user: String): List<BingoGameEntity>

    @Query("SELECT * from bingo_game_sessions where game_tag = :channel AND user_id = :user")
    fun findByUserAndChannel(user: String, channel: String): List<BingoGameEntity>

    /**
     * Deletes only this user's rows; deleteAll below removes everyone's.
     */
    @Query("DELETE from bingo_game_sessions where user_id = :user")
    fun deleteByUser(user: String)

    @Query("DELETE from bingo_game_sessions")
    fun deleteAll()

    /**
     * The statement is split over two literals, and the trailing space in the first keeps WHERE
     * apart from game_tag.
     */
    @Query("UPDATE bingo_game_sessions set board_id = :bingoBoardId WHERE "+
            "game_tag = :channel AND user_id = :user")
    fun update(bingoBoardId: Int, user: String, channel: String)

    /**
     * Counts only rows whose block_id is 1; a user with no such rows gets 0.
     */
    @Query("SELECT count (*) from bingo_game_sessions where block_id = 1 and user_id = :user")
    fun countByUser(user: String): Int?

    @Query("UPDATE bingo_game_sessions set status = :status WHERE "+
            "game_tag = :channel AND user_id = :user")
    /**
     * Sets status on all matching rows and leaves board_id and block_id unchanged.
     */
    fun updateStatus(status: Int, user: String, channel: String)

    @Query("UPDATE bingo_game_sessions set block_id = :gameRecord WHERE "+
            "game_tag = :channel AND user_id = :user")
    /**
     * Writing 1 here puts the row into the set that countByUser counts; any other value takes it
     * out.
     */
    fun updateRecord(gameRecord: Int, user: String, channel: String)
}
