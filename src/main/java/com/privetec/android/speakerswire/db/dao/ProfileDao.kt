/*
 * Saves and reads ContestInfo rows in profile_track, using its own replacing insert instead of
 * BaseDao.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetec.android.speakerswire.models.ContestInfo

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contest: ContestInfo)

    /**
     * Matches game_code against key and keeps at most one row.
     */
    @Query("SELECT * FROM profile_track WHERE game_code =:key limit 1")
    fun findProfileByName(key: String): ContestInfo

    @Query("SELECT * FROM profile_track order by last_updated desc")
    fun getAllProfiles(): List<ContestInfo>

    /**
     * Runs the same query as getAllProfiles, but Room runs it off the main thread and emits a
     * fresh list whenever profile_track changes.
     */
    @Query("SELECT * FROM profile_track order by last_updated desc")
    fun observeProfiles(): LiveData<List<ContestInfo>>

}
