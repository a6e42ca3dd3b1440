/*
 * Turns user actions on the app's screens and games into analytics calls. Each method builds a
 * screen name, an action or event name and, where needed, a string-to-string metadata map, then
 * hands them to TrackerFacade. Groups tied to one screen are inner classes reached through the
 * single Analytics instance in swAnalytics; game, ad, marketplace and other groups are nested
 * objects called directly. Shared metadata key names such as gameIdKey live in the companion
 * object and are read by the nested objects, and P2PMarketplaceEvents reuses ContestEvents' public
 * keys. Several methods write extra keys into the HashMap their caller passes in, so that map
 * changes as a side effect.
 */
package com.privetec.android.speakerswire.analytics

import android.app.Activity
import android.os.Build
import com.privetec.android.speakerswire.analytics3.setNamedUser
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ScratchRewardUIModel
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.util.Utility
import java.util.HashMap
import java.util.Locale

/**
 * The constructor is private, so SingletonHolder is the only place an Analytics is built. That one
 * instance creates the inner event groups declared at the bottom of the class, in declaration
 * order, while it is being constructed.
 */
class Analytics private constructor() {

    /**
     * Most methods report a tap as an action on the fixed screen "Profile". The three that call
     * trackScreen report their own screen name instead and do not use the "Profile" prefix.
     */
    inner class ProfileEvents {

        private val screenName = "Profile"

        fun trackEditProfile() {
            TrackerFacade.trackAction(screenName, "EditProfile")
        }

        fun trackUploadPic() {
            TrackerFacade.trackAction(screenName, "Uploadpic")
        }

        fun trackConnectedAccounts() {
            TrackerFacade.trackAction(screenName, "ConnectedAccounts")
        }

        fun trackAddSocialProfile() {
            TrackerFacade.trackAction(screenName, "AddSocialProfile")
        }

        /**
         * This is TrackerFacade's one-argument trackScreen, not the companion's trackScreen that
         * also takes an Activity.
         */
        fun trackAccountAlreadyExists() {
            TrackerFacade.trackScreen("AccountAlreadyExists")
        }

        /**
         * trackDeleteAccount records "DeleteAccount" as an action on "Profile".
         * trackDeleteAccountEvent below records the same word as a screen of its own, so the two
         * calls produce different kinds of record.
         */
        fun trackDeleteAccount() {
            TrackerFacade.trackAction(screenName, "DeleteAccount")
        }

        fun trackDeleteAccountEvent() {
            TrackerFacade.trackScreen("DeleteAccount")
        }

        fun trackConnectSocial() {
            TrackerFacade.trackScreen("Connectsocial")
        }
    }

    inner class PushNotificationEvents {

        /**
         * The map's declared value type allows null. The cast changes only the static type that
         * trackEvent sees, so the map object reaches TrackerFacade exactly as given, null values
         * included.
         */
        fun trackNotificationClick(metadata: Map<String, String?>) {
            TrackerFacade.trackEvent("PUSH_NOTIFICATION_CLICK", metadata as Map<String, String>)
        }
    }

    inner class TrackerEvents {

        /**
         * This only forwards to TrackerFacade.flush. What is sent, and when, is decided there.
         */
        fun flush() {
            TrackerFacade.flush()
        }
    }

    /**
     * Each method records a single action on "EditSocialNetwork" and takes no parameters, so calls
     * carry no metadata.
     */
    inner class SocialNetworkEvents {

        private val screenName = "EditSocialNetwork"

        fun trackEnteredFacebook() {
            TrackerFacade.trackAction(screenName, "EnteredFacebook")
        }

        fun trackEnteredInstagram() {
            TrackerFacade.trackAction(screenName, "EnteredInstagram")
        }

        fun trackEnteredLinkedin() {
            TrackerFacade.trackAction(screenName, "EnteredLinkedin")
        }

        fun trackEnteredTwitter() {
            TrackerFacade.trackAction(screenName, "EnteredTwitter")
        }

        fun trackEnteredYoutube() {
            TrackerFacade.trackAction(screenName, "EnteredYoutube")
        }
    }

    /**
     * Every method takes the screen name from the caller, so this one instance serves any screen.
     * It is the group exposed through the public screenEvents field.
     */
    inner class ScreenEvents {

        fun trackSkip(screenName: String) {
            TrackerFacade.trackAction(screenName, "Skip")
        }

        fun trackError(screenName: String) {
            TrackerFacade.trackAction(screenName, "Error")
        }

        /**
         * A null map falls back to trackError, so the "Error" action is recorded either way. Only
         * a non-null map reaches the three-argument trackEvent that carries metadata.
         */
        fun trackErrorWithMap(screenName: String, map: Map<String, String>?) {
            if (map == null) {
                trackError(screenName)
            } else {
                TrackerFacade.trackEvent(screenName, "Error", map)
            }
        }

        /**
         * This is the only method here that goes through trackSplitEvent, so an underscore in
         * screenName changes what is recorded. "Feed_Video" becomes screen "Feed_Share" with
         * action "Video", while "Feed" stays screen "Feed" with action "Share".
         */
        fun trackShare(screenName: String) {
            trackSplitEvent(screenName, "Share")
        }

        fun trackMoreOptions(screenName: String) {
            TrackerFacade.trackAction(screenName, "MoreOptions")
        }

        fun trackSettings(screenName: String) {
            TrackerFacade.trackAction(screenName, "Settings")
        }

        fun trackCancel(screenName: String) {
            TrackerFacade.trackAction(screenName, "Cancel")
        }

        fun trackCancelOptions(screenName: String) {
            TrackerFacade.trackAction(screenName, "CancelOptions")
        }

        fun trackClose(screenName: String) {
            TrackerFacade.trackAction(screenName, "Close")
        }

        fun trackBack(screenName: String) {
            TrackerFacade.trackAction(screenName, "Back")
        }

        fun trackSearch(screenName: String) {
            TrackerFacade.trackAction(screenName, "Search")
        }

        fun trackSave(screenName: String) {
            TrackerFacade.trackAction(screenName, "Save")
        }

        fun trackOpen(screenName: String) {
            TrackerFacade.trackAction(screenName, "Open")
        }

        /**
         * This records the same "Open" action as trackOpen, but as an event that carries the
         * caller's map.
         */
        fun trackOpenWithMetadata(screenName: String, hashMap: HashMap<String, String>) {
            TrackerFacade.trackEvent(screenName,"Open",hashMap)
        }
    }

    /**
     * Placeholder has no members. Its only instance is held in a private field at the bottom of
     * Analytics.
     */
    inner class Placeholder

    /**
     * Each method records one action for the field edited on the fixed "EditProfile" screen.
     * trackSave here is separate from ScreenEvents.trackSave, which takes its screen name from the
     * caller.
     */
    inner class EditProfileEvents {

        private val screenName = "EditProfile"

        fun trackEditedFullName() {
            TrackerFacade.trackAction(screenName, "EditedFullName")
        }

        fun trackEditedHandle() {
            TrackerFacade.trackAction(screenName, "EditedHandle")
        }

        fun trackEditedHeadline() {
            TrackerFacade.trackAction(screenName, "EditedHeadline")
        }

        fun trackEditedShortBio() {
            TrackerFacade.trackAction(screenName, "EditedShortBio")
        }

        fun trackSave() {
            TrackerFacade.trackAction(screenName, "Save")
        }

    }

    /**
     * The parameterless methods report on "Settings". trackLogout and trackCancel take a
     * screenName parameter that shadows the field inside them, so they report on whatever screen
     * the caller names.
     */
    inner class SettingsEvents {

        private val screenName = "Settings"

        fun trackTermsAndConditions() {
            TrackerFacade.trackAction(screenName, "T&C")
        }

        fun trackPrivacyPolicy() {
            TrackerFacade.trackAction(screenName, "PrivacyPolicy")
        }

        fun trackShareApp() {
            TrackerFacade.trackAction(screenName, "ShareApp")
        }

        fun trackShareFeedback() {
            TrackerFacade.trackAction(screenName, "ShareFeedback")
        }

        /**
         * This passes the class's own "Settings" name to trackLogout, so the result is the action
         * "Logout" on screen "Settings".
         */
        fun trackLogoutClicked() {
            trackLogout(screenName)
        }

        fun trackLogout(screenName: String) {
            TrackerFacade.trackAction(screenName, "Logout")
        }

        fun trackCancel(screenName: String) {
            TrackerFacade.trackAction(screenName, "Cancel")
        }
    }

