/*
 * Declares the HTTP contract between the app and its backend, and Retrofit builds the
 * implementation at runtime from each method's annotations. Each method maps to one request. Paths
 * without a leading slash are appended to the base URL's path, paths starting with "/" are
 * resolved from the host root, and @Url methods take their address from the caller. Many endpoints
 * are declared twice: once returning Call for callback or blocking use, and once returning
 * Deferred for coroutine callers. Replies decode into the same-package ApiResponse wrapper, while
 * data.ApiResponse is reachable here only under the alias NetworkResource. The interface keeps no
 * state and sets no call order; each invocation builds an independent request.
 */
package com.privetec.android.speakerswire.network

import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.privetec.android.speakerswire.data.ApiResponse as NetworkResource
import com.privetec.android.speakerswire.feedback.models.network.FeedbackNwModel
import com.privetec.android.speakerswire.feedback.models.network.SubmitFeedbackNwModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.CardRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.CardsGameSecureRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.HostCardRequest
import com.privetec.android.speakerswire.games.challenge.models.ChallengesNwModel
import com.privetec.android.speakerswire.games.common.support.ChecksumData
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestWinningsInfo
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsResponse
import com.privetec.android.speakerswire.games.liveGameDashboard.model.RewardModel
import com.privetec.android.speakerswire.games.liveGameDashboard.model.RewardRequestBody
import com.privetec.android.speakerswire.games.liveGameDashboard.model.Transaction
import com.privetec.android.speakerswire.games.liveGameDashboard.model.UserContestsWinningInfoRequestBody
import com.privetec.android.speakerswire.games.p2p.dataGathering.UserDataModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageNwModel
import com.privetec.android.speakerswire.games.p2p.model2.RippleUserTransactionResponseModel
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalancesNwModel
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultInfoModel
import com.privetec.android.speakerswire.games.transaction.RippleUserTransactionRequestBody as TransactionRequestBody
import com.privetec.android.speakerswire.games.transaction.history.nwmodels.TransactionDetailNwModel
import com.privetec.android.speakerswire.games.trivia.viewModel.ReferralGenerationModel
import com.privetec.android.speakerswire.models.AddRemoveMemberRequest
import com.privetec.android.speakerswire.models.AnalyticsCaptureModel
import com.privetec.android.speakerswire.models.BroadcastDetail
import com.privetec.android.speakerswire.models.ChannelModel
import com.privetec.android.speakerswire.models.ConfigResponseModel
import com.privetec.android.speakerswire.models.ContactsModel
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.models.CreateGroupRequest
import com.privetec.android.speakerswire.models.CurrencyItem
import com.privetec.android.speakerswire.models.FileUploadResponse
import com.privetec.android.speakerswire.models.GroupInfo
import com.privetec.android.speakerswire.models.PaginationDataModel
import com.privetec.android.speakerswire.models.PromoteUsersRequest
import com.privetec.android.speakerswire.models.RegisterUsersResponse
import com.privetec.android.speakerswire.models.ReportRequest
import com.privetec.android.speakerswire.models.RingerNwModel
import com.privetec.android.speakerswire.models.SearchRequest
import com.privetec.android.speakerswire.models.SectionContentModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.models.ShowModel
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.UserSummaryModel
import com.privetec.android.speakerswire.models.ResendOTPRequest
import com.privetec.android.speakerswire.models.ValidateOTPRequest
import com.privetec.android.speakerswire.models.bingo.AllGridNetworkModel
import com.privetec.android.speakerswire.models.bingo.BingoStat
import com.privetec.android.speakerswire.models.bingo.ClaimRequest
import com.privetec.android.speakerswire.models.bingo.ConsumeLife
import com.privetec.android.speakerswire.models.bingo.NetworkCurrSequence
import com.privetec.android.speakerswire.models.bingo.WinnerBoardNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushCurrRndNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushRndsNwModel
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.models.game.ContentItem
import com.privetec.android.speakerswire.models.game.GameMetaDataNwModel
import com.privetec.android.speakerswire.models.game.GamesNwModel
import com.privetec.android.speakerswire.models.game.VersionRequestModel
import com.privetec.android.speakerswire.models.game.VideoFeed
import com.privetec.android.speakerswire.models.teenpatti.CardLifeRequest
import com.privetec.android.speakerswire.models.teenpatti.HostCardDefinition
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiSignal
import com.privetec.android.speakerswire.models.trivia.CashoutModel
import com.privetec.android.speakerswire.models.trivia.LeaderBoardStats
import com.privetec.android.speakerswire.models.trivia.TransactionModel as PaymentGatewayInfo
import com.privetec.android.speakerswire.models.trivia.ReferralData
import com.privetec.android.speakerswire.models.trivia.UATagDataRequest
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2
import com.privetec.android.speakerswire.models.trivia.UserCardInfoModel
import com.privetec.android.speakerswire.models.trivia.WinnerUserModel
import com.privetec.android.speakerswire.payment.OtpPayload
import com.privetec.android.speakerswire.payment.PaymentNumberPayload as PaymentPayload
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarTimeRemainingModel
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarWinnerModel
import com.privetec.android.speakerswire.swooperstar.models.request.BroadcastDetailSwooStar
import com.privetec.android.speakerswire.swooperstar.models.request.SwooperstarSubmitVoteModel
import com.privetec.android.speakerswire.ui.broadcasts.Message
import com.privetec.android.speakerswire.ui.profile.SocialLinkModel
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserAdditionalInfo

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit.create turns this interface into a proxy, so every method needs exactly one HTTP method
 * annotation (GET, POST, PATCH, DELETE or HTTP). Parameters need matching annotations, otherwise
 * Retrofit throws when the method is first used. Retrofit only produces Call natively. Deferred
 * and LiveData return types work only if matching call adapter factories are registered on the
 * Retrofit instance.
 */
interface RetrofitServices {

    /**
     * Posts the sign-in OTP as a ValidateOTPRequest and decodes the payload as a UserModel. A
     * second validateOTP further down shares the name but has a different path, a userId path
     * value and a Deferred result, so Kotlin picks between them by argument types.
     */
    @POST("user/login/otp/validate")
    fun validateOTP(@Body dataModel: ValidateOTPRequest): Call<ApiResponse<UserModel>>

    /**
     * Has no leading slash, so the path is appended to whatever path the base URL already has. The
     * leading-slash paths below drop that base path.
     */
    @POST("user/login")
    fun loginUser(@Body body: SignInRequest): Call<ApiResponse<UserModel>>

    /**
     * Takes the same SignInRequest body as loginUser, so login and account linking differ only by
     * the path they post to.
     */
    @POST("/user/link")
    fun linkSocialAccount(@Body signInRequest: SignInRequest): Call<ApiResponse<UserModel>>

