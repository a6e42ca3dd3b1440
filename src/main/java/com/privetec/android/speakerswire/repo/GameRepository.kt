/*
 * Provides one shared repository that the game screens use for server calls and a few local
 * lookups. Suspend methods await a result from the base repository's helpers and return either the
 * payload or a RepoResult. Callback methods enqueue a request and push the outcome into a LiveData
 * that the caller passes in or receives, so the UI learns the result only by observing.
 * AppPreferences serves as shared state between joinGame and leaveGame, and getRegisteredContest
 * reads the local profile database.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.challenge.models.ChallengesNwModel
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsResponse
import com.privetec.android.speakerswire.games.trivia.a.GameLanguage
import com.privetec.android.speakerswire.games.trivia.viewModel.ReferralGenerationModel
import com.privetec.android.speakerswire.models.RingerNwModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.models.game.GamesNwModel
import com.privetec.android.speakerswire.models.game.VersionRequestModel
import com.privetec.android.speakerswire.models.trivia.CashoutModel
import com.privetec.android.speakerswire.models.trivia.TransactionModel as PaymentGatewayInfo
import com.privetec.android.speakerswire.models.trivia.ReferralData
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2
import com.privetec.android.speakerswire.models.trivia.UserCardInfoModel
import com.privetec.android.speakerswire.models.trivia.WinnerUserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.network.RetryCallback
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.retrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class GameRepository private constructor() : BaseRepository() {
    /**
     * Most callback-style methods go through this field, while the suspend methods use the
     * imported retrofitService.
     */
    private val api = ApiClient.instance.retrofitServices
    /**
     * Only the "IN" key exists, so every other country code yields null from getLanguageOptions.
     */
    private val languagesByCountry = hashMapOf("IN" to arrayListOf(GameLanguage(R.string.english, "en"),
            GameLanguage(R.string.hindi, "hi")))

    companion object {
        // With the private constructor, this is the only way to get an instance; the holder object
        // is built on first access, and every caller then shares it.
        val instance: GameRepository by lazy { SingletonHolder.repository }
    }

    private object SingletonHolder {
        val repository = GameRepository()
    }

    suspend fun getGames(): GamesNwModel? = callAPI(retrofitService.getGames()).response.data
    suspend fun getGameCardDetailsForSwooperstar(): GamesNwModel? = callAPI(retrofitService.getGameCardDetailsForSwooperstar("SwooperStar")).response.data
    /**
     * Unlike getGames, this call is moved onto Dispatchers.IO, so it can be awaited from the main
     * thread.
     */
    suspend fun getUserStats(): List<UserCardInfoModel>? = withContext(Dispatchers.IO) { callAPI(retrofitService.getUserStats("Bingo")).response.data }
    /**
     * Writes into the caller's LiveData and returns that same object. Only success sets a value,
     * so after an error observers keep whatever the LiveData held before.
     */
    fun loadUserCardDetails(data: MutableLiveData<ApiResponse<List<UserCardInfoModel>>>, gameType: String): MutableLiveData<ApiResponse<List<UserCardInfoModel>>> {
        retrofitService.getUserCardDetails(gameType).enqueue(object : ApiCallback<ApiResponse<List<UserCardInfoModel>>>() {
            override fun onSuccess(response: ApiResponse<List<UserCardInfoModel>>) = data.setValue(response)
            override fun onError(response: ApiResponse<*>) {}
        })
        return data
    }

    /**
     * The observer receives an AnswerErrorBody for both accepted and rejected answers, so it must
     * compare statusCode to tell them apart; number is echoed back so the observer knows which
     * question the status belongs to.
     */
    fun submitAnswer(gameId: String, body: CheckSumBody, answerSubmissonErrorCode: MutableLiveData<AnswerErrorBody>, number: Int) {
        val call = api.postAnswer(gameId, body)
        call.enqueue(object : RetryCallback<ApiResponse<String>>(call) {
            public override fun allowsNullData(): Boolean = true
            public override fun onSuccess(response: ApiResponse<String>) = answerSubmissonErrorCode.setValue(AnswerErrorBody(response.statusCode, number))
            public override fun handleResponse(response: ApiResponse<*>) {
                answerSubmissonErrorCode.setValue(AnswerErrorBody(response.statusCode, number))
                // A rejection is also reported to analytics, and a missing description is sent as
                // an empty string.
                TriviaEvents.trackTriviaAnswerRejected(response.statusCode, response.desc
                        ?: "", gameId, number)
            }
        })
    }

    /**
     * Both outcomes are ignored, so the caller has no way to learn whether the life was consumed.
     */
    fun consumeLife(gameId: String, questionId: String) =
        api.consumeLife(gameId, questionId).enqueue(object : ApiCallback<ApiResponse<UserCardInfoModel>>() {
            public override fun onSuccess(response: ApiResponse<UserCardInfoModel>) {}
            public override fun onError(response: ApiResponse<*>) {}
            public override fun allowsNullData(): Boolean = true
        })

    fun joinGame(gameId: String, gameType: String) {
        // The gameId key in AppPreferences works as a joined marker, and only whether it exists is
        // checked. A repeated join for the same game sends nothing until leaveGame removes the
        // key.
        if (!AppPreferences.contains(gameId)) {
            api.joinGame(gameId, gameType).enqueue(object : ApiCallback<ApiResponse<Any>>() {
                // The key is stored only after the server accepts the join, so a failed join can
                // be retried by calling again.
                override fun onSuccess(response: ApiResponse<Any>) = AppPreferences.putString(gameId, "")
                override fun allowsNullData(): Boolean = true
                override fun onError(response: ApiResponse<*>) {}
            })
        }
    }

    fun leaveGame(gameId: String, gameType: String) =
            api.leaveGame(gameId, gameType).enqueue(object : ApiCallback<ApiResponse<Any>>() {
                override fun onSuccess(response: ApiResponse<Any>) {
                    // On error the key is left in place, so later joinGame calls for this game
                    // still send no request.
                    AppPreferences.remove(gameId)
                }

                override fun allowsNullData(): Boolean = true
                override fun onError(response: ApiResponse<*>) {}
            })

    fun fetchGameStatistics(gameId: String, number: Int, data: MutableLiveData<ApiResponse<WinnerUserModel>>): LiveData<ApiResponse<WinnerUserModel>> {
        val call = api.getGameStatistics(gameId, number, 100)
        // Errors are ignored by handleResponse, so the LiveData gets a value only on success.
        call.enqueue(object : RetryCallback<ApiResponse<WinnerUserModel>>(call, 2) {
            override fun onSuccess(response: ApiResponse<WinnerUserModel>) = data.setValue(response)
            override fun handleResponse(response: ApiResponse<*>) {}
        })
        return data
    }

    fun postReferralCode(referralCode: String, gameType: String): MutableLiveData<ApiResponse<ReferralData>> {
        // Each call gets a new LiveData, so callers must observe the returned object rather than
        // an earlier one.
        val result = MutableLiveData<ApiResponse<ReferralData>>()
        api.postReferralCode(referralCode, gameType).enqueue(object : ApiCallback<ApiResponse<ReferralData>>() {
            override fun onSuccess(response: ApiResponse<ReferralData>) = result.setValue(response)

            override fun onError(response: ApiResponse<*>) {
                // An error response is passed on only when its data is still a ReferralData;
                // anything else becomes null, so null means a failed call with no usable payload.
                result.setValue(if (response.data !is ReferralData) null else response as ApiResponse<ReferralData>)
            }
        })
        return result
    }


    fun fetchShareMessage(data: MutableLiveData<ApiResponse<ShareMessageModel>>, type: String) =
            api.getShareMessage(type).enqueue(object : ApiCallback<ApiResponse<ShareMessageModel>>() {
                override fun onSuccess(response: ApiResponse<ShareMessageModel>) = data.setValue(response)
                override fun onError(response: ApiResponse<*>) {
                    data.setValue(if (response.data !is ShareMessageModel) null else response as ApiResponse<ShareMessageModel>)
                }
            }).run { data }

    fun fetchPaymentOptions(data: MutableLiveData<ApiResponse<CashoutModel>>, userId: String, currencyCode: String, gameType: String): LiveData<ApiResponse<CashoutModel>> =
            api.getPaymentOptions(userId, currencyCode, gameType).enqueue(object : ApiCallback<ApiResponse<CashoutModel>>() {
                override fun onSuccess(response: ApiResponse<CashoutModel>) = data.setValue(response)
                // Any error posts null, so observers must treat null as a failure.
                override fun onError(response: ApiResponse<*>) = data.setValue(null)
            }).run { data }

    fun startTransaction(data: MutableLiveData<ApiResponse<Any>>, transactionModel: PaymentGatewayInfo, gameType: String) {
        api.startTransaction(transactionModel, gameType).enqueue(object : ApiCallback<ApiResponse<Any>>() {
            public override fun allowsNullData(): Boolean = true
            override fun onSuccess(response: ApiResponse<Any>) = data.setValue(response)

            // The error response is posted as is, so the observer receives both outcomes as an
            // ApiResponse and must check its status to tell success from failure.
            override fun onError(response: ApiResponse<*>) = data.setValue(response as ApiResponse<Any>)
        })
    }

    /**
     * The declared type is Any even though the expression evaluates to the same LiveData that was
     * passed in, so callers must cast to use the result.
     */
    fun fetchReferralData(data: MutableLiveData<ApiResponse<ReferralGenerationModel>>, gameType: String): Any =
            api.getReferralData(gameType).enqueue(object : ApiCallback<ApiResponse<ReferralGenerationModel>>() {
                override fun onSuccess(response: ApiResponse<ReferralGenerationModel>) = data.setValue(response)

                override fun onError(response: ApiResponse<*>) =
                        data.setValue(if (response.data !is ReferralGenerationModel) null else response as? ApiResponse<ReferralGenerationModel>)
            }).run { data }

    /**
     * Example: ("Trivia", "IN") returns the English and Hindi list, while ("Trivia", "US") or any
     * other game type returns null, meaning no language choice is offered.
     */
    fun getLanguageOptions(gameType: String, countryCode: String): ArrayList<GameLanguage>? = when (gameType) {
        "Trivia" -> languagesByCountry[countryCode]
        else -> null
    }

    fun loadNextQuestion(data: MutableLiveData<TriviaSignalV2?>, gameId: String, url: String, number: Int) =
        api.getNextQuestion(url.replace(gameId, gameId), number).enqueue(object : ApiCallback<ApiResponse<TriviaSignalV2>>() {
            // Only the payload is posted, so null stands for either a failed call or a successful
            // response without data.
            override fun onSuccess(response: ApiResponse<TriviaSignalV2>) = data.setValue(response.data)

            override fun onError(response: ApiResponse<*>) = data.setValue(null)
        })

    suspend fun getReminderTagsForGameType(gameType: String): RingerNwModel? = callAPI(retrofitService.getReminderTagsForGameType(gameType)).response.data
    suspend fun getChallengesData(): ChallengesNwModel? = callAPI(retrofitService.getChallengesData()).response.data

    /**
     * Unlike the nullable-returning methods above, this one returns a RepoResult from invokeAPI
     * rather than a bare payload.
     */
    suspend fun fetchAllContests(): RepoResult<ContestsResponse> = invokeAPI(retrofitService.getAllContests())
    suspend fun submitLogs(body: RequestBody, headers: okhttp3.MultipartBody.Part) = callAPI(api.submitLogs(headers, body))
    // The reward counts as claimed when the call finished without an exception.
    suspend fun claimAdReward(ad: CheckSumBody) = callAPI(retrofitService.claimAdReward(ad)).exception == null
    suspend fun checkIfUpdateRequired(body: VersionRequestModel): RepoResult<AppVersionCheckNwModel> = withContext(Dispatchers.IO) { invokeAPI(retrofitService.verifyAppVersion(body)) }

    /**
     * Returns a map from contest id to its active flag for every stored profile, or an empty map
     * when there are none.
     */
    suspend fun getRegisteredContest() = withContext(Dispatchers.IO) {
        val map = HashMap<String, Boolean>()
        // map is used only for its side effect of filling the HashMap. If two profiles share a
        // contestId, the one read later overwrites the earlier flag.
        SpeakerswireApplication.instance.appDatabase.profileDao().getAllProfiles().map { map.put(it.contestId, it.active) }
        map
    }
}
