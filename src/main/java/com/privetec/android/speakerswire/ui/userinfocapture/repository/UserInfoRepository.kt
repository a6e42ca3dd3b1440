/*
 * Loads and saves a user's additional info through retrofitService, running each call on
 * Dispatchers.IO and wrapping its outcome in a RepoResult via BaseRepository's invokeAPI. A single
 * instance is shared through the companion.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.repository

import com.privetec.android.speakerswire.games.p2p.dataGathering.UserDataModel
import com.privetec.android.speakerswire.repo.BaseRepository
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserAdditionalInfo
import com.privetec.android.speakerswire.util.retrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoRepository : BaseRepository(){

    suspend fun getUserAdditionalInfo(userId: String): RepoResult<UserAdditionalInfo> =
        withContext(Dispatchers.IO) {
            invokeAPI(
                retrofitService
                    .getUserAdditionalInfo(userId)
            )
        }


    /**
     * The service takes userId first, the reverse of this method's parameter order.
     */
    suspend fun setUserData(userData: UserDataModel, userId: String): RepoResult<Boolean> =
        withContext(Dispatchers.IO) {
            invokeAPI(
                retrofitService
                    .setUserData(userId, userData)
            )
        }

    companion object {
        /**
         * The lazy delegate reads the holder's instance on first access, so every caller shares
         * one repository.
         */
        val instance: UserInfoRepository by lazy { InstanceHolder.instance }
    }

    private object InstanceHolder {
        val instance = UserInfoRepository()
    }
}