    /**
     * The Boolean payload carries the server's answer on whether a new OTP was sent. The transport
     * outcome is still read from the Call's response.
     */
    @POST("user/login/otp/resend")
    fun resendOTP(@Body body: ResendOTPRequest): Call<ApiResponse<Boolean>>

    /**
     * Has no body and no parameters. For a bodiless POST, Retrofit sends an empty request body.
     */
    @POST("/user/logout")
    fun logout(): Call<ApiResponse<Boolean>>

    @GET("/user/link-accounts")
    fun socialLinkedAccount(): Call<ApiResponse<ArrayList<SocialLinkModel>>>

    @HTTP(method = "DELETE", path = "/user/delink", hasBody = true)
    fun deLinkSocialAccount(@Body map: SignInRequest): Call<ApiResponse<UserModel>>

    /**
     * The token map is serialized by the configured converter as a flat JSON object of string keys
     * to string values.
     */
    @PATCH("/device/token")
    fun updateGcmToken(@Body params: HashMap<String, String>): Call<ApiResponse<Boolean>>

    /**
     * The payload is typed Any, so callers receive whatever structure the converter produced and
     * must inspect it themselves.
     */
    @PATCH("user/link-account/auth")
    fun updateSocialAccount(@Body type: SignInRequest): Call<ApiResponse<Any>>

    /**
     * Returns a presigned upload target as a Call. The SwooperStar variant below uses a different
     * path and returns Deferred.
     */
    @POST("/broadcasts/aws/pre-signed/url")
    fun presignedUrl(): Call<ApiResponse<FileUploadResponse>>

    @POST("/web/v1/contest/aws/pre-signed/url")
    fun presignedUrlForSwooperStar(): Deferred<ApiResponse<FileUploadResponse>>

    /**
     * Resolves a user by numeric id into a LiveData. This return type is available only through a
     * LiveData call adapter, and the NetworkResource wrapper is the aliased data.ApiResponse.
     */
    @GET("users/{userId}")
    fun getUserDetails(@Path("userId") userId: Long): LiveData<NetworkResource<ApiResponse<UserModel>>>

    /**
     * Overloads the numeric version by parameter type but hits a different template,
     * users/handle/{userHandle}. The handle is URL-encoded by Retrofit, so a "/" inside it becomes
     * %2F instead of a new path segment.
     */
    @GET("users/handle/{userHandle}")
    fun getUserDetails(@Path("userHandle") userId: String): LiveData<NetworkResource<ApiResponse<UserModel>>>

    /**
     * Sends the whole UserModel as a PATCH body, so any field the converter serializes is part of
     * the update.
     */
    @PATCH("user/profile")
    fun updateUser(@Body updateUser: UserModel): Call<ApiResponse<UserModel>>

    @GET("user/phonebook/registered-users")
    fun userActiveContacts(): Call<ApiResponse<RegisterUsersResponse>>

    @GET("/user/phonebook/registered-users/combined")
    fun combinedRegisteredUser(): Call<ApiResponse<List<ContactsModel>>>

    /**
     * Uploads the local contact list and decodes the registered-user response, the same type that
     * userActiveContacts returns.
     */
    @POST("user/phonebook")
    fun saveUserContacts(@Body contacts: ArrayList<ContactsModel>): Call<ApiResponse<RegisterUsersResponse>>

    /**
     * The filter, and any paging fields it holds, travel in the SearchRequest body rather than as
     * query parameters. The result is one page of broadcasts.
     */
    @POST("/broadcasts/search")
    fun search(@Body searchRequest: SearchRequest): Call<ApiResponse<PaginationDataModel<BroadcastDetail>>>

    /**
     * Hits the same broadcasts/{id} template as both getBroadcastDetail overloads further down;
     * the three differ only in id type and return style.
     */
    @GET("broadcasts/{id}")
    fun callBroadcastDetail(@Path("id") id: Long): Call<ApiResponse<BroadcastDetail>>

    @POST("v2/broadcasts/public/live")
    fun startLivePublicBroadcast(@Body broadcastDetail: BroadcastDetail): Call<ApiResponse<BroadcastDetail>>

    /**
     * This Call form and the Deferred form below target the identical PATCH endpoint, so either
     * can be used depending on whether the caller is in a coroutine.
     */
    @PATCH("broadcasts/{id}/view/start")
    fun viewBroadcast(@Path("id")broadcastId:Long): Call<ApiResponse<Boolean>>

    @PATCH("broadcasts/{id}/view/start")
    fun viewBroadcastDeferred(@Path("id") broadcastId: Long): Deferred<ApiResponse<Boolean>>

    /**
     * Pairs with viewBroadcast on the same broadcast id: start and stop are separate PATCH paths
     * under broadcasts/{id}/view.
     */
    @PATCH("broadcasts/{id}/view/stop")
    fun stopViewBroadcast(@Path("id") broadcastId: Long): Call<ApiResponse<Boolean>>

    @PATCH("broadcasts/{id}/view/stop")
    fun stopViewBroadcastDeferred(@Path("id") broadcastId: Long): Deferred<ApiResponse<Boolean>>

    /**
     * The screenshot reference is sent as a string map body, serialized as a JSON object by the
     * converter.
     */
    @PATCH("broadcasts/{id}/screenshot")
    fun updateBroadcastScreenshot(@Path("id") broadcastId: Long, @Body screenshotUrl: HashMap<String, String>): Call<ApiResponse<Boolean>>

    /**
     * Sends a full BroadcastDetail as the patch and decodes the updated BroadcastDetail. The
     * Deferred twin below uses the same path and body.
     */
    @PATCH("broadcasts/{id}")
    fun updateBroadcast(@Path("id") broadcastId: Long, @Body broadcastDetail: BroadcastDetail): Call<ApiResponse<BroadcastDetail>>

    @PATCH("broadcasts/{id}")
    fun updateBroadcastDeferred(@Path("id") broadcastId: Long, @Body broadcastDetail: BroadcastDetail): Deferred<ApiResponse<BroadcastDetail>>

    /**
     * The broadcastId argument fills the {id} segment of /events/{id}/members. The untyped map
     * body is serialized by the converter as a JSON object of the caller's keys.
     */
    @PATCH("/events/{id}/members")
    fun updateParticipantsDeferred(@Path("id") broadcastId: Long, @Body participantDetail: HashMap<String, Any>): Deferred<ApiResponse<Any>>

    /**
     * Takes the id as a String, while the Deferred twin takes a Long. Both end up as the same path
     * text, for example 42L and "42" both give broadcasts/42/start.
     */
    @PATCH("broadcasts/{id}/start")
    fun startUpcomingBroadcast(@Path("id") broadcastId: String): Call<ApiResponse<BroadcastDetail>>

    @PATCH("broadcasts/{id}/start")
    fun startUpcomingBroadcastDeferred(@Path("id") broadcastId: Long): Deferred<ApiResponse<BroadcastDetail>>

