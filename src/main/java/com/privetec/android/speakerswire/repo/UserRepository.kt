/*
 * Repository for user-related server and cache work: app config, user lookup, tag updates, a daily
 * heartbeat, and phone-number and OTP verification, all built on retrofitService. The suspend
 * calls switch to Dispatchers.IO and pass the request to invokeAPI. getAppConfigLiveData instead
 * enqueues callbacks that write into a caller-supplied MutableLiveData. User lookups pair a
 * UserDao query with a network call through networkBoundResource, and a fetched record for the
 * logged-in user also updates SessionManager. One shared instance is exposed through the companion
 * object, so the heartbeat flag is shared by every caller.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.data.Resource
import com.privetec.android.speakerswire.db.UserDao
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.ConfigResponseModel
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.trivia.UATagDataRequest
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.payment.OtpPayload
import com.privetec.android.speakerswire.payment.PaymentNumberPayload as PaymentPayload
import com.privetec.android.speakerswire.ui.home.ProfileFragment
import com.privetec.android.speakerswire.util.retrofitService
import java.util.Calendar
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository : BaseRepository() {

    /**
     * The DAO is resolved lazily on first use, so creating the repository does not open the
     * application database.
     */
    private val userDaoLazy = lazy { SpeakerswireApplication.instance.appDatabase.userDao() }
    private val userDao: UserDao get() = userDaoLazy.value
    /**
     * Simple class names of screens from which doHeartBeat sends nothing.
     */
    private val ignoredScreens = HashSet<String>().apply {
        add(GameRingerActivity::class.java.simpleName)
    }
    /**
     * Set while a heartbeat request is outstanding, so overlapping calls on the same day do not
     * send a second one; it is cleared once callAPI returns, whether or not the call succeeded.
     */
    private var heartBeatPending = false

    suspend fun fetchAppConfigResponse(
        userLoggedIn: Boolean,
        countryCode: String
    ) = withContext(Dispatchers.IO) {
        // Logged-in users get the country-specific config; otherwise countryCode is ignored.
        if (userLoggedIn)
            invokeAPI(retrofitService.fetchConfigResponseWithCountryCode(countryCode))
        else
            invokeAPI(retrofitService.fetchConfigResponse())
    }

    /**
     * Returns the caller's LiveData at once, before the request ends; it changes only when a
     * callback fires.
     */
    fun getAppConfigLiveData(
        data: MutableLiveData<ApiResponse<ConfigResponseModel>>,
        userLoggedIn: Boolean,
        countryCode: String
    ): LiveData<ApiResponse<ConfigResponseModel>> {
        if (userLoggedIn) {
            retrofitService.getConfigResponseWithCountryCode(countryCode).enqueue(object : ApiCallback<ApiResponse<ConfigResponseModel>>() {
                override fun onSuccess(response: ApiResponse<ConfigResponseModel>) {
                    data.value = response
                }

                override fun onError(response: ApiResponse<*>) {
                    // On failure observers receive null rather than an error response, so they
                    // must null-check.
                    data.value = null
                }
            })
        } else {
            retrofitService.configResponse().enqueue(object : ApiCallback<ApiResponse<ConfigResponseModel>>() {
                override fun onSuccess(response: ApiResponse<ConfigResponseModel>) {
                    data.value = response
                }

                override fun onError(response: ApiResponse<*>) {
                    data.value = null
                }
            })
        }
        return data
    }

    /**
     * The cached row is read by id, and the network is hit only when nothing is cached or
     * forceRefresh is true; a fetched user is then inserted through the DAO.
     */
    fun getUserById(id: Long, forceRefresh: Boolean): LiveData<Resource<UserModel>> {
        return networkBoundResource(
            dbCall = userDao.findById(id),
            networkCall = retrofitService.getUserDetails(id),
            saveCallResult = {
                it.data?.let { user ->
                    if (SessionManager.getInstance().isCurrentUser(user.userId)) {
                        // When the fetched user is the logged-in one, the session copy is
                        // refreshed as well, tagged with ProfileFragment's name.
                        SessionManager.getInstance().saveUser(user, ProfileFragment::class.java.simpleName)
                    }
                    userDao.insert(user)
                }
            },
            shouldFetch = { userFetched ->
                userFetched == null || forceRefresh
            }
        )
    }

    /**
     * Same flow as getUserById, keyed by handle through findByName.
     */
    fun getUserByHandle(handle: String, forceRefresh: Boolean): LiveData<Resource<UserModel>> {
        return networkBoundResource(
            dbCall = userDao.findByName(handle),
            networkCall = retrofitService.getUserDetails(handle),
            saveCallResult = {
                it.data?.let { user ->
                    if (SessionManager.getInstance().isCurrentUser(user.userId)) {
                        SessionManager.getInstance().saveUser(user, ProfileFragment::class.java.simpleName)
                    }
                    userDao.insert(user)
                }
            },
            shouldFetch = { userFetched ->
                userFetched == null || forceRefresh
            }
        )
    }

    suspend fun updateUATagData(tagData: UATagDataRequest) = withContext(Dispatchers.IO) {
        invokeAPI(retrofitService.updateUrbanairshipTagsData(tagData))
    }

    // Sends at most one heartbeat per day, and none from ignored screens.
    suspend fun doHeartBeat(screenName: String) {
        // Only the day-of-month number is compared; for example, a stored 13 and today 14 allows a
        // send.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (SpeakerswireApplication.instance.heartBeatDay != today && !heartBeatPending) {
            // Returning here leaves heartBeatDay unchanged, so a later call from another screen
            // that day can still send.
            if (ignoredScreens.contains(screenName)) {
                return
            }
            heartBeatPending = true
            val response = callAPI(retrofitService.doHeartBeat())
            // The day is stored only after a call without an exception, so a failed heartbeat is
            // retried on the next call the same day.
            if (response.exception == null) {
                SpeakerswireApplication.instance.heartBeatDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            }
            heartBeatPending = false
        }
    }

    suspend fun verifyPhoneNumberAndSendOTP(userId: Long, phoneNumberPayload: PaymentPayload) = withContext(Dispatchers.IO) {
        invokeAPI(retrofitService.verifyPhoneNumberAndSendOTP(userId, phoneNumberPayload))
    }

    suspend fun validateOTP(userId: Long, otpPayload: OtpPayload) = withContext(Dispatchers.IO) {
        invokeAPI(retrofitService.validateOTP(userId, otpPayload))
    }


    /**
     * The holder object and the lazy delegate create one instance for the process, on first access
     * to UserRepository.instance.
     */
    private object InstanceHolder {
        val instance = UserRepository()
    }

    companion object {
        val instance by lazy { InstanceHolder.instance }
    }
}
