/*
 * Fetches a single key_value_store row; findByKey returns null when no row matches.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.db.BaseDao
import com.privetec.android.speakerswire.db.entity.AppConfigEntity

@Dao
interface KeyValueDao : BaseDao<AppConfigEntity> {

    /**
     * key is quoted because KEY is an SQLite keyword.
     */
    @Query("SELECT * from key_value_store WHERE `key` = :key")
    fun findByKey(key: String): AppConfigEntity?
}