    @PATCH("broadcasts/{id}/stop")
    fun stopBroadcast(@Path("id") broadcastId: Long): Call<ApiResponse<Boolean>>

    @PATCH("broadcasts/{id}/stop")
    fun stopBroadcastDeferred(@Path("id") broadcastId: Long): Deferred<ApiResponse<Boolean>>

    @POST("broadcasts/{id}/like")
    fun likeBroadcast(@Path("id") broadcastId: Long): Call<ApiResponse<Boolean>>

    /**
     * Both ids are path values; Retrofit matches them to {broadcastId} and {userId} by name, not
     * by argument position.
     */
    @POST("/broadcasts/{broadcastId}/chats/mute/viewers/{userId}")
    fun muteUser(@Path("broadcastId") broadcastId: Long, @Path("userId") userId: Long): Call<ApiResponse<Boolean>>

    @POST("/broadcasts/{broadcastId}/chats/mute/viewers/{userId}")
    fun muteUserDeferred(@Path("broadcastId") broadcastId: Long, @Path("userId") userId: Long): Deferred<ApiResponse<Boolean>>

    /**
     * Unmuting has only a Deferred form; muting has both Call and Deferred forms.
     */
    @POST("/broadcasts/{broadcastId}/chats/unmute/viewers/{userId}")
    fun unMuteUserDeferred(@Path("broadcastId") broadcastId: Long, @Path("userId") userId: Long): Deferred<ApiResponse<Boolean>>