    /**
     * Parameterless methods report on "PhoneNumber". The provider methods take a screenName
     * parameter that shadows the field. Each Login and SignIn pair for a provider sends the same
     * action name, so for the same screenName, trackGoogleLogin and trackGoogleSignIn produce
     * identical calls.
     */
    inner class PhoneLoginEvents {

        private val screenName = "PhoneNumber"

        fun trackBack() {
            TrackerFacade.trackAction(screenName, "Back")
        }

        fun trackSendOtp() {
            TrackerFacade.trackAction(screenName, "SendOTP")
        }

        fun trackTermsAndConditions() {
            TrackerFacade.trackAction(screenName, "TermsAndConditions")
        }

        fun trackOtp() {
            TrackerFacade.trackAction(screenName, "OTP")
        }

        /**
         * The action names here contain spaces ("Enter Phone Number", "User Details"), unlike the
         * other actions in this class.
         */
        fun trackEnterPhoneNumber() {
            TrackerFacade.trackAction(screenName, "Enter Phone Number")
        }

        fun trackUserDetails() {
            TrackerFacade.trackAction(screenName, "User Details")
        }

        fun trackCountryCode() {
            TrackerFacade.trackAction(screenName, "CountryCode")
        }

        fun trackFacebookLogin(screenName: String){
            TrackerFacade.trackAction(screenName, "Facebook")
        }

        fun trackTwitterLogin(screenName: String){
            TrackerFacade.trackAction(screenName, "Twitter")
        }

        fun trackGoogleLogin(screenName: String){
            TrackerFacade.trackAction(screenName,"Google")
        }

        fun trackPhoneLogin(screenName: String){
            TrackerFacade.trackAction(screenName, "Phone")
        }

        fun trackCancel(screenName: String) {
            TrackerFacade.trackAction(screenName, "Cancel")
        }

        fun trackGoogleSignIn(screenName: String) {
            TrackerFacade.trackAction(screenName, "Google")
        }

        fun trackPhoneSignIn(screenName: String) {
            TrackerFacade.trackAction(screenName, "Phone")
        }

        fun trackDisconnectTwitter() {
            TrackerFacade.trackAction(screenName, "DisconnectTwitter")
        }

        fun trackTwitterSignIn(screenName: String) {
            TrackerFacade.trackAction(screenName, "Twitter")
        }

        fun trackDisconnectFacebook() {
            TrackerFacade.trackAction(screenName, "DisconnectFacebook")
        }

        fun trackFacebookSignIn(screenName: String) {
            TrackerFacade.trackAction(screenName, "Facebook")
        }

        fun trackDisconnectPhone() {
            TrackerFacade.trackAction(screenName, "DisconnectPhone")
        }

        /**
         * The two signup events use fixed event names with no screen name. The caller's map is
         * passed on unchanged.
         */
        fun trackSignupStarted(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("SIGNUP_STARTED", metadata)
        }

        fun trackSignupDone(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("SIGNUP_DONE", metadata)
        }

    }

    /**
     * The only method records "CountrySelected" on the fixed "CountryCode" screen.
     */
    inner class CountryCodeEvents {

        private val screenName = "CountryCode"

        fun trackCountrySelected() {
            TrackerFacade.trackAction(screenName, "CountrySelected")
        }

    }

    /**
     * Each method records one action on the fixed "UserDetails" screen; none carries metadata.
     */
    inner class UserDetailsEvents {

        private val screenName = "UserDetails"

        fun trackCreateNewProfile() {
            TrackerFacade.trackAction(screenName, "CreateNewProfile")
        }

        fun trackEnteredFullName() {
            TrackerFacade.trackAction(screenName, "EnteredFullName")
        }

        fun trackEnteredHandle() {
            TrackerFacade.trackAction(screenName, "EnteredHandle")
        }

    }

    /**
     * trackDefault reports on the fixed "ChooseUploadSource" screen. The two source choices report
     * on the screen name sn that the caller passes, so the same choice can be recorded under
     * different screens.
     */
    inner class UploadSourceEvents {

        private val screenName = "ChooseUploadSource"

        fun trackDefault() {
            TrackerFacade.trackAction(screenName, "Default")
        }

        fun trackChooseFromGallery(sn: String) {
            TrackerFacade.trackAction(sn, "ChooseFromGallery")
        }

        fun trackUseCamera(sn: String) {
            TrackerFacade.trackAction(sn, "UseCamera")
        }

    }

    /**
     * Both methods record actions on the fixed "OTP" screen.
     */
    inner class OtpEvents {

        private val screenName = "OTP"

        fun trackResendOtp() {
            TrackerFacade.trackAction(screenName, "ResendOTP")
        }

        fun trackOtpOnCall() {
            TrackerFacade.trackAction(screenName, "OTPOnCall")
        }
    }

    /**
     * The action "LogInSignUP" is recorded on whichever screen the caller names.
     */
    inner class LoginEvents {

        fun trackLogInSignUp(screenName: String) {
            TrackerFacade.trackAction(screenName, "LogInSignUP")
        }
    }

    /**
     * As a nested object this group needs no Analytics instance. Its four public key names are
     * also read by P2PMarketplaceEvents. singleVideoIdKey is the lowercase "videoId", which is
     * separate from the companion's "VideoId".
     */
    object ContestEvents {

        val packageIdKey = "PackageId"
        val packageCurrencyPaidKey = "PackageCurrencyPaid"
        val currencyEarnedKey = "CurrencyEarned"
        val transactionIdKey = "TransactionId"
        private val singleVideoIdKey = "videoId"

        /**
         * noOfGames is turned into text with toString, so 12 is stored as "12". Both values go
         * into a read-only map built with mapOf.
         */
        fun trackGameListingPageOpen(gameType: String, noOfGames: Int) {
            val dataMap = mapOf(Pair("ContestType", gameType), Pair("NoOfGames", noOfGames.toString()))
            TrackerFacade.trackEvent("AllContestsTab", "GameListingPageOpen", dataMap)
        }

        fun trackGameDemoClicked(gameType: String) {
            val dataMap = mapOf(Pair("ContestType", gameType))
            TrackerFacade.trackEvent("AllContestsTab", "GameDemoClicked", dataMap)
        }

        /**
         * A null map is passed explicitly, so this event carries no metadata.
         */
        fun trackOpen(screenName: String) {
            TrackerFacade.trackEvent(screenName, "Open", null)
        }

        /**
         * The same six keys appear in trackGamePrizeInfoClicked, trackInsufficientBalanceShown and
         * ContestCardEvents. Renaming a key here separates this data from theirs unless all four
         * places change together.
         */
        fun trackGameRegistrationClicked(
            gameType: String,
            gameId: String,
            entryCoinType: String,
            prizeCoinType: String,
            gameState: String,
            regType: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("EntryType", entryCoinType),
                Pair("RewardType", prizeCoinType),
                Pair("GameState", gameState),
                Pair("RegisterationType", regType)
            )
            TrackerFacade.trackEvent("AllContestsTab", "GameRegistrationClicked", dataMap)
        }

