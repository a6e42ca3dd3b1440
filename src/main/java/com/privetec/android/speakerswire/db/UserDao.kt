/*
 * Reads user_master rows as LiveData, either by userName or by user_id, keeping at most one row.
 * Inserts come from BaseDao.
 */
package com.privetec.android.speakerswire.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.privetec.android.speakerswire.models.UserModel

@Dao
interface UserDao : BaseDao<UserModel> {

    @Query("SELECT * FROM user_master WHERE userName =:userName limit 1")
    fun findByName(userName: String): LiveData<UserModel>

    @Query("SELECT * FROM user_master WHERE user_id =:id limit 1")
    fun findById(id: Long): LiveData<UserModel>
}