    /**
     * Page and size go out as query parameters, for example page=0 and size=20 give
     * ?page=0&size=20.
     */
    @GET("/broadcasts/muted/userIds")
    fun getAllMutedUsers(@Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<UserModel>>>

    @POST("broadcasts/events/{eventId}/join")
    fun joinBroadcastConference(@Path("eventId") eventId: Long): Call<ApiResponse<BroadcastDetail>>

    @POST("broadcasts/events/{eventId}/join")
    fun joinBroadcastConferenceDeferred(@Path("eventId") eventId: Long): Deferred<ApiResponse<BroadcastDetail>>

    /**
     * The eventId argument fills {id} in broadcasts/{id}/leave, whereas join and decline use the
     * broadcasts/events/{eventId} templates.
     */
    @PATCH("broadcasts/{id}/leave")
    fun leaveBroadcastConferenceDeferred(@Path("id") eventId: Long): Deferred<ApiResponse<Boolean>>

    @PATCH("broadcasts/events/{eventId}/decline")
    fun declineBroadcastConference(@Path("eventId") eventId: Long): Call<ApiResponse<Boolean>>

    /**
     * Report and unreport both PATCH with a ReportRequest body and differ only by the final path
     * segment.
     */
    @PATCH("users/{id}/report")
    fun reportUser(@Path("id") userId: Long, @Body reportRequest: ReportRequest): Call<ApiResponse<Boolean>>

    @PATCH("users/{id}/unreport")
    fun unReportUser(@Path("id") userId: Long, @Body reportRequest: ReportRequest): Call<ApiResponse<Boolean>>

    @PATCH("broadcasts/{id}/report")
    fun reportBroadcast(@Path(value = "id") broadcastId: Long, @Body reportRequest: ReportRequest): Call<ApiResponse<Boolean>>

    /**
     * Comments are turned off by POSTing to the chat/mute resource and turned back on by DELETE.
     * Note that the DELETE paths end with a trailing slash and these POST paths do not.
     */
    @POST("/broadcasts/{broadcastId}/chat/mute")
    fun disableComments(@Path("broadcastId") broadcastId: Long): Call<ApiResponse<BroadcastDetail>>

    @POST("/broadcasts/{broadcastId}/chat/mute")
    fun disableCommentsDeferred(@Path("broadcastId") broadcastId: Long): Deferred<ApiResponse<BroadcastDetail>>

    @DELETE("/broadcasts/{broadcastId}/chat/mute/")
    fun enableComments(@Path("broadcastId") broadcastId: Long): Call<ApiResponse<BroadcastDetail>>

    @DELETE("/broadcasts/{broadcastId}/chat/mute/")
    fun enableCommentsDeferred(@Path("broadcastId") broadcastId: Long): Deferred<ApiResponse<BroadcastDetail>>

    @DELETE("/broadcasts/{id}")
    fun deleteBroadcast(@Path("id") broadcastId: Long): Call<ApiResponse<Boolean>>

    @GET("/shows/")
    fun getShows(@Query("userId") userId: Long?, @Query("channelId") channelId: Long?, @Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<ShowModel>>>

    @HTTP(method = "DELETE", path = "/shows", hasBody = true)
    fun deleteShow(@Body map: HashMap<String, Any>): Call<ApiResponse<Boolean>>

    @DELETE("/user/delete")
    fun deleteProfile(): Call<ApiResponse<Boolean>>

    /**
     * The nested map serializes as a JSON object whose values are themselves string-to-string
     * objects.
     */
    @PATCH("/user/profile/social")
    fun updateUserSocialNetworks(@Body map: HashMap<String, HashMap<String, String>>): Call<ApiResponse<UserModel>>

    /**
     * Decodes a map from string keys to lists of CountryCodeElement. The shown code does not say
     * what the keys mean.
     */
    @GET("countries")
    fun countryCodes(): Call<ApiResponse<Map<String, List<CountryCodeElement>>>>

    /**
     * The body is a map of string keys to lists of ids; the updated channel list comes back.
     */
    @PATCH("user/channels")
    fun saveUserInterests(@Body body: HashMap<String, List<Long>>): Call<ApiResponse<ArrayList<ChannelModel>>>

    @GET("/v1/user/channels")
    fun getAllChannels(@Query("sortBy") sortBy: String, @Query("subscriptionType") subscriptionType: String): Call<ApiResponse<ArrayList<ChannelModel>>>

    @GET("broadcasts/aggregate/status")
    fun getBroadcastAggregator(@Query("statuses") statuses: ArrayList<String>, @Query("following") following: Boolean,
                               @Query("page") page: Int, @Query("size") size: Int, @Query("sort") sort: String,
                               @Query("userIds") userIds: ArrayList<Long>, @Query("showIds") showIds: List<Long>,
                               @Query("channelIds") channelIds: ArrayList<Long>, @Query("featured") featured: Boolean): Call<ApiResponse<Any>>

    /**
     * Identical to the overload above except for the extra newbie flag. Kotlin picks this version
     * only when that tenth argument is supplied.
     */
    @GET("broadcasts/aggregate/status")
    fun getBroadcastAggregator(@Query("statuses") statuses: ArrayList<String>, @Query("following") following: Boolean,
                               @Query("page") page: Int, @Query("size") size: Int, @Query("sort") sort: String,
                               @Query("userIds") userIds: ArrayList<Long>, @Query("showIds") showIds: List<Long>,
                               @Query("channelIds") channelIds: ArrayList<Long>, @Query("featured") featured: Boolean,
                               @Query("newbie") newBie: Boolean): Call<ApiResponse<Any>>

    @GET("/user/activity")
    fun getUserActivity(@Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<Any>>>

    @GET("/user/bookmarks")
    fun getWatchLater(@Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<BroadcastDetail>>>

    @DELETE("/user/follow/users/{userId}")
    fun unFollowUser(@Path("userId") userId: Long?): Call<ApiResponse<Boolean>>

    /**
     * Unlike the path case, a null userId here is simply left out of the query string.
     */
    @GET("call/user")
    fun getOtpViaCall(@Query("userId") userId: Long?): Call<ApiResponse<Boolean>>

    @POST("/user/follow/users/{userId}")
    fun followUser(@Path("userId") userId: Long?): Call<ApiResponse<Boolean>>

    /**
     * The types list expands into repeated types= parameters. The keyword is non-null, so an empty
     * string is still sent as keyword=.
     */
    @GET("/v1/user/search/network")
    fun getFollowerAndNetwork(@Query("keyword") number:String,
                                  @Query("page") page:Int,
                                  @Query("size") size:Int,
                                  @Query("types") type:List<String>): Deferred<ApiResponse<PaginationDataModel<UserSummaryModel>>>

    @GET("/user/{userId}/followings")
    fun getUserFollowings(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<UserSummaryModel>>>

    @GET("/user/{userId}/followers")
    fun getUserFollowers(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<UserSummaryModel>>>

    @GET("/users/{userId}/reported/users")
    fun getUserBlocked(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ApiResponse<PaginationDataModel<UserSummaryModel>>>

    /**
     * The promotion response is untyped (Any), so its shape is left to the caller.
     */
    @PATCH("/user/priviledge/approve/user")
    fun promoteMembers(@Body promoteMembersRequest: PromoteUsersRequest): Call<ApiResponse<Any>>

    @POST("/user/priviledge/request/promotion")
    fun requestforPromotion(@Body map: HashMap<String, Any>): Call<ApiResponse<Boolean>>

    @PATCH("invite/code/redeem")
    fun redeemCode(@Body body: HashMap<String, Any>): Call<ApiResponse<UserModel>>

    @GET("/game/v1/user/referral")
    fun generateReferralCode(): Call<ApiResponse<ReferralGenerationModel>>

    /**
     * The referral code is a path segment and is URL-encoded, while gameType goes in the query
     * string.
     */
    @POST("/game/v1/user/referral/{referralCode}")
    fun postReferralCode(@Path("referralCode")refCode:String, @Query("gameType") gameType: String):Call<ApiResponse<ReferralData>>

    /**
     * Reads referral data from the v2 path, while generateReferralCode uses the v1 path. Both
     * decode the same ReferralGenerationModel.
     */
    @GET("/game/v2/user/referral")
    fun getReferralData( @Query("gameType") gameType: String): Call<ApiResponse<ReferralGenerationModel>>

    @POST("/send/sms")
    fun sendSMS(@Body requestBody: HashMap<String, Any>): Call<ApiResponse<Boolean>>


    /**
     * type and reason are both non-null query values, so each is always present in the URL, even
     * when it is an empty string.
     */
    @PATCH("/vote/{broadcastId}")
    fun vote(@Path("broadcastId") broadcastId: Long, @Query("type") type: String, @Query("reason") reason: String): Deferred<ApiResponse<Boolean>>


    /**
     * Adding and removing a bookmark share the same path and differ only by POST versus DELETE.
     */
    @POST("/user/bookmarks/broadcast/{broadcastId}")
    fun bookmarkBroadcast(@Path("broadcastId") broadcastId: Long): Call<ApiResponse<Boolean>>

    @DELETE("/user/bookmarks/broadcast/{broadcastId}")
    fun deleteBookmark(@Path("broadcastId") broadcastId: Long): Call<ApiResponse<Boolean>>

    @GET("/application/version")
    fun getVersionUpdate(@Query("deviceOS") deviceOS: String): Call<ApiResponse<ArrayList<Any>>>

    /**
     * Decodes a map whose values are pages of broadcasts. The channelIds list expands into
     * repeated channelIds parameters.
     */
    @GET("broadcasts/status/scheduled/day-wise")
    fun getBroadcastsDayWise(@Query("startDay") startDay: String,
                             @Query("timezone") timezone: String,
                             @Query("offsetDays") offsetDays: Int,
                             @Query("page") page: Int,
                             @Query("size") size: Int, @Query("channelIds") channelIds: ArrayList<Long>): Call<ApiResponse<Map<String,PaginationDataModel<BroadcastDetail>>>>

    @GET("/game/v1/user/notification")
    fun getReminderTagsForGameType(@Query("gameType") gameType: String): Deferred<ApiResponse<RingerNwModel>>

    // Share message for list pages
    @GET("/web/v1/deeplink")
    fun getShareMessage(@Query("type") type: String): Call<ApiResponse<ShareMessageModel>>

    @Multipart
    @POST("files/upload")
    fun uploadBroadcastLog(@Query("fileSpecificValue") broadcastId: String,@Query("fileType") fileType: String, @Part file: MultipartBody.Part): Call<ApiResponse<String>>

    /**
     * The streamId query and the unnamed file part form the request; the reply decodes as a
     * string-to-string map.
     */
    @Multipart
    @POST("broadcasts/preview")
    fun uploadBroadcastStreamId(@Query("streamId") broadcastId: String, @Part file: MultipartBody.Part): Call<ApiResponse<HashMap<String,String>>>

    @POST("/user/v1/application/version")
    fun verifyAppVersion(@Body versionRequestModel: VersionRequestModel): Deferred<ApiResponse<AppVersionCheckNwModel>>

    @GET("/web/v1/heart-beat")
    fun doHeartBeat(): Deferred<ApiResponse<Any>>

    /**
     * Promotion is a PATCH on the member's admin resource, and demoteGroupMember further down is a
     * DELETE on the same path.
     */
    @PATCH("/groups/v1/{groupId}/members/{memberId}/admin")
    fun promoteGroupMember(@Path("groupId") groupId: Long, @Path("memberId") memberId: Long): Deferred<ApiResponse<Boolean>>

    // TEENPATTI
    @POST("/cardsgame/user/v1/teenpatti/s/{gameId}")
    fun submitBet(@Body cardsGameSecureRequest: CardsGameSecureRequest, @Path("gameId") gameId: String): Deferred<ApiResponse<Any>>

    /**
     * Fold posts the same secure request type as submitBet, only to a different action path for
     * the same game id.
     */
    @POST("/cardsgame/user/v1/teenpatti/fold/{gameId}")
    fun fold(@Body cardsGameSecureRequest: CardsGameSecureRequest, @Path("gameId") gameId: String): Deferred<ApiResponse<Any>>

    /**
     * Returns the current teen patti round as a Call, while the other teen patti reads return
     * Deferred.
     */
    @GET("/game/v1/user/cardsgame/teenpatti/currentround/{gameId}")
    fun getNextRound(@Path("gameId") gameId: String): Call<ApiResponse<TeenPattiSignal>>

    @GET("/cardsgame/user/v1/teenpatti/winnerboard/{gameId}")
    fun fetchCardWinnerBoard(@Path("gameId") gameId: String): Deferred<ApiResponse<WinnerBoardNwModel>>

    /**
     * The payload is decoded as a raw String rather than a model type.
     */
    @GET(" /cardsgame/user/v1/teenpatti/gamePlayDetails/{gameId}")
    fun fetchCardRoundDetails(@Path("gameId") gameId: String): Deferred<ApiResponse<String>>


    /**
     * Group creation reports only a Boolean, while updateGroup with the same request type returns
     * the resulting GroupInfo.
     */
    @POST("/groups/v1")
    fun createGroup(@Body createGroupRequest: CreateGroupRequest) : Deferred<ApiResponse<Boolean>>

    @PATCH("/groups/v1/{groupId}")
    fun updateGroup(@Path("groupId") groupId: Long, @Body createGroupRequest: CreateGroupRequest) : Deferred<ApiResponse<GroupInfo>>

    /**
     * The group payload is left untyped as Any.
     */
    @GET("/groups/v1/{groupId}")
    fun getGroup(@Path("groupId") groupId: Long) : Deferred<ApiResponse<Any>>

    @DELETE("/groups/v1/{groupId}")
    fun deleteGroup(@Path("groupId") groupId: Long) : Deferred<ApiResponse<Boolean>>

    @GET("/groups/v1/users/{userId}")
    fun getGroups(@Path("userId") userId: Long, @Query("page") pageNumber: Int, @Query("size") pageSize: Int): Deferred<ApiResponse<PaginationDataModel<GroupInfo>>>

    /**
     * userGroupIds is a single String query value, not a list, so any multiple ids must already be
     * joined by the caller.
     */
    @GET("/groups/v1/members/search")
    fun getGroupMembers(@Query("userGroupIds") userGroupIds: String, @Query("keyword") searchText: String,
                                          @Query("page") pageNumber: Int, @Query("size") pageSize: Int): Deferred<ApiResponse<PaginationDataModel<UserSummaryModel>>>

    @PATCH("/groups/v1/{groupId}/leave")
    fun leaveGroup(@Path("groupId") groupId: Long): Deferred<ApiResponse<Boolean>>

    @DELETE("/groups/v1/{groupId}/members/{memberId}/admin")
    fun demoteGroupMember(@Path("groupId") groupId: Long, @Path("memberId") memberId: Long): Deferred<ApiResponse<Boolean>>

    @PATCH("/groups/v1/{groupId}/members")
    fun addGroupMember(@Path("groupId") groupId: Long, @Body addRemoveMemberRequest: AddRemoveMemberRequest): Deferred<ApiResponse<Any>>

    @HTTP(method = "DELETE", path = "/groups/v1/{groupId}/members", hasBody = true)
    fun removeGroupMember(@Path("groupId") groupId: Long, @Body body: AddRemoveMemberRequest): Deferred<ApiResponse<Boolean>>

    @HTTP(method = "DELETE", path = "/broadcasts/{broadcastId}/messages/", hasBody = true)
    fun deleteMessagesDeferred(@Path("broadcastId") broadcastId: Long?, @Body body: Message): Deferred<ApiResponse<Boolean>>

    @HTTP(method = "DELETE", path = "/broadcasts/{broadcastId}/messages/", hasBody = true)
    fun deleteMessages(@Path("broadcastId") broadcastId: Long?, @Body body: Message): Call<ApiResponse<Boolean>>

    /**
     * A null keyword is omitted from the query string, so the search then runs without a keyword
     * filter.
     */
    @GET("/broadcasts/{broadcastId}/viewers/search")
    fun deferredSearchViewersList(@Path("broadcastId") broadcastId: Long, @Query("keyword") number: String?, @Query("page") page: Int, @Query("size") size: Int): Deferred<ApiResponse<PaginationDataModel<Any>>>


    /**
     * Participants come back as a page of untyped entries.
     */
    @GET("/broadcasts/{broadcastId}/participants")
    fun getParticipnatList(@Path("broadcastId") broadcastId: Long, @Query("page") page:Int, @Query("size") size: Int): Deferred<ApiResponse<PaginationDataModel<Any>>>

    /**
     * The participant and viewer lookups each exist in Call and Deferred forms that hit identical
     * paths.
     */
    @GET("/broadcasts/{broadcastId}/participants/{participantId}")
    fun getParticipant(@Path("broadcastId") broadcastId: Long, @Path("participantId") participantId: Long): Call<ApiResponse<Any>>

    @GET("/broadcasts/{broadcastId}/participants/{participantId}")
    fun getParticipantDeferred(@Path("broadcastId") broadcastId: Long, @Path("participantId") participantId: Long): Deferred<ApiResponse<Any>>

    @GET("/broadcasts/{broadcastId}/viewers/{viewerId}")
    fun getViewer(@Path("broadcastId") broadcastId: Long, @Path("viewerId") viewerId: Long): Call<ApiResponse<Any>>

    @GET("/broadcasts/{broadcastId}/viewers/{viewerId}")
    fun getViewerDeferred(@Path("broadcastId") broadcastId: Long, @Path("viewerId") viewerId: Long): Deferred<ApiResponse<Any>>

    /**
     * Uses a relative path appended to the base URL's path, and the payload type is nullable, so a
     * successful reply may still carry no TransactionDetailNwModel.
     */
    @GET("payment-service/v1/transaction/getUserTransactions")
    fun getUserTransactions(@Query("page") page:Int, @Query("size") rowsCount: Int): Deferred<ApiResponse<TransactionDetailNwModel?>>

    @GET("broadcast/earning/{broadcastId}")
    fun getBroadcastEarnings(@Path("broadcastId") broadcastId: Long): Deferred<ApiResponse<CurrencyItem>>

    /**
     * contentTypes expands into repeated parameters. startTime and broadcastId are sent as decimal
     * strings, and sort is passed through as given.
     */
    @GET("/broadcasts/chat/messages")
    fun getBroadcastTypedMessages(@Query("page") page:Int,
                                  @Query("size") size: Int,
                                  @Query("startTime") startTime: Long,
                                  @Query("broadcastId") broadcastId: Long,
                                  @Query("contentTypes") contentTypes: List<String>,
                                  @Query("sort") sort: String): Call<ApiResponse<PaginationDataModel<Message>>>

    /**
     * eventId is nullable, but a null path value fails when the request is built; the Deferred
     * twin below takes a non-null Long.
     */
    @GET("/broadcasts/events/{eventId}")
    fun getBroadcastDetailsByEventId(@Path("eventId") eventId: Long?): Call<ApiResponse<BroadcastDetail>>

    @GET("/broadcasts/events/{eventId}")
    fun getBroadcastDetailsByEventIdDeferred(@Path("eventId") eventId: Long): Deferred<ApiResponse<BroadcastDetail>>

    @GET("broadcasts/{id}")
    fun getBroadcastDetail(@Path("id") broadcastId: Long): Deferred<ApiResponse<BroadcastDetail>>


    /**
     * Overloads the Long version by parameter type, but also changes the return to Call; both
     * resolve broadcasts/{id}.
     */
    @GET("broadcasts/{id}")
    fun getBroadcastDetail(@Path("id") broadcastId: String): Call<ApiResponse<BroadcastDetail>>

    @POST("/v1/broadcasts/private/live")
    fun schedulePrivateBroadcast(@Body broadcastDetail: BroadcastDetail): Call<ApiResponse<BroadcastDetail>>

    /**
     * Registering for a contest returns the user's virtual balances rather than a contest object.
     */
    @POST("/contest/user/v1/contest/register/{contestId}")
    fun registerForGame(@Path("contestId") contestId: String): Deferred<ApiResponse<VirtualBalancesNwModel>>

    /**
     * The nullable query parameters sectionType, isFirstFetch, page and size are dropped from the
     * URL when null. The nullable path id, by contrast, throws if null.
     */
    @GET("/scrolling/v1/broadcasts/{currentBroadcastId}")
    fun getScrollingBroadcast(@Path("currentBroadcastId") id:Long?,
                              @Query("broadcastContext")broadcastContext: String,
                              @Query("sectionType") sectionType: String?,
                              @Query("isFirstFetch") isFirstFetch: Boolean?,
                              @Query("hashtag") hashTag: String,
                              @Query("userId") userId: String,
                              @Query("page") page: Int?,
                              @Query("size") size: Int?): Deferred<ApiResponse<Any>>

    @GET("/game/v1/user/challenges")
    fun getChallengesData(): Deferred<ApiResponse<ChallengesNwModel>>

    @GET("contest/user/v1/contests/live")
    fun getAllContests(): Deferred<ApiResponse<ContestsResponse>>

    @GET("/contest/user/v1/contests/registered")
    fun getMyContests(): Deferred<ApiResponse<ContestsResponse>>

    /**
     * The score travels as ChecksumData in the body, and the server's reply is decoded as a plain
     * String.
     */
    @POST("/contest/user/v1/contest/s/{contestId}")
    fun submitP2PScore(@Path("contestId") contestId: String, @Body p2pSubmitScoreModel: ChecksumData): Deferred<ApiResponse<String>>


    @GET("/contest/reward/v1/generate")
    fun getReward(): Deferred<ApiResponse<RewardModel>>

    /**
     * The ad reward claim posts a CheckSumBody, the same body type that postAnswer and submitScore
     * use.
     */
    @POST("/game/v1/user/claim/adsreward")
    fun claimAdReward(@Body checkSumBody: CheckSumBody): Deferred<ApiResponse<Any>>

    @POST("/contest/reward/v1/redeem")
    fun redeem(@Body requestBody: RewardRequestBody): Deferred<ApiResponse<Any>>

    /**
     * Posts a request body rather than query parameters and decodes a list of ContestWinningsInfo.
     */
    @POST("/contest/user/v1/contests/winnings")
    fun getMyContestsWinningInfo(@Body requestBody: UserContestsWinningInfoRequestBody): Deferred<ApiResponse<List<ContestWinningsInfo>>>

    @GET("/contest/user/v1/contests/stats/{contestId}")
    fun getContestResult(@Path("contestId") contestId: String): Deferred<ApiResponse<ContestResultInfoModel>>

    /**
     * Path values are matched by name, so fetchContestMetaData("quiz", "7") builds
     * /contest/user/v1/contests/enter/quiz/7.
     */
    @GET("/contest/user/v1/contests/enter/{contestType}/{contestId}")
    fun fetchContestMetaData(@Path("contestType") contestType: String,
                             @Path("contestId") contestId: String): Deferred<ApiResponse<GameMetaDataNwModel>>

    /**
     * All four config methods hit /web/v1/config and differ only in whether countryCode is sent
     * and whether the result is a Call or a Deferred.
     */
    @GET("/web/v1/config")
    fun getConfigResponseWithCountryCode(@Query("countryCode") countryCode: String) : Call<ApiResponse<ConfigResponseModel>>

    /**
     * getGameCardDetails and getGameCardDetailsForSwooperstar call the same v10 path with a
     * gameType query; this variant sends none.
     */
    @GET("/game/v10/user/games")
    fun getGames(): Deferred<ApiResponse<GamesNwModel>>

    @GET("/web/v1/config")
    fun configResponse() : Call<ApiResponse<ConfigResponseModel>>

    @GET("/web/v1/config")
    fun fetchConfigResponse() : Deferred<ApiResponse<ConfigResponseModel>>

    @GET("/web/v1/config")
    fun fetchConfigResponseWithCountryCode(@Query("countryCode") countryCode: String) : Deferred<ApiResponse<ConfigResponseModel>>

    /**
     * The leaderboards name their paging parameters pageSize and pageNumber, unlike the page and
     * size used elsewhere.
     */
    @GET("/game/v1/user/leaderboard/alltime")
    fun getAllTimePaginatedLeaderBoard(@Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int, @Query("gameType") gameType: String): Call<ApiResponse<LeaderBoardStats>>

    @GET("/game/v1/user/leaderboard/weekly")
    fun getWeeklyPaginatedLeaderBoard(@Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int, @Query("gameType") gameType: String): Call<ApiResponse<LeaderBoardStats>>

    @GET("/game/v1/user/leaderboard/friends/alltime")
    fun getFriendsAllTimePaginatedLeaderBoard(@Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int, @Query("gameType") gameType: String): Call<ApiResponse<LeaderBoardStats>>

    @GET("/game/v1/user/leaderboard/friends/weekly")
    fun getFriendsWeeklyPaginatedLeaderBoard(@Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int, @Query("gameType") gameType: String): Call<ApiResponse<LeaderBoardStats>>

    @GET
    fun getNextQuestion(@Url url: String, @Query("seq") seq: Int): Call<ApiResponse<TriviaSignalV2>>

    /**
     * The query names use underscores (sub_type, language_code) exactly as written. The payload
     * may be null.
     */
    @GET("game/v1/user/feedback")
    fun getFeedbackItems(@Query("type") type: String,
                         @Query("sub_type") subType: String,
                         @Query("language_code")languageCode: String): Deferred<ApiResponse<FeedbackNwModel?>>

    @Multipart
    @POST("/game/v1/user/logs")
    fun submitLogs(@Part file: MultipartBody.Part, @Part("appLogs") logsData: RequestBody): Deferred<ApiResponse<Any>>

    /**
     * Reads pages from the v2 selected-videos path, while feed below reads the v1 path keyed by a
     * timestamp.
     */
    @GET("web/v2/contest/selectedVideos")
    fun paginatedFeed(@Query("page") page: Int, @Query("size") pageSize: Int): Call<ApiResponse<VideoFeed>>


    @GET("web/v1/contest/selectedVideos")
    fun feed(@Query("timestamp") timestamp: Long): Call<ApiResponse<List<ContentItem>>>

    /**
     * timestamp is sent as a decimal Long query value, and the reply is a flat list of
     * Transaction.
     */
    @GET("ripple/v1/usertxn/txns")
    fun transactions(@Query("timestamp") timestamp: Long): Call<ApiResponse<List<Transaction>>>

    @POST("/game/v1/uatag/sync")
    fun updateUrbanairshipTagsData(@Body tagDataRequest: UATagDataRequest): Deferred<ApiResponse<Any>>

    /**
     * The answer is carried in a CheckSumBody and the reply is decoded as a String.
     */
    @POST("/game/v2/user/answer/{gameId}")
    fun postAnswer(@Path("gameId") gameId: String, @Body checkSumBody: CheckSumBody): Call<ApiResponse<String>>

    /**
     * Rounds, current round and winner board for candy rush all take the instance id as {gameId}.
     */
    @GET("/game/v1/user/candyrush/rounds/{gameId}")
    fun fetchRounds(@Path("gameId") instanceId: String): Deferred<ApiResponse<CandyRushRndsNwModel>>

    @GET("/game/v1/user/candyrush/currentround/{gameId}")
    fun fetchCurrentRound(@Path("gameId") instanceId: String): Deferred<ApiResponse<CandyRushCurrRndNwModel>>

    @GET("/game/v1/user/candyrush/winnerboard/{gameId}")
    fun fetchCandyWinnerBoard(@Path("gameId") instanceId: String): Deferred<ApiResponse<WinnerBoardNwModel>>

    /**
     * Returns the server's Long result as a Call, unlike the other candy rush calls, which return
     * Deferred.
     */
    @POST("/game/v1/user/candyrush/s/{gameId}")
    fun submitScore(@Path("gameId") instanceId: String, @Body checkSumBody: CheckSumBody):Call<ApiResponse<Long>>

    /**
     * The vote model is the body and instanceId fills {gameId}; argument order does not matter to
     * Retrofit.
     */
    @POST("/game/v1/user/swooperstar/vote/{gameId}")
    fun submitSwooperStarVote(@Body votingRequest: SwooperstarSubmitVoteModel, @Path("gameId") instanceId: String):Deferred<ApiResponse<Any>>

    @GET("/game/v1/user/swooperstar/videos/{gameId}")
    fun fetchSwooperstarVideos(@Path("gameId") instanceId: String) : Deferred<ApiResponse<ArrayList<SwooperstarBroadcastDetail>>>

    @GET("/web/v1/contest/broadcasts/{gameId}")
    fun getUploadedVideos(@Path("gameId") gameId: String, @Query("page") page: Int, @Query("size") size: Int): Deferred<ApiResponse<PaginationDataModel<SwooperstarBroadcastDetail>>>

    /**
     * Posts a SwooperStar-specific request model but decodes the reply as the general
     * BroadcastDetail.
     */
    @POST("/web/v1/contest/broadcasts/create")
    fun createSwooperStarBroadcast(@Body broadcastDetail: BroadcastDetailSwooStar): Deferred<ApiResponse<BroadcastDetail>>

    @GET("/game/v2/user/bingo/grid/{gameId}")
    fun fetchGrid(@Path("gameId") instanceId: String): Deferred<ApiResponse<AllGridNetworkModel>>

    @GET("/game/v1/user/swooperstar/winnerboard/{gameId}")
    fun fetchSwooperstarWinnerBoard(@Path("gameId") instanceId: String): Deferred<ApiResponse<SwooperstarWinnerModel>>

    @GET("/game/v1/user/swooperstar/time/{gameId}")
    fun getVideoPlayRemainingTime(@Path("gameId") instanceId: String): Deferred<ApiResponse<SwooperstarTimeRemainingModel>>

    /**
     * Shares the v1 selected-videos path with feed but filters by broadcastId instead of
     * timestamp.
     */
    @GET("web/v1/contest/selectedVideos")
    fun fetchSwooperstarVideoDetails(@Query("broadcastId") broadcastId: String): Deferred<ApiResponse<List<ContentItem>>>

    /**
     * The streak list is serialized as a JSON array body.
     */
    @POST("/game/v1/user/bingo/log/{gameId}")
    fun postBingoStreak(@Path("gameId") instanceId: String, @Body bingoStreakList: List<BingoStat>): Call<ApiResponse<Any>>

    @POST("/game/v2/user/bingo/claim")
    fun doClaim(@Body claim: ClaimRequest): Deferred<ApiResponse<Any>>

    /**
     * Overloaded below by a PATCH consumeLife that takes path ids; this version posts a
     * ConsumeLife body to the bingo path.
     */
    @POST("/game/v2/user/bingo/life/consume")
    fun consumeLife(@Body consumeLife: ConsumeLife) : Deferred<ApiResponse<Any>>

    @GET("/game/v1/user/bingo/sequence/{gameId}")
    fun fetchCurrentSequence(@Path("gameId") instanceId: String): Deferred<ApiResponse<NetworkCurrSequence>>

    @GET("/game/v2/user/bingo/winnerboard/{gameId}")
    fun fetchWinnerBoardList(@Path("gameId") instanceId: String): Deferred<ApiResponse<WinnerBoardNwModel>>

    /**
     * getPaymentOptions and getUserBalance request the same dashboard with the same parameters and
     * decode the same CashoutModel, as a Call and as a Deferred respectively.
     */
    @GET("/payment-service/v1/payment-dashboard/{userId}/{currencyCode}")
    fun getPaymentOptions(@Path("userId") userId: String,
                          @Path("currencyCode") currencyCode: String,
                          @Query("gameType") gameType: String): Call<ApiResponse<CashoutModel>>

    @GET("/payment-service/v1/payment-dashboard/{userId}/{currencyCode}")
    fun getUserBalance(@Path("userId") userId: String,
                       @Path("currencyCode") currencyCode: String,
                       @Query("gameType") gameType: String): Deferred<ApiResponse<CashoutModel>>
    /**
     * The proxy argument fills {userId}. Kotlin tells this apart from the sign-in validateOTP by
     * its Long plus OtpPayload parameters.
     */
    @POST("/users/{userId}/validatePaymentNumberOtp")
    fun validateOTP(@Path("userId") proxy: Long, @Body otpPayload: OtpPayload): Deferred<ApiResponse<Boolean>>
    /**
     * The aliased PaymentPayload body is the payment number to verify, and the reply is a Boolean.
     */
    @POST("/users/{userId}/paymentnumber")
    fun verifyPhoneNumberAndSendOTP(@Path("userId") proxy: Long, @Body paymentPayload: PaymentPayload): Deferred<ApiResponse<Boolean>>

    /**
     * A null gameType is omitted from the query string, and the cashout details go in the body.
     */
    @POST("/game/v1/user/cashout")
    fun startTransaction(@Body paymentGatewayInfo: PaymentGatewayInfo, @Query("gameType") gameType: String?): Call<ApiResponse<Any>>

    @POST("/game/v1/user/feedback")
    fun postFeedback(@Body map: SubmitFeedbackNwModel):Deferred<ApiResponse<Any>>

    /**
     * The winners page is selected by pageNumber and pageSize against the given game id.
     */
    @GET("/game/v1/user/stats/{gameId}")
    fun getGameStatistics(@Path("gameId") gameId: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Call<ApiResponse<WinnerUserModel>>

    /**
     * Both card methods post to the same path and differ only in body type and payload type: host
     * cards decode as HostCardDefinition, user cards stay untyped.
     */
    @POST(" /game/v1/user/cardgame/teenpatti/cards/{gameId}")
    fun getHostCards(@Body body: HostCardRequest, @Path("gameId") gameId: String): Deferred<ApiResponse<HostCardDefinition>>

    @POST(" /game/v1/user/cardgame/teenpatti/cards/{gameId}")
    fun getUserCards(@Body paymentGatewayInfo: CardRequest, @Path("gameId") gameId: String): Deferred<ApiResponse<Any>>

    /**
     * Same endpoint as getUserStats further down, which returns Deferred.
     */
    @GET("/game/v3/user/stats")
    fun getUserCardDetails(@Query("gameType") gameType: String): Call<ApiResponse<List<UserCardInfoModel>>>

    /**
     * Posts a CardLifeRequest body to the teen patti life-consume path for the given game id.
     */
    @POST("/cardsgame/user/v1/teenpatti/lifeconsume/{gameId}")
    fun cardLifeConsume(@Body cardLifeRequest: CardLifeRequest, @Path("gameId") gameId: String): Deferred<ApiResponse<Any>>

    /**
     * Overloads the bingo consumeLife by parameters: this one is a PATCH keyed by game and
     * question ids and returns a Call.
     */
    @PATCH("/game/v1/user/life/consume/{gameId}/{questionId}")
    fun consumeLife(@Path("gameId") gameId: String, @Path("questionId") questionId: String): Call<ApiResponse<UserCardInfoModel>>

    @GET("/game/v3/user/stats")
    fun getUserStats(@Query("gameType") gameType: String): Deferred<ApiResponse<List<UserCardInfoModel>>>

    /**
     * Retrofit binds path values by name, so joinGame("42", "abc") builds
     * /game/v2/user/join/abc/42 even though gameId is the first argument.
     */
    @POST("/game/v2/user/join/{gameType}/{gameId}")
    fun joinGame(@Path("gameId") gameId: String, @Path("gameType") gameType: String): Call<ApiResponse<Any>>
    /**
     * leaveGame binds its path values by name in the same way as joinGame.
     */
    @POST("/game/v2/user/leave/{gameType}/{gameId}")
    fun leaveGame(@Path("gameId") gameId: String, @Path("gameType") gameType: String): Call<ApiResponse<Any>>

    /**
     * Declares the ApiResponse itself as nullable inside the Call, so a decoded body of null is
     * allowed by the type.
     */
    @GET("/game/v10/user/games")
    fun getGameCardDetails(@Query("gameType") gameType: String) : Call<ApiResponse<GamesNwModel>?>
    /**
     * Same endpoint and query as getGameCardDetails, returned as Deferred with a non-null payload
     * type.
     */
    @GET("/game/v10/user/games")
    fun getGameCardDetailsForSwooperstar(@Query("gameType") gameType: String): Deferred<ApiResponse<GamesNwModel>>

    @GET("/ripple/v1/packages/getAllPackages")
    fun fetchAllMarketplacePackages() : Deferred<ApiResponse<List<MarketplacePackageNwModel>>>

    @GET("/ripple/v1/balance/user")
    fun userBalance() : Deferred<ApiResponse<VirtualBalancesNwModel>>

    /**
     * Posts the aliased transaction request for the package in the path and decodes the resulting
     * transaction.
     */
    @POST("/ripple/v1/userpackages/transaction/{packageId}")
    fun purchasePackage(@Body transactionRequestBody: TransactionRequestBody, @Path("packageId") packageId: String) : Deferred<ApiResponse<RippleUserTransactionResponseModel>>

    /**
     * The rzpOrderId argument fills {transactionId}. This is a POST with no body, so Retrofit
     * sends an empty body.
     */
    @POST("/ripple/v1/userpackages/transaction/status/{transactionId}")
    fun getTransactionStatus(@Path("transactionId") rzpOrderId: String) : Deferred<ApiResponse<RippleUserTransactionResponseModel>>


    /**
     * The two counts bound the reply: how many sections to return and how many items each section
     * holds.
     */
    @GET("/v1/swoo/page/config-data")
    fun getPageData(@Query("pageType") pageType: String,
                    @Query("dataForNumberOfSections") dataForNumberOfSections: Int,
                    @Query("numItemsPerSection") numItemsPerSections: Int): Deferred<ApiResponse<Any>>

    /**
     * sectionTypes expands into repeated sectionTypes parameters, and the result is a list of
     * untyped sections.
     */
    @GET("/v1/swoo/page/section-data")
    fun getTabSections(@Query("pageType") pageType: String,
                     @Query("numItemsPerSection") numItemsPerSections: Int,
                     @Query("tabType") tabType: String,
                     @Query("sectionTypes") sectionTypes: List<String>): Call<ApiResponse<List<Any>>>

    /**
     * The caller supplies the full address, for instance a next-page link. The payload is decoded
     * into SectionContentModel of Parcelable.
     */
    @GET
    fun getPaginationData(@Url url:String): Call<ApiResponse<SectionContentModel<Parcelable>>>

    /**
     * The POST target comes entirely from the url argument, and the analytics model is the body.
     */
    @POST
    fun submitAnalytics(@Url url:String,@Body model: AnalyticsCaptureModel): Call<ApiResponse<Boolean>>

    /**
     * Reads and writes share /users/{userId}/additionalInfo, with GET returning the info and PATCH
     * sending a UserDataModel.
     */
    @GET("/users/{userId}/additionalInfo")
    fun getUserAdditionalInfo(@Path("userId") userId:String): Deferred<ApiResponse<UserAdditionalInfo>>

    @PATCH("/users/{userId}/additionalInfo")
    fun setUserData(@Path("userId") proxy: String, @Body userDataModel: UserDataModel): Deferred<ApiResponse<Boolean>>

}