        fun trackGamePrizeInfoClicked(
            gameType: String,
            gameId: String,
            entryCoinType: String,
            prizeCoinType: String,
            gameState: String,
            regType: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("EntryType", entryCoinType),
                Pair("RewardType", prizeCoinType),
                Pair("GameState", gameState),
                Pair("RegisterationType", regType)
            )
            TrackerFacade.trackEvent("AllContestsTab", "GamePrizeInfoClicked", dataMap)
        }

        /**
         * Success and cancellation carry only type, id and state. The failure method below adds
         * "ErrorMessage".
         */
        fun trackGameRegistrationSuccessful(gameType: String, gameId: String, gameState: String) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("GameState", gameState)
            )
            TrackerFacade.trackEvent("AllContestsTab", "GameRegistrationSuccessful", dataMap)
        }

        fun trackGameRegistrationFailed(
            gameType: String,
            gameId: String,
            gameState: String,
            errorMsg: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("GameState", gameState),
                Pair("ErrorMessage", errorMsg)
            )
            TrackerFacade.trackEvent("AllContestsTab", "GameRegistrationFailed", dataMap)
        }

        fun trackGameRegistrationCancelled(gameType: String, gameId: String, gameState: String) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("GameState", gameState)
            )
            TrackerFacade.trackEvent("AllContestsTab", "GameRegistrationCancelled", dataMap)
        }

        fun trackInsufficientBalanceShown(
            gameType: String,
            gameId: String,
            entryCoinType: String,
            prizeCoinType: String,
            gameState: String,
            regType: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("EntryType", entryCoinType),
                Pair("RewardType", prizeCoinType),
                Pair("GameState", gameState),
                Pair("RegisterationType", regType)
            )
            TrackerFacade.trackEvent("AllContestsTab", "InsufficientBalenceShown", dataMap)
        }

        /**
         * Playing events are reported under "Pay2PlayGamePage" rather than "AllContestsTab". The
         * play id is stored as "ContestPlayId".
         */
        fun trackStartedPlaying(
            gameType: String,
            gameId: String,
            playId: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("ContestPlayId", playId)
            )
            TrackerFacade.trackEvent("Pay2PlayGamePage", "StartedPlaying", dataMap)
        }

        /**
         * Score, best score and rank arrive as ready-made strings, so any formatting is the
         * caller's job.
         */
        fun trackFinishedPlaying(
            gameType: String, gameId: String, score: String, bestScore: String, rank: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("Score", score),
                Pair("BestScore", bestScore),
                Pair("Rank", rank)
            )
            TrackerFacade.trackEvent("Pay2PlayGamePage", "FinishedPlaying", dataMap)
        }

        /**
         * Loading failures are reported under "MyContestsTab", not the tab the registration events
         * use.
         */
        fun trackGameLoadingFailed(gameType: String, gameId: String, errorMessage: String) {
            val dataMap = mapOf(
                Pair("ContestType", gameType),
                Pair("ContestId", gameId),
                Pair("ErrorMessage", errorMessage)
            )
            TrackerFacade.trackEvent("MyContestsTab", "GameLoadingFailed", dataMap)
        }

        /**
         * The five "ContestsTab" clicks use the two-argument trackEvent with screen and action
         * only, so they carry no metadata.
         */
        fun trackDailyRewardClicked() {
            TrackerFacade.trackEvent("ContestsTab", "DailyRewardClicked")
        }

        fun trackMyWalletClicked() {
            TrackerFacade.trackEvent("ContestsTab", "MyWalletClicked")
        }

        fun trackMyProfileClicked() {
            TrackerFacade.trackEvent("ContestsTab", "MyProfileClicked")
        }

        fun trackGemsClicked() {
            TrackerFacade.trackEvent("ContestsTab", "GemsClicked")
        }

        fun trackCoinsClicked() {
            TrackerFacade.trackEvent("ContestsTab", "CoinsClicked")
        }

        /**
         * Open, share and play-again on the leaderboard carry contest type and id. The back action
         * below goes through trackAction without any metadata.
         */
        fun trackLeaderboardOpen(contestType: String, contestId: String) {
            val dataMap = mapOf(Pair("ContestType", contestType), Pair("ContestId", contestId))
            TrackerFacade.trackEvent("LeaderboardPage", "Open", dataMap)
        }

        fun trackLeaderboardShareClicked(contestType: String, contestId: String) {
            val dataMap = mapOf(Pair("ContestType", contestType), Pair("ContestId", contestId))
            TrackerFacade.trackEvent("LeaderboardPage", "ShareClicked", dataMap)
        }

        fun trackLeaderboardBack() {
            TrackerFacade.trackAction("LeaderboardPage", "Back")
        }

        fun trackLeaderboardPlayAgainClicked(contestType: String, contestId: String) {
            val dataMap = mapOf(Pair("ContestType", contestType), Pair("ContestId", contestId))
            TrackerFacade.trackEvent("LeaderboardPage", "PlayAgainClicked", dataMap)
        }

        /**
         * The video id is stored under the private lowercase key "videoId".
         */
        fun trackSingleVideoOpen(videoId: String) {
            val dataMap = mapOf(Pair(singleVideoIdKey, videoId))
            TrackerFacade.trackEvent("SingleVideoPage", "Open", dataMap)
        }

        /**
         * The screen is the fragmentName the caller passes, and the tile position is stored as
         * text under "TilePosition".
         */
        fun trackFaqClicked(position: String, fragmentName: String) {
            val dataMap = mapOf(Pair("TilePosition", position))
            TrackerFacade.trackEvent(fragmentName, "FAQClicked", dataMap)
        }

        fun trackFaqDismissed() {
            TrackerFacade.trackEvent("AllContestsTab", "FAQDismissed")
        }

        fun trackReferralBannerClicked() {
            TrackerFacade.trackEvent("AllContestsTab", "ReferralBannerClicked")
        }

        /**
         * Reads three fields of the reward model and stores them under RewardType, RewardUnit and
         * RewardId, on the "Pay2PlayGamePage" screen.
         */
        fun trackDailyRewardRedeemed(rewardUIModel: ScratchRewardUIModel) {
            val dataMap = mapOf(
                Pair("RewardType", rewardUIModel.currencyType),
                Pair("RewardUnit", rewardUIModel.currency),
                Pair("RewardId", rewardUIModel.rewardId)
            )
            TrackerFacade.trackEvent("Pay2PlayGamePage", "DailyRewardRedeemed", dataMap)
        }

        /**
         * This sends the same "FAQDismissed" action as trackFaqDismissed, but on "MyContestsTab"
         * instead of "AllContestsTab".
         */
        fun trackMyContestsFaqDismissed() {
            TrackerFacade.trackEvent("MyContestsTab", "FAQDismissed")
        }
    }

    /**
     * The private pageName "Games" is used only by the signal source, banner click and ringer
     * methods. The others take the screen from the caller or use a fixed event name.
     */
    object GamesEvents {

        private val pageName = "Games"

        /**
         * The version is stored under the companion's versionKey ("version"). The third argument,
         * true, is also passed by the trivia and bingo started-playing events; what it does is
         * decided by TrackerFacade.
         */
        fun trackGamesOpen(screenVersion: String) {
            TrackerFacade.trackEvent("GAMES_OPEN", mapOf(Pair(versionKey, screenVersion)), true)
        }

        fun trackInviteAndEarn(screenName: String) {
            TrackerFacade.trackEvent(screenName, "InviteAndEarn")
        }

        /**
         * Each signup method puts the provider into the action name and stores the game id under
         * gameIdKey ("GameId").
         */
        fun trackSignupFacebook(screenName: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(screenName, "SignupFacebook", dataMap)
        }

        fun trackSignupTwitter(screenName: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(screenName, "SignupTwitter", dataMap)
        }

        fun trackSignupGoogle(screenName: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(screenName, "SignupGoogle", dataMap)
        }

        fun trackSignupPhone(screenName: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(screenName, "SignupPhone", dataMap)
        }

        /**
         * The signal source is stored under the lowercase key "source" on the "Games" screen.
         */
        fun trackSignalSource(source: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair("source", source))
            TrackerFacade.trackEvent(pageName, "SignalSource", dataMap)
        }

        /**
         * The event name comes from the game type, uppercased with the root locale:
         * "trivia" gives "TRIVIA_SIGNAL_RECEIVED".
         */
        fun trackSignalReceived(
            gameType: String,
            gameId: String,
            signalWrapper: SignalWrapper,
            autoTime: Int
        ) {
            val data: Signal = signalWrapper.data
            val quesNumber = signalWrapper.quesNumber
            val userManager = UserManager.getInstance()
            // The map allows null values, so each field read from the wrapper is stored as it is,
            // with no check.
            val metadata = HashMap<String, String?>()
            metadata[gameIdKey] = gameId
            metadata["signalName"] = data.gameState
            metadata["signalId"] = data.signalId
            // Numbers and flags are turned into text with toString. An autoTime of 5 becomes "5",
            // and an expired signal gives "true" under "isExpired".
            metadata["delay"] = signalWrapper.delayInSec.toString()
            // The "quesNumber" key is written only when the wrapper has a question number. A null
            // question number leaves the key out of the map.
            quesNumber?.let { metadata["quesNumber"] = it.toString() }
            metadata["isExpired"] = signalWrapper.isExpired.toString()
            metadata["source"] = signalWrapper.signalSource
            metadata["autoTime"] = autoTime.toString()
            // UserManager is read when the signal is tracked, so UserId is whichever user is set
            // at that moment.
            metadata["UserId"] = userManager.userId.toString()

            if (quesNumber != null) {
                metadata["quesNumber"] = quesNumber.toString()
            }
            TrackerFacade.trackEvent("${gameType.uppercase(Locale.ROOT)}_SIGNAL_RECEIVED", metadata as Map<String, String>)
        }

        /**
         * The event name is the screen name plus a suffix, so "Games" gives "Games_REFERRED". No
         * metadata is attached.
         */
        fun trackReferred(screenName: String) {
            TrackerFacade.trackEvent(screenName + "_REFERRED")
        }

        /**
         * The quality, audience and sync methods each record a fixed action on the screen the
         * caller names.
         */
        fun trackHd(screenName: String) {
            TrackerFacade.trackAction(screenName, "HD")
        }

        fun trackSd(screenName: String) {
            TrackerFacade.trackAction(screenName, "SD")
        }

        fun trackAudio(screenName: String) {
            TrackerFacade.trackAction(screenName, "Audio")
        }

        fun trackGlobal(screenName: String) {
            TrackerFacade.trackAction(screenName, "Global")
        }

        fun trackFriends(screenName: String) {
            TrackerFacade.trackAction(screenName, "Friends")
        }

        fun trackSync(screenName: String) {
            TrackerFacade.trackAction(screenName, "Sync")
        }

        /**
         * trackActionPrimary and trackActionSecondary both forward the caller's action unchanged,
         * so a call to either produces the same record.
         */
        fun trackActionPrimary(screenName: String, action: String) {
            TrackerFacade.trackAction(screenName, action)
        }

        fun trackActionSecondary(screenName: String, action: String) {
            TrackerFacade.trackAction(screenName, action)
        }

        fun trackVerifyNumberAttempt(screenName: String) {
            TrackerFacade.trackAction(screenName, "VerifyNumberAttempt")
        }

        fun trackVerifyNumberSuccess(screenName: String) {
            TrackerFacade.trackAction(screenName, "VerifyNumberSuccess")
        }

        fun trackReferralEntered(screenName: String) {
            TrackerFacade.trackAction(screenName, "ReferralEntered")
        }

        fun trackApply(screenName: String) {
            TrackerFacade.trackAction(screenName, "Apply")
        }

        fun trackShare(screenName: String) {
            TrackerFacade.trackAction(screenName, "Share")
        }

        /**
         * The name is put in front of "Selected", so "Hindi" gives the action "HindiSelected".
         */
        fun trackSelected(screenName: String, name: String) {
            TrackerFacade.trackAction(screenName, "${name}Selected")
        }

        fun trackCashOut(screenName: String) {
            TrackerFacade.trackAction(screenName, "CashOut")
        }

        /**
         * The game type is put before the screen name with no separator, so "Trivia" and "Landing"
         * give the screen "TriviaLanding". trackDismiss and trackGameOpen build the screen the
         * same way.
         */
        fun trackOpenGame(screenName: String, gametype: String) {
            TrackerFacade.trackAction("$gametype$screenName", "OpenGame")
        }

        fun trackDismiss(screenName: String, gametype: String) {
            TrackerFacade.trackAction("$gametype$screenName", "Dismiss")
        }


        fun trackGameOpen(screenName: String, gametype: String) {
            TrackerFacade.trackAction("$gametype$screenName", "Open")
        }

        /**
         * The game id goes under gameIdKey, with the fixed event name "GAME_PLAYED" and no screen.
         */
        fun trackGamePlayed(gameID: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameID))
            TrackerFacade.trackEvent("GAME_PLAYED", dataMap)
        }

        /**
         * The banner id is stored under bannerIdKey, which is "banner_id" in lowercase with an
         * underscore.
         */
        fun trackBannerClick(bannerId: String) {
            val dataMap = mapOf(Pair(bannerIdKey, bannerId))
            TrackerFacade.trackEvent(pageName, "Banner_Click", dataMap)
        }

        /**
         * The type is put in front of the action name, so "Morning" gives "Morning_Ringer_Opted"
         * on "Games". The caller's ringerMap is sent unchanged.
         */
        fun trackRingerOpted(type: String, ringerMap: HashMap<String, String>) {
            TrackerFacade.trackEvent(pageName, "${type}_Ringer_Opted", ringerMap)
        }

        fun trackTimeSyncClicked() {
            TrackerFacade.trackAction("TimeSyncMessage", "Clicked")
        }

        /**
         * The device fields are read from Build when the method is called. app_version is a string
         * written in the code, the same literal that trackLoggedInUser uses, so both must change
         * together.
         */
        fun trackOkhttpHlsCache(screenName: String, status: String, userId: String) {
            val metadata = mapOf(
                Pair("UserId", userId),
                Pair("os_manufacturer", Build.MANUFACTURER),
                Pair("os_model", Build.MODEL),
                Pair("os_release", Build.VERSION.RELEASE),
                Pair("sdk_int", Build.VERSION.SDK_INT.toString()),
                Pair("app_version", "7.5.0"),
                Pair("status", status)
            )
            TrackerFacade.trackEvent(screenName, "okhttpHlsCache", metadata)
        }
    }

    /**
     * This group's keys are private and lowercase. The game id still uses the companion's
     * "GameId". Events are split across pageName, "SwooperStarLandingPage" and
     * "UploadRecordDialog".
     */
    object SwooperStarEvents {
        private val pageName = "SwooperStar"
        private val stateKey = "state"
        private val scriptKey = "script"
        private val durationKey = "duration"
        private val videoKey = "videoId"
        private val contestIdKey = "contestId"
        private val s3UrlKey = "s3url"

        fun trackStayTuned(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "StayTuned", dataMap)
        }

        /**
         * The landing-page click methods store the status under "state" and the game id under
         * "GameId".
         */
        fun trackCashClicked(status: String, gameId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", "CashClicked", dataMap)
        }

        fun trackGameLifeClicked(status: String, gameId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", "GameLifeClicked", dataMap)
        }

        fun trackCashOutClicked(status: String, gameId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", "CashOutClicked", dataMap)
        }

        fun trackHowToVideoPlayed(status: String, gameId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", "HowToVideoPlayed", dataMap)
        }

        fun trackSubmitVideoClicked(status: String, gameId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", "SubmitVideoClicked", dataMap)
        }

        /**
         * Unlike the other landing-page methods, the status here becomes the action name itself.
         * Only the game id goes into the map.
         */
        fun trackLandingAction(status: String, gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("SwooperStarLandingPage", status, dataMap)
        }

        fun trackRecordingStarted() {
            TrackerFacade.trackAction(pageName, "RecordingStarted")
        }

        /**
         * The script number arrives as text and is stored under "script".
         */
        fun trackScriptClicked(scriptNum: String) {
            val dataMap = mapOf(Pair(scriptKey, scriptNum))
            TrackerFacade.trackEvent(pageName, "ScriptClicked", dataMap)
        }

        fun trackFlipClicked() {
            TrackerFacade.trackAction(pageName, "FlipClicked")
        }

        /**
         * The duration is stored as the caller formatted it; its unit is whatever the caller used.
         */
        fun trackRecordingStop(duration: String) {
            val dataMap = mapOf(Pair(durationKey, duration))
            TrackerFacade.trackEvent(pageName, "RecordingStop", dataMap)
        }

        fun trackRecordingDone() {
            TrackerFacade.trackAction(pageName, "RecordingDone")
        }

        fun trackRecordingSubmitClicked() {
            TrackerFacade.trackAction(pageName, "RecordingSubmitClicked")
        }

        fun trackCancelRecording() {
            TrackerFacade.trackAction(pageName, "CancelRecording")
        }

        /**
         * The broadcast id is stored under videoKey, which is "videoId". The removal and
         * confirm/cancel methods below use the same three keys.
         */
        fun trackVideoTapped(status: String, gameId: String, broadcastId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId), Pair(videoKey, broadcastId))
            TrackerFacade.trackEvent(pageName, "VideoTapped", dataMap)
        }

        fun trackRemoveVideo(status: String, gameId: String, broadcastId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId), Pair(videoKey, broadcastId))
            TrackerFacade.trackEvent(pageName, "RemoveVideo", dataMap)
        }

        fun trackRemoveVideoConfirmClicked(status: String, gameId: String, broadcastId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId), Pair(videoKey, broadcastId))
            TrackerFacade.trackEvent(pageName, "RemoveVideoConfirmClicked", dataMap)
        }

        fun trackRemoveVideoCancelClicked(status: String, gameId: String, broadcastId: String) {
            val dataMap = mapOf(Pair(stateKey, status), Pair(gameIdKey, gameId), Pair(videoKey, broadcastId))
            TrackerFacade.trackEvent(pageName, "RemoveVideoCancelClicked", dataMap)
        }

        fun trackGameLandingScreen(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "GameLandingScreen", dataMap)
        }

        fun trackSubmitClosedScreen(status: String) {
            val dataMap = mapOf(Pair(stateKey, status))
            TrackerFacade.trackEvent(pageName, "SubmitClosedScreen", dataMap)
        }

        /**
         * broadcastIds is a single string stored under "videoId", so any list is joined by the
         * caller.
         */
        fun trackVideoSubmitClick(gameId: String, broadcastIds: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair(videoKey, broadcastIds))
            TrackerFacade.trackEvent(pageName, "VideoSubmitClick", dataMap)
        }

        fun trackVideoSubmittedScreenShown(gameId: String, broadcastIds: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair(videoKey, broadcastIds))
            TrackerFacade.trackEvent(pageName, "VideoSubmittedScreenShown", dataMap)
        }

        fun trackShareButtonClicked(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "ShareButtonClicked", dataMap)
        }

        fun trackWinnerBoardShown(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "WinnerBoardShown", dataMap)
        }

        /**
         * The upload URL is stored under "s3url" and the contest under "contestId".
         */
        fun trackS3UploadSuccess(url: String, contestId: String) {
            val dataMap = mapOf(Pair(s3UrlKey, url), Pair(contestIdKey, contestId))
            TrackerFacade.trackEvent(pageName, "SwooperStarS3UploadSuccess", dataMap)
        }

        /**
         * The stream id goes under videoKey, as broadcast ids do elsewhere in this object.
         */
        fun trackBroadcastCreateSuccess(streamId: String, contestId: String) {
            val dataMap = mapOf(Pair(videoKey, streamId), Pair(contestIdKey, contestId))
            TrackerFacade.trackEvent(pageName, "SwooperStarBroadcastCreateSuccess", dataMap)
        }

        fun trackBroadcastCreateFail(streamId: String, contestId: String) {
            val dataMap = mapOf(Pair(videoKey, streamId), Pair(contestIdKey, contestId))
            TrackerFacade.trackEvent(pageName, "SwooperStarBroadcastCreateFail", dataMap)
        }

        fun trackUploadClick(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("UploadRecordDialog", "UploadClick", dataMap)
        }

        fun trackRecordClick(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("UploadRecordDialog", "RecordClick", dataMap)
        }

        /**
         * The success and failure methods both record "VideoSelected". The "state" value,
         * "success" or "failed", tells them apart, and only the failure adds "Error".
         */
        fun trackVideoSelected(gameId: String) {
            val dataMap = mapOf(Pair(stateKey, "success"), Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("UploadRecordDialog", "VideoSelected", dataMap)
        }

        fun trackVideoSelectedFailed(gameId: String, errorMessage: String) {
            val dataMap = mapOf(Pair(stateKey, "failed"), Pair(gameIdKey, gameId), Pair("Error", errorMessage))
            TrackerFacade.trackEvent("UploadRecordDialog", "VideoSelected", dataMap)
        }

        /**
         * Both are plain named events with no screen and no metadata.
         */
        fun trackSooperstarParticipated() {
            TrackerFacade.trackEvent("Sooperstar_Participated")
        }

        fun trackSwooperstarPlayed() {
            TrackerFacade.trackEvent("Swooperstar_Played")
        }
    }

    /**
     * Every method reports on "LiveGamesTab". Game id and type use the companion keys "GameId" and
     * "GameType".
     */
    object LiveGamesEvents {

        private val pageName = "LiveGamesTab"

        fun trackOpen() {
            TrackerFacade.trackEvent(pageName, "Open")
        }

        fun trackMyWalletClicked() {
            TrackerFacade.trackEvent(pageName, "MyWalletClicked")
        }

        fun trackMyLivesClicked() {
            TrackerFacade.trackEvent(pageName, "MyLifesClicked")
        }

        fun trackMyProfileClicked() {
            TrackerFacade.trackEvent(pageName, "MyProfileClicked")
        }

        fun trackSwooChallengesClicked() {
            TrackerFacade.trackEvent(pageName, "SwooChallengesClicked")
        }

        fun trackReferAndEarnClicked() {
            TrackerFacade.trackEvent(pageName, "ReferAndEarnClicked")
        }

        /**
         * The card and mini-tile clicks carry both game id and game type. The help, demo,
         * leaderboard and tutorial clicks carry only the type.
         */
        fun trackLiveGameCardClicked(gameId: String, gameType: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "LiveGameCardClicked", dataMap)
        }

        fun trackRemindMeClicked(gameType: String) {
            val dataMap = mapOf(Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "RemindMeClicked", dataMap)
        }

        fun trackScheduledGameMiniTileClicked(gameId: String, gameType: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "ScheduledGameMiniTileClicked", dataMap)
        }

        fun trackLiveGameMiniTileClicked(gameId: String, gameType: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "LiveGameMiniTileClicked", dataMap)
        }

        fun trackDemoClicked(gameType: String) {
            val dataMap = mapOf(Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "DemoClicked", dataMap)
        }

        fun trackHelpClicked(gameType: String) {
            val dataMap = mapOf(Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "HelpClicked", dataMap)
        }

        fun trackLeaderboardClicked(gameType: String) {
            val dataMap = mapOf(Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "LeaderboardClicked", dataMap)
        }

        fun trackTutorialClicked(gameType: String) {
            val dataMap = mapOf(Pair(gameTypeKey, gameType))
            TrackerFacade.trackEvent(pageName, "TutorialClicked", dataMap)
        }
    }

    /**
     * Both methods record parameterless actions on "VideosTab".
     */
    object VideosTabEvents {
        private val pageName = "VideosTab"

        fun trackOpen() {
            TrackerFacade.trackEvent(pageName, "Open")
        }

        fun trackAddVideoClicked() {
            TrackerFacade.trackEvent(pageName, "AddVideoClicked")
        }
    }

    /**
     * The position is turned into text under positionKey ("Position"). Video ids use videoIdKey
     * ("VideoId").
     */
    object VideoPlayerEvents {
        private val pageName = "VideoPlayer"

        fun trackOpen(position: Int) {
            val dataMap = mapOf(Pair(positionKey, position.toString()))
            TrackerFacade.trackEvent(pageName, "Open", dataMap)
        }

        fun trackPlaying(videoId: String) {
            val dataMap = mapOf(Pair(videoIdKey, videoId))
            TrackerFacade.trackEvent(pageName, "Playing", dataMap)
        }

        fun trackExit() {
            TrackerFacade.trackEvent(pageName, "Exit")
        }

        fun trackDownloadClicked(videoId: String) {
            val dataMap = mapOf(Pair(videoIdKey, videoId))
            TrackerFacade.trackEvent(pageName, "DownloadClicked", dataMap)
        }

        fun trackShareClicked(videoId: String) {
            val dataMap = mapOf(Pair(videoIdKey, videoId))
            TrackerFacade.trackEvent(pageName, "ShareClicked", dataMap)
        }

        /**
         * The quartile is stored as text under quarantileKey, so 3 becomes "3". The Long user id
         * is turned into text under "UserId".
         */
        fun trackWatchTimeUpdated(quartile: Int, videoId: String, userId: Long) {
            val dataMap = mapOf(
                Pair("UserId", userId.toString()),
                Pair(videoIdKey, videoId),
                Pair(quarantileKey, quartile.toString())
            )
            TrackerFacade.trackEvent(pageName, "VideoWatchTimeUpdated", dataMap)
        }
    }

    /**
     * Every method reports on "WebView", and the page address always goes under "WebViewURL".
     */
    object WebViewEvents {
        private val pageName = "WebView"

        // open and exit
        fun trackOpen(fOra: String, url: String) {
            // The fOra argument is stored under "Screen". trackExited below builds the same two
            // keys.
            val dataMap = mapOf(Pair("Screen", fOra), Pair("WebViewURL", url))
            TrackerFacade.trackEvent(pageName, "Open", dataMap)
        }

        /**
         * The load status is stored under "BroadcastStatus", and the error code and description
         * under the "webviewError" keys. The same error keys are used by
         * CandyRushEvents.trackWebviewFailed.
         */
        fun trackPageLoadStatus(url: String, status: String, errorCode: String, errorDesc: String) {
            val dataMap = mapOf(
                Pair("WebViewURL", url),
                Pair("BroadcastStatus", status),
                Pair("webviewError", errorCode),
                Pair("webviewErrorMessage", errorDesc)
            )
            TrackerFacade.trackEvent(pageName, "WebViewPageLoadStatus", dataMap)
        }


        // js messages
        fun trackJsEventReceived(url: String, type: String, msg: String) {
            // Received and unhandled messages carry the same three keys and differ only in the
            // action name.
            val dataMap = mapOf(Pair("WebViewURL", url), Pair("WebViewEvent", type), Pair("WebViewMessage", msg))
            TrackerFacade.trackEvent(pageName, "JSEventReceived", dataMap)
        }

        // js messages
        fun trackJsEventNotHandled(url: String, ev: String, msg: String) {
            val dataMap = mapOf(Pair("WebViewURL", url), Pair("WebViewEvent", ev), Pair("WebViewMessage", msg))
            TrackerFacade.trackEvent(pageName, "JSEventNOTHandled", dataMap)
        }

        // setup exception
        fun trackSetupException(url: String, errorMsg: String) {
            // The error message is stored under "ErrorMessage" with the page address.
            val dataMap = mapOf(Pair("WebViewURL", url), Pair("ErrorMessage", errorMsg))
            TrackerFacade.trackEvent(pageName, "SetupWebViewException", dataMap)
        }

        fun trackUserInfoStatus(url: String, status: String) {
            val dataMap = mapOf(Pair("WebViewURL", url), Pair("WebViewStatus", status))
            TrackerFacade.trackEvent(pageName, "UserInfoJobParams", dataMap)
        }

        /**
         * The retry count, retry limit and timeout arrive as text and are stored as given.
         */
        fun trackUserInfoJobParams(url: String, status: String, curTryCount: String, retries: String, timeout: String) {
            val dataMap = mapOf(
                Pair("WebViewURL", url),
                Pair("WebViewStatus", status),
                Pair("WebViewUserInfoCurTryCount", curTryCount),
                Pair("WebViewUserInfoJobRetries", retries),
                Pair("WebViewUserInfoJobTimeout", timeout)
            )
            TrackerFacade.trackEvent(pageName, "UserInfoJobParams", dataMap)
        }

        // open and exit
        fun trackExited(fOra: String, url: String) {
            val dataMap = mapOf(Pair("Screen", fOra), Pair("WebViewURL", url))
            TrackerFacade.trackEvent(pageName, "Exited", dataMap)
        }
    }

    /**
     * The game id is stored under "ContestId" rather than gameIdKey, and the type under
     * "ContestType".
     */
    object ContestTabGameInfoEvents {
        private val pageName = "ContestTabGameInfoActivity"

        fun trackWatchDemoClicked(contestType: String) {
            val dataMap = mapOf(Pair("ContestType", contestType))
            TrackerFacade.trackEvent(pageName, "WatchDemoClicked", dataMap)
        }

        fun trackRingerEnabled(gameId: String, gameType: String) {
            val dataMap = mapOf(Pair("ContestId", gameId), Pair("ContestType", gameType))
            TrackerFacade.trackEvent(pageName, "RingerEnabled", dataMap)
        }

        fun trackRingerDisabled(gameId: String, gameType: String) {
            val dataMap = mapOf(Pair("ContestId", gameId), Pair("ContestType", gameType))
            TrackerFacade.trackEvent(pageName, "RingerDisabled", dataMap)
        }
    }

    object TeenPattiEvents {
        private val gameName = "TEENPATTI"

        val roundNoKey = "RoundNo"

        val subRoundNoKey = "SubRoundNo"

        /**
         * The entry, quit, start, playboard, sub-round and fold events send the caller's map
         * without adding anything.
         */
        fun trackEntered(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_ENTERED", metadata)
        }

        fun trackQuit(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_QUIT", metadata)
        }

        fun trackStartedPlaying(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_STARTED_PLAYING", metadata)
        }

        fun trackPlayboardShown(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_PLAYBOARD_SHOWN", metadata)
        }

        /**
         * "Amount" is written into the caller's own HashMap before sending, and it stays there
         * after return. An amount of 10.0 is stored as "10.0". A map reused for a later call
         * carries this Amount unless that call overwrites it.
         */
        fun trackCoinsDistributed(metadata: HashMap<String, String>, amount: Double) {
            metadata["Amount"] = amount.toString()
            TrackerFacade.trackEvent("TEENPATTI_COINS_DISTRIBUTED", metadata)
        }

        fun trackSubRoundStarted(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_SUB_ROUND_STARTED", metadata)
        }

        fun trackDefaultBetPlaced(metadata: HashMap<String, String>, amount: Double) {
            metadata["Amount"] = amount.toString()
            TrackerFacade.trackEvent("TEENPATTI_DEFAULT_BET_PLACED", metadata)
        }

        fun trackBetPlaced(metadata: HashMap<String, String>, amount: Double) {
            metadata["Amount"] = amount.toString()
            TrackerFacade.trackEvent("TEENPATTI_BET_PLACED", metadata)
        }

        fun trackRoundFolded(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_ROUND_FOLDED", metadata)
        }

        /**
         * Adds "Amount" and "ApiResult" to the caller's map, with a successful call stored as
         * "true".
         */
        fun trackLifeConsumed(metadata: HashMap<String, String>, amount: Double, apiResult: Boolean) {
            metadata["Amount"] = amount.toString()
            metadata["ApiResult"] = apiResult.toString()
            TrackerFacade.trackEvent("TEENPATTI_LIFE_CONSUMED", metadata)
        }

        /**
         * Adds "Won" and "Amount" to the caller's map before sending, so a round lost for 5.0
         * stores "false" and "5.0".
         */
        fun trackRoundStatsShown(metadata: HashMap<String, String>, won: Boolean, amount: Double) {
            metadata["Won"] = won.toString()
            metadata["Amount"] = amount.toString()
            TrackerFacade.trackEvent("TEENPATTI_ROUNDSTATS_SHOWN", metadata)
        }

        fun trackShowCardsClick(
            metadata: HashMap<String, String>, cardItems: List<CardsItem>
        ) {
            // The counter is raised before each write, so the keys start at card1. A king of
            // spades with rank "K" and suit "S" is stored as "K-S". Keys are only added or
            // overwritten, so card3 from an earlier three-card call stays in a reused map after a
            // two-card call.
            var index = 0
            cardItems.forEach {
                index++
                metadata["card$index"] = "${it.rank}-${it.suit}"
            }
            TrackerFacade.trackEvent("TEENPATTI_SHOWCARDS_CLICK", metadata)
        }

        fun trackUserCardFlipped(
            metadata: HashMap<String, String>, cardItems: List<CardsItem>
        ) {
            // Same numbering as trackShowCardsClick. User card flips are written into the caller's
            // map under card1, card2 and so on.
            var index = 0
            cardItems.forEach {
                index++
                metadata["card$index"] = "${it.rank}-${it.suit}"
            }
            TrackerFacade.trackEvent("TEENPATTI_USER_CARD_FLIPPED", metadata)
        }

        fun trackHostCardFlipped(
            metadata: HashMap<String, String>, cardItems: List<CardsItem>
        ) {
            // Host card flips use the same card-numbered keys, and they are also written into the
            // caller's map.
            var index = 0
            cardItems.forEach {
                index++
                metadata["card$index"] = "${it.rank}-${it.suit}"
            }
            TrackerFacade.trackEvent("TEENPATTI_HOST_CARD_FLIPPED", metadata)
        }

        fun trackResultBoardShown(won: Boolean, amount: Double) {
            // This method builds its own map, so no caller map is changed.
            val metadata = mapOf(Pair("Won", won.toString()), Pair("Amount", amount.toString()))
            TrackerFacade.trackEvent("TEENPATTI_RESULTBOARD_SHOWN", metadata)
        }

        fun trackFoldClick(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TEENPATTI_FOLD_CLICK", metadata)
        }

        fun trackLifelineAdded(lifelinesAvailable: Int, referralCode: String) {
            val metadata = mapOf(
                Pair("Lifelines_Available", lifelinesAvailable.toString()),
                Pair("Referring_User_ID", referralCode)
            )
            // The event name is just "TEENPATTI". The referralCode argument is stored under
            // "Referring_User_ID".
            TrackerFacade.trackEvent("TEENPATTI", metadata)
        }

        fun trackDecryptionFailed(gameId:String){
            // The user id is read when the method is called. The decryption failure is recorded as
            // an action on the "TEENPATTI" screen, with device details from Build.
            val userManager = UserManager.getInstance()
            val metadata = mapOf(
                Pair(gameIdKey, gameId),
                Pair("UserId", userManager.userId.toString()),
                Pair("manufacturer", Build.MANUFACTURER),
                Pair("model", Build.MODEL),
                Pair("sdk_int", Build.VERSION.SDK_INT.toString()))
            TrackerFacade.trackEvent("TEENPATTI", "decryptionFailed", metadata)
        }
    }

    object TriviaEvents {
        private val pageName = "Trivia"

        /**
         * The language choice becomes the action name on "Trivia", with only the game id attached.
         */
        fun trackEnglishLang(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "EnglishLang", dataMap)
        }

        fun trackHindiLang(gameId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent(pageName, "HindiLang", dataMap)
        }

        fun trackTriviaEntered(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TRIVIA_ENTERED", metadata)
        }

        fun trackTriviaQuit(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TRIVIA_QUIT", metadata)
        }

        /**
         * Starting to play passes true as the third argument; watching does not.
         */
        fun trackTriviaStartedPlaying(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TRIVIA_STARTED_PLAYING", metadata, true)
        }

        fun trackTriviaStartedWatching(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("TRIVIA_STARTED_WATCHING", metadata)
        }

        fun trackTriviaPlayerEliminated(gameId: String) {
            TrackerFacade.trackEvent("TRIVIA_PLAYER_ELIMINATED", mapOf(Pair(gameIdKey, gameId)))
        }

        /**
         * Pause, resume and question-shown share the "Question" and "User Type" keys, so question
         * 4 is stored as "4". Question-shown also adds "Language".
         */
        fun trackTriviaOnPause(questionNumber: Int, userRole: String, gameId: String) {
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("User Type", userRole), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_ON_PAUSE", metadata)
        }

        fun trackTriviaOnResume(questionNumber: Int, userRole: String, gameId: String) {
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("User Type", userRole), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_ON_RESUME", metadata)
        }

        fun trackTriviaQuestionShown(questionNumber: Int, userRole: String, languageCode: String, gameId: String) {
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("User Type", userRole), Pair("Language", languageCode), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_QUESTION_SHOWN", metadata)
        }

        fun trackTriviaAnswerRejected(statusCode: Int, desc: String, gameId: String, questionNumber: Int) {
            // The status code is turned into text, so 409 becomes "409", and it is stored with the
            // rejection description under "Desc".
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("StatusCode", statusCode.toString()), Pair("Desc", desc), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_ANSWER_REJECTED", metadata)
        }

        fun trackTriviaAnswerSelected(questionNumber: Int, answerId: String, gameId: String) {
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("Answer", answerId), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_ANSWER_SELECTED", metadata)
        }

        fun trackTriviaLifelineUsed(questionNumber: Int, lifelinesAvailable: Int, gameId: String) {
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair("Lifelines_Available", lifelinesAvailable.toString()), Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("TRIVIA_LIFELINE_USED", metadata)
        }

        fun trackTriviaWalkoverUsed(questionNumber: Int, gameId: String) {
            // The user id is read when the walkover is used and stored as text under "UserId".
            val userManager = UserManager.getInstance()
            val metadata = mapOf(
                Pair("Question", questionNumber.toString()), Pair(gameIdKey, gameId), Pair("UserId", userManager.userId.toString())
            )
            TrackerFacade.trackEvent("TRIVIA_WALKOVER_USED", metadata)
        }

        fun trackTriviaLifelineAdded(lifelinesAvailable: Int) {
            // Only the remaining lifeline count is sent. The TeenPatti and CandyRush versions also
            // send a referral code.
            TrackerFacade.trackEvent("TRIVIA_LIFELINE_ADDED", mapOf(Pair("Lifelines_Available", lifelinesAvailable.toString())))
        }

        fun trackConfirmClose(gameId: String) {
            // The close dialog actions are reported on "TriviaQuiz", not on the "Trivia" pageName.
            TrackerFacade.trackEvent("TriviaQuiz", "ConfirmClose", mapOf(Pair(gameIdKey,gameId)))
        }

        fun trackCancelClose(gameId: String) {
            TrackerFacade.trackEvent("TriviaQuiz", "CancelClose", mapOf(Pair(gameIdKey,gameId)))
        }

        fun trackCross(gameId: String) {
            TrackerFacade.trackEvent("TriviaQuiz", "Cross", mapOf(Pair(gameIdKey,gameId)))
        }

        /**
         * Callers may leave out screenName, in which case the action goes to "TriviaEliminated".
         * trackShare below defaults to "TriviaWinners".
         */
        fun trackContinueWatching(screenName: String = "TriviaEliminated") {
            TrackerFacade.trackAction(screenName, "ContinueWatching")
        }

        fun trackShare(screenName: String = "TriviaWinners") {
            TrackerFacade.trackAction(screenName, "Share")
        }
    }

    object BingoEvents {

        /**
         * Each claim pattern has a power-of-two code, and lookups match exact keys only. Code 4
         * gives "BottomRow", but a combined value such as 3 has no entry and the callers below
         * turn it into an empty name.
         */
        private val rowNames = linkedMapOf(
            1 to "TopRow",
            2 to "MiddleRow",
            4 to "BottomRow",
            8 to "AllCorners",
            16 to "FullHouse"
        )

        fun trackNumberDaubed(
            gridIndex: Int, gridNumber: Int, cardId: String, cardNumber: Int, lifelineApplied: Boolean, sequenceIndex: Int, gameId: String
        ) {
            // Numbers and the flag are turned into text. cardId is stored under "Grid Id" and
            // cardNumber under "Card Number"; these keys contain spaces.
            val metadata = mapOf(
                Pair("Grid Index", gridIndex.toString()),
                Pair("Grid Number", gridNumber.toString()),
                Pair("Grid Id", cardId),
                Pair("Card Number", cardNumber.toString()),
                Pair("Lifelines Applied", lifelineApplied.toString()),
                Pair("Sequence Index", sequenceIndex.toString()),
                Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("BINGO_NUMBER_DAUBED", metadata)
        }

        /**
         * The caller's map is sent unchanged, with true as the third argument, as in trivia.
         */
        fun trackBingoStartedPlaying(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("BINGO_STARTED_PLAYING", metadata, true)
        }

        fun trackBingoQuit(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("BINGO_QUIT", metadata)
        }

        fun trackBingoEntered(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("BINGO_ENTERED", metadata)
        }

        fun trackBingoLifelineUsed(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("BINGO_LIFELINE_USED", metadata)
        }

        fun trackBingoBallShown(metadata: HashMap<String, String>) {
            TrackerFacade.trackEvent("BINGO_BALL_SHOWN", metadata)
        }

        /**
         * trackBingoCardShown and trackCardCountShown both send "BINGO_CARD_SHOWN". One carries
         * the game id and the other "Number of Cards", so readers must tell them apart by key.
         */
        fun trackBingoCardShown(gameId: String) {
            val metadata = mapOf(Pair(gameIdKey, gameId))
            TrackerFacade.trackEvent("BINGO_CARD_SHOWN", metadata)
        }

        fun trackCardCountShown(cardCount: Int) {
            val metadata = mapOf(Pair("Number of Cards", cardCount.toString()))
            TrackerFacade.trackEvent("BINGO_CARD_SHOWN", metadata)
        }

        fun trackClaimedSuccessfully(
            cardId: String, cardIndex: Int, index: Int, sequence: Int, gameId: String
        ) {
            // The sequence code is looked up in rowNames, so 16 gives "FullHouse" under "NUMBERS".
            // A code with no entry stores an empty value.
            val sequenceType = rowNames.get(sequence) ?: ""
            val metadata = mapOf(
                Pair("Grid Id", cardId),
                Pair("Card Number", cardIndex.toString()),
                Pair("Sequence Index", index.toString()),
                Pair("NUMBERS", sequenceType),
                Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("BINGO_CLAIMED_SUCCESFULLY", metadata)
        }

        fun trackClaimedUnsuccessfully(
            cardId: String, cardIndex: Int, index: Int, sequence: Int, gameId: String
        ) {
            // This uses the same keys and lookup as the successful claim; only the event name
            // differs.
            val sequenceType = rowNames.get(sequence) ?: ""
            val metadata = mapOf(
                Pair("Grid Id", cardId),
                Pair("Card Number", cardIndex.toString()),
                Pair("Sequence Index", index.toString()),
                Pair("NUMBERS", sequenceType),
                Pair(gameIdKey, gameId)
            )
            TrackerFacade.trackEvent("BINGO_CLAIMED_UNSUCCESFULLY", metadata)
        }

        fun trackBingoWonShared() {
            TrackerFacade.trackEvent("BINGO_WON_SHARED")
        }

        fun trackLifelineAdded(lifelinesAvailable: Int, referralCode: String) {
            // Bingo's lifeline keys use spaces, where the TeenPatti and CandyRush versions use
            // underscores for the same figures.
            TrackerFacade.trackEvent("BINGO_LIFELINE_ADDED", mapOf(Pair("Lifelines Available", lifelinesAvailable.toString()), Pair("Referring User ID", referralCode)))
        }

        fun trackGameOver(gameId: String) {
            TrackerFacade.trackEvent("BINGO_GAME_OVER", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackClaimYourCardShown(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "ClaimYourCardShown", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackPresentingCardShown(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "PresentingCardShown", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackClaimYourCard(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "ClaimYourCard", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackClaimCardApi(gameId: String, retryCount: Int, result: Boolean) {
            // The retry count and API result are turned into text, so a second try that failed
            // stores "2" and "false".
            val metaData = mapOf(Pair(gameIdKey, gameId), Pair("Retry Count", retryCount.toString()), Pair("API Result", result.toString()))
            TrackerFacade.trackEvent("BingoGame", "ClaimCardAPI", metaData)
        }

        fun trackCardClaimedSuccessfully(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "CardClaimedSuccesfully", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackPayOutStructure(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "PayOutStructure", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackCorrectDaub(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "CorrectDaub", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackConfirmClose(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "ConfirmClose", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackClaim(gameId: String) {
            TrackerFacade.trackEvent("BingoGame", "Claim", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackBingoClaim(sequence: Int, gameId: String) {
            // The pattern name becomes the action, so code 1 gives action "TopRow" on screen
            // "BingoClaim". An unknown code gives an empty action name. The successful and
            // unsuccessful methods below work the same way.
            val sequenceType = rowNames.get(sequence) ?: ""
            TrackerFacade.trackEvent("BingoClaim", sequenceType, mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackBingoSuccessful(sequence: Int, gameId: String) {
            val sequenceType = rowNames.get(sequence) ?: ""
            TrackerFacade.trackEvent("BingoSuccessful", sequenceType, mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackBingoUnsuccessful(sequence: Int, gameId: String) {
            val sequenceType = rowNames.get(sequence) ?: ""
            TrackerFacade.trackEvent("BingoUnsuccessful", sequenceType, mapOf(Pair(gameIdKey, gameId)))
        }
    }

    object CandyRushEvents {

        /**
         * The level number is turned into text under "LevelNo". The life-button click builds the
         * same map.
         */
        fun trackLifeActivated(gameId: String, levelNo: Int) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair("LevelNo", levelNo.toString()))
            TrackerFacade.trackEvent("CandyRushGame", "LifeActivated", dataMap)
        }

        fun trackLifeButtonClicked(gameId: String, levelNo: Int) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair("LevelNo", levelNo.toString()))
            TrackerFacade.trackEvent("CandyRushGame", "LifeButtonClicked", dataMap)
        }

        /**
         * Level, points and box level arrive as text and are stored unchanged.
         */
        fun trackStatsBoardShown(gameId: String, levelNo: String, points: String, boxLevel: String) {
            val dataMap = mapOf(
                Pair(gameIdKey, gameId),
                Pair("LevelNo", levelNo),
                Pair("Points", points),
                Pair("BoxLevel", boxLevel)
            )
            TrackerFacade.trackEvent("CandyRushGame", "StatsBoardShown", dataMap)
        }

        fun trackCrownClicked(gameId: String) {
            TrackerFacade.trackEvent("CandyRushGame", "crownClicked", mapOf(Pair(gameIdKey, gameId)))
        }

        /**
         * This general open call is also what trackPlayBoardOpen uses; the caller's map is sent
         * unchanged.
         */
        fun trackOpen(screenName: String, hashMap: HashMap<String, String>) {
            TrackerFacade.trackEvent(screenName, "Open", hashMap)
        }

        fun trackCandyWonShared() {
            TrackerFacade.trackEvent("CANDY_WON_SHARED")
        }

        /**
         * The device fields come from Build when the method is called. The error keys match
         * WebViewEvents.trackPageLoadStatus.
         */
        fun trackWebviewFailed(gameId: String, webviewError: String, message: String, userId: String) {
            val dataMap = mapOf(
                Pair(gameIdKey, gameId),
                Pair("webviewError", webviewError),
                Pair("webviewErrorMessage", message),
                Pair("UserId", userId),
                Pair("manufacturer", Build.MANUFACTURER),
                Pair("model", Build.MODEL),
                Pair("sdk_int", Build.VERSION.SDK_INT.toString())
            )
            TrackerFacade.trackEvent("CandyRushGame", "webviewFailed", dataMap)
        }

        fun trackRetriedWebview(gameId: String, userId: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair("UserId", userId))
            TrackerFacade.trackEvent("CandyRushGame", "retriedWebview", dataMap)
        }

        fun trackWebviewLoaded(gameId: String, userId: String, jsVersion: Int) {
            // jsVersion is turned into text under "js_version", alongside the same device fields
            // as the failure event.
            val dataMap = mapOf(
                Pair(gameIdKey, gameId),
                Pair("UserId", userId),
                Pair("manufacturer", Build.MANUFACTURER),
                Pair("model", Build.MODEL),
                Pair("sdk_int", Build.VERSION.SDK_INT.toString()),
                Pair("js_version", jsVersion.toString())
            )
            TrackerFacade.trackEvent("CandyRushGame", "webviewLoaded", dataMap)
        }

        fun trackPostedScore(gameId: String, userId: String, apiStatus: Boolean, response: String) {
            // The API outcome is stored as "true" or "false", and the response text is stored raw
            // under "response".
            val dataMap = mapOf(
                Pair(gameIdKey, gameId),
                Pair("UserId", userId),
                Pair("apiStatus", apiStatus.toString()),
                Pair("response", response)
            )
            TrackerFacade.trackEvent("CandyRushGame", "postedScore", dataMap)
        }

        fun trackLifelineAdded(lifelinesAvailable: Int, referralCode: String) {
            val metadata = mapOf(
                Pair("Lifelines_Available", lifelinesAvailable.toString()),
                Pair("Referring_User_ID", referralCode)
            )
            TrackerFacade.trackEvent("CANDYRUSH_LIFELINE_ADDED", metadata)
        }

        fun trackAreYouSureShown(screenName: String, gameId: String) {
            // The screen comes from the caller. The click variant below records
            // "AreYouSureShownClick" and adds the user's response.
            TrackerFacade.trackEvent(screenName, "AreYouSureShown", mapOf(Pair(gameIdKey, gameId)))
        }

        fun trackAreYouSureClick(screenName: String, gameId: String, response: String) {
            val dataMap = mapOf(Pair(gameIdKey, gameId), Pair("Response", response))
            TrackerFacade.trackEvent(screenName, "AreYouSureShownClick", dataMap)
        }

        fun trackPlayBoardOpen(gameId: String, userId: String, levelNo: String) {
            // hashMapOf is used because trackOpen takes a HashMap. The result is the action "Open"
            // on "CandyRushPlayBoard".
            trackOpen(
                "CandyRushPlayBoard",
                hashMapOf(Pair(gameIdKey, gameId), Pair("UserId", userId), Pair("LevelNo", levelNo))
            )
        }

        fun trackStartedPlaying(gameId: String, levelNo: Int) {
            // The level number is turned into text, and the event has no screen name.
            val metadata = mapOf(Pair(gameIdKey, gameId), Pair("LevelNo", levelNo.toString()))
            TrackerFacade.trackEvent("CANDYRUSH_STARTED_PLAYING", metadata)
        }
    }

    /**
     * Each method records a fixed action on "FeedbackPage"; only trackFeedbackReceived carries a
     * map.
     */
    object FeedbackEvents {
        private val pageName = "FeedbackPage"

        fun trackCancel() {
            TrackerFacade.trackAction(pageName, "FeedbackCancel")
        }

        fun trackSubmit() {
            TrackerFacade.trackAction(pageName, "FeedbackSubmit")
        }

        fun trackAppStoreRateYes() {
            TrackerFacade.trackAction(pageName, "AppStoreRateYes")
        }

        fun trackAppStoreRateLater() {
            TrackerFacade.trackAction(pageName, "AppStoreRateLater")
        }

        fun trackFeedbackReceived(map: Map<String, String?>) {
            // As with push notification clicks, the cast changes only the declared type, and the
            // map is passed on as given.
            TrackerFacade.trackEvent("FEEDBACK_RECEIVED", map as Map<String, String>)
        }
    }

    object ContestCardEvents {

        /**
         * The screen comes from the caller. The six keys match those ContestEvents uses for
         * registration.
         */
        fun trackContestCardClicked(
            screenName: String, contestType: String, contestId: String, entryType: String,
            rewardType: String, gameStatus: String, regType: String
        ) {
            val dataMap = mapOf(
                Pair("ContestType", contestType),
                Pair("ContestId", contestId),
                Pair("EntryType", entryType),
                Pair("RewardType", rewardType),
                Pair("GameState", gameStatus),
                Pair("RegisterationType", regType)
            )
            TrackerFacade.trackEvent(screenName, "ContestCardClicked", dataMap)
        }
    }

    /**
     * The overloads are chosen by their parameter list. For example, trackAdShown("a", "b", "c",
     * "d", true, false) picks the game-and-stream form, because its fourth argument is a String.
     */
    object AdEvents {

        fun trackAdSlotEnabled(
            slot_type: String, ad_type: String, gameType: String, streamContentType: String, isClickable: Boolean
        ) {
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("ad_type", ad_type),
                Pair("game_type", gameType),
                Pair("stream_content_type", streamContentType),
                Pair("is_clickable", isClickable.toString())
            )
            // This form records game_type and stream_content_type. The four-argument form below
            // records contest_type instead.
            TrackerFacade.trackEvent("AdSlotEnabled", metadata)
        }

        fun trackAdShown(
            slot_type: String, ad_type: String, gameType: String, streamContentType: String, isClickable: Boolean,
            success: Boolean, errorCode: Int = -1
        ) {
            // When errorCode is left out it is -1, so a call that gives only success still stores
            // "-1" under "error_code".
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("ad_type", ad_type),
                Pair("game_type", gameType),
                Pair("stream_content_type", streamContentType),
                Pair("is_clickable", isClickable.toString()),
                Pair("success", success.toString()),
                Pair("error_code", errorCode.toString())
            )
            TrackerFacade.trackEvent("AdShown", metadata)
        }

        fun trackAdSlotEnabled(slot_type: String, ad_type: String, contestType: String, isClickable: Boolean) {
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("ad_type", ad_type),
                Pair("contest_type", contestType),
                Pair("is_clickable", isClickable.toString())
            )
            TrackerFacade.trackEvent("AdSlotEnabled", metadata)
        }

        fun trackAdShown(
            slot_type: String, ad_type: String, contestType: String, isClickable: Boolean, success: Boolean,
            errorCode: Int = -1
        ) {
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("ad_type", ad_type),
                Pair("contest_type", contestType),
                Pair("is_clickable", isClickable.toString()),
                Pair("success", success.toString()),
                Pair("error_code", errorCode.toString())
            )
            TrackerFacade.trackEvent("AdShown", metadata)
        }

        fun trackAdRewardSuccess(
            slot_type: String, gameType: String, success: Boolean, videoWatchedCount: Int,
            errorMessage: String = "", errorCode: Int = -1
        ) {
            // Both error arguments have defaults, so a successful reward call can leave them out,
            // and they are still sent with those default values.
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("game_type", gameType),
                Pair("success", success.toString()),
                Pair("video_watched_count", videoWatchedCount.toString()),
                Pair("error_code", errorCode.toString()),
                Pair("error_messgae", errorMessage)
            )
            TrackerFacade.trackEvent("AD_REWARD_SUCCESS", metadata)
        }

        fun trackAdVideoOpened(slot_type: String, gameType: String, isAdOpened: Boolean) {
            // Whether the ad opened is stored as "true" or "false" under "is_ad_opened".
            val metadata = mapOf(
                Pair("slot_type", slot_type),
                Pair("game_type", gameType),
                Pair("is_ad_opened", isAdOpened.toString())
            )
            TrackerFacade.trackEvent("AD_VIDEO_OPENED", metadata)
        }
    }

    object P2PMarketplaceEvents {
        /**
         * Every method reports on "P2PMarketplace", using key names borrowed from ContestEvents.
         */
        private val pageName = "P2PMarketplace"

        fun trackMarketPlaceClosed() {
            TrackerFacade.trackEvent(pageName, "MarketPlaceClosed")
        }

        fun trackTransactionInitiated(packageId: String, currencyPaidType: String, currencyEarnedType: String) {
            // The parameters here cannot be null, so all three keys are always present. The
            // cancel, success and failure methods accept nulls and leave out the matching keys.
            val metadata = buildMetadata(packageId, currencyPaidType, currencyEarnedType)
            TrackerFacade.trackEvent(pageName, "MarketPlaceTransactionInitiated", metadata)
        }

        fun trackTransactionCancelled(packageId: String?, currencyPaidType: String?, currencyEarnedType: String?) {
            val metadata = buildMetadata(packageId, currencyPaidType, currencyEarnedType)
            TrackerFacade.trackEvent(pageName, "MarketPlaceTransactionCancelled", metadata)
        }

        fun trackTransactionSuccess(
            packageId: String?, currencyPaidType: String?, currencyEarnedType: String?, transactionId: String?
        ) {
            val metadata = buildMetadata(packageId, currencyPaidType, currencyEarnedType)
            // The transaction id is added only when it is not null.
            transactionId?.let {
                metadata[ContestEvents.transactionIdKey] = it
            }
            TrackerFacade.trackEvent(pageName, "MarketPlaceTransactionSuccess", metadata)
        }

        fun trackTransactionFail(
            packageId: String?, currencyPaidType: String?, currencyEarnedType: String?, error: String
        ) {
            val metadata = buildMetadata(packageId, currencyPaidType, currencyEarnedType)
            // "Error" is always added, even when all three package fields were null and left out.
            metadata["Error"] = error
            TrackerFacade.trackEvent(pageName, "MarketPlaceTransactionFail", metadata)
        }

        private fun buildMetadata(
            packageId: String?, currencyPaidType: String?, currencyEarnedType: String?
        ): HashMap<String, String> {
            // A fresh mutable HashMap is built on every call, so callers can add keys. For
            // example, ("p1", null, "gems") gives PackageId=p1 and CurrencyEarned=gems, and
            // all-null arguments give an empty map.
            val metadata = hashMapOf<String, String>()
            packageId?.let { metadata[ContestEvents.packageIdKey] = packageId }
            currencyPaidType?.let { metadata[ContestEvents.packageCurrencyPaidKey] = currencyPaidType }
            currencyEarnedType?.let { metadata[ContestEvents.currencyEarnedKey] = currencyEarnedType }
            return metadata
        }

        fun trackMarketPageOpen() {
            // The action "SwooMarketPage_Open" contains an underscore but goes straight to the
            // facade, not through trackSplitEvent.
            TrackerFacade.trackEvent(pageName, "SwooMarketPage_Open")
        }

    }

    /**
     * The nested event objects read these key names without qualification, because companion
     * members are in scope inside the class body.
     */
    companion object {

        val gameIdKey = "GameId"
        val gameTypeKey = "GameType"
        val videoIdKey = "VideoId"
        val positionKey = "Position"
        val quarantileKey = "Quarantile"
        val bannerIdKey = "banner_id"
        val versionKey = "version"

        /**
         * The first read runs SingletonHolder's initialisation, which builds the Analytics
         * instance and its inner groups. Every later read returns that same instance.
         */
        val swAnalytics: Analytics by lazy { SingletonHolder.instance }

        fun trackScreen(activity: Activity?, screenName: String) {
            // The Activity may be null; it is passed on to the facade as is.
            TrackerFacade.trackScreen(activity, screenName)
        }

        fun trackEvent(event: String, map: Map<String, String?>?) {
            // Both the map and its values may be null. The cast changes only the static type, so a
            // null map is also passed on as is.
            TrackerFacade.trackEvent(event, map as Map<String, String>?)
        }

        // A screen name like "page_section" is reported as screen "page_<action>" with action "section".
        private fun trackSplitEvent(screenName: String, action: String) {
            // Any exception from splitting or from either trackAction call is caught and dropped,
            // so trackShare never throws to its caller.
            try {
                val parts = screenName.split("_")
                // Only the first two parts are used. "a_b_c" with "Share" gives screen "a_Share"
                // and action "b", with "c" dropped. "_x" gives screen "_Share" and action "x".
                if (parts.size > 1)
                    TrackerFacade.trackAction(parts[0] + "_" + action, parts[1])
                else
                    TrackerFacade.trackAction(screenName, action)
            } catch (e: Exception) {
            }

        }

        fun setUserId(userId: Long) {
            // The id always goes to the facade, but a named user is set only when the id is
            // positive, so 0 or a negative id skips setNamedUser.
            TrackerFacade.setUserId(userId)
            if (userId > 0) {
                setNamedUser(userId.toString())
            }
        }

        fun trackLoggedInUser(userId: Long) {
            // The device id comes from Utility.androidId, and app_version is the same literal as
            // in trackOkhttpHlsCache. The event goes out through the companion's trackEvent.
            val metadata = mapOf(
                Pair("UserId", userId.toString()),
                Pair("device_id", Utility.androidId),
                Pair("app_version", "7.5.0")
            )
            trackEvent("LOGGED_IN", metadata)
        }
    }

    private object SingletonHolder {

        /**
         * This runs once, the first time SingletonHolder is accessed, which happens through
         * swAnalytics.
         */
        val instance = Analytics()
    }

    /**
     * screenEvents and profileEvents are the only inner groups exposed outside the class. The
     * other inner classes are built by callers through an Analytics instance.
     */
    val screenEvents = ScreenEvents()

    private val placeholder = Placeholder()

    val profileEvents = ProfileEvents()

    /**
     * This field is private, so code outside Analytics cannot reach PhoneLoginEvents through it.
     */
    private val phoneLoginEvents = PhoneLoginEvents()

}
