/*
 * Reads feature flags, numeric limits and JSON blobs from Firebase Remote Config and exposes them
 * through static companion functions. fetchConfig should run first: it installs the XML defaults,
 * starts a fetch and activates the fetched values once the task completes, so getters called
 * before that see defaults or earlier activated values. Each simple getter wraps one Remote Config
 * read in try/catch and returns a hard-coded value when the call throws. The JSON getters parse
 * with the shared Gson instance, and three of them keep their first non-null result in file-level
 * variables for the rest of the process.
 */
package com.privetec.android.speakerswire.config

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.livegames.landing.models.UserGameProp
import com.privetec.android.speakerswire.models.AdGamesData
import com.privetec.android.speakerswire.models.AdSlotModel
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.models.AnalyticsConfigNwModel
import com.privetec.android.speakerswire.models.ContestTabBannerModel
import com.privetec.android.speakerswire.models.toAnalyticsConfig
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.webview.models.UserInfoJobParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * File-level caches filled by getAnalyticsInfo, getContestTabBannerInfo and getUserInfoJobParams;
 * once a cache is non-null, its getter returns it without reading Remote Config again, and nothing
 * in this class resets them.
 */
private var analyticsInfo: AnalyticsConfigModel? = null
private var contestTabBannerInfo: ContestTabBannerModel? = null
private var userInfoJobParams: UserInfoJobParams? = null

class FirebaseConfigManager {
    companion object {

        fun fetchConfig() {
            // Runs in GlobalScope, so the fetch is not tied to any screen's lifecycle; the try
            // covers only the setup calls, because the fetch outcome arrives later in the
            // listener.
            GlobalScope.launch {
                try {
                    val config = FirebaseRemoteConfig.getInstance()
                    // A builder with no options, so the library's default settings apply.
                    val configSettings = FirebaseRemoteConfigSettings.Builder().build()
                    config.setConfigSettings(configSettings)
                    // Defaults are installed before the fetch so that keys missing from the
                    // fetched set return the XML values rather than the library's own empty, zero
                    // or false values.
                    config.setDefaults(R.xml.remote_config_defaults)
                    val task = config.fetch()
                    // Activation runs on completion whether the fetch succeeded or not; fetched
                    // values reach the getters only after this call.
                    task.addOnCompleteListener { config.activateFetched() }
                } catch (error: Exception) {
                    Logger.logError(error)
                }
            }
        }

        /**
         * A constant true; no runtime check stands behind it.
         */
        val isSupported: Boolean
            get() = true

        /**
         * The catch value, true here, is used only when the Remote Config call throws; a key that
         * is simply absent is answered by the library from the defaults, not by this catch.
         */
        fun isTriviaCheatEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swoo_trivia_cheat_enabled")
            } catch (t: Throwable) {
                true
            }
        }

        fun isIntroVideoDisabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swoo_intro_video_disabled")
            } catch (t: Throwable) {
                false
            }
        }

        fun isUserFeedbackEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swoo_user_feedback_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        fun isInappPopupForRingerEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("inapp_popup_for_ringer_enabled")
            } catch (t: Throwable) {
                true
            }
        }

        /**
         * Returned as a raw number whose unit is decided by the code that applies it; the fallback
         * is 8, and the read timeout below falls back to 12.
         */
        fun getApiConnectTimeout(): Long {
            return try {
                FirebaseRemoteConfig.getInstance().getLong("swoo_api_connect_timeout")
            } catch (t: Throwable) {
                8
            }
        }

        fun getApiReadTimeout(): Long {
            return try {
                FirebaseRemoteConfig.getInstance().getLong("swoo_api_read_timeout")
            } catch (t: Throwable) {
                12
            }
        }

        /**
         * Returns the raw string; splitting or interpreting the sources is left to callers, and a
         * failed read gives an empty string.
         */
        fun getTriviaSignallingSources(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("swoo_trivia_signalling_sources")
            } catch (t: Throwable) {
                ""
            }
        }

        fun getBingoSignallingSources(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("swoo_bingo_signalling_sources")
            } catch (t: Throwable) {
                ""
            }
        }

        fun getCandyRushSignallingSources(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("swoo_candyrush_signalling_sources")
            } catch (t: Throwable) {
                ""
            }
        }

        /**
         * Matches gameType case-insensitively and returns the first match, so a later duplicate
         * entry is never reached. The result is null when games is null, nothing matches, or the
         * match has no adSlots. Example: "trivia" matches the built-in "Trivia" entry.
         */
        fun getAdSlotsForGameType(gameType: String): ArrayList<AdSlotModel>? {
            getAdGamesData().games?.forEach {
                if (gameType.equals(it.gameType, true))
                    return it.adSlots
            }
            return null
        }

        /**
         * Null when the parsed data has no pay2play section; the built-in JSON defines only games,
         * so without a remote value this returns null.
         */
        fun getContestTabBanners() = getAdGamesData().pay2play?.adSlots

        /**
         * Not cached: every call reads Remote Config and parses the JSON again, so it follows the
         * latest activated value at the cost of a parse per call.
         */
        fun getAdGamesData(): AdGamesData {
            var config = ""
            try {
                // A thrown read leaves config empty, which selects the built-in JSON below.
                config = FirebaseRemoteConfig.getInstance().getString("swoo_ad_slots_game_type")
            } catch (t: Throwable) {

            }
            // Built-in ad slot setup used when no remote value is available
            val gameTypeConfig = if (TextUtils.isEmpty(config)) {
                "{\"games\":[{\"gameType\":\"CandyRush\",\"adSlots\":[{\"slot\":\"feedpage_game_started\",\"adType\":\"Banner_top\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_bottom\",\"adType\":\"Banner\",\"clickable\":true,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_pregame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_game_ended_postgame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"}],\"options\":{\"enable_reward_option_feedpage\":true,\"enable_reward_option_invite_earn_page\":true}},{\"gameType\":\"Bingo\",\"adSlots\":[{\"slot\":\"feedpage_game_started\",\"adType\":\"Banner_top\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_bottom\",\"adType\":\"Banner\",\"clickable\":true,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_pregame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_game_ended_postgame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"}],\"options\":{\"enable_reward_option_feedpage\":true,\"enable_reward_option_invite_earn_page\":true}},{\"gameType\":\"Trivia\",\"adSlots\":[{\"slot\":\"feedpage_game_started\",\"adType\":\"Banner_top\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_bottom\",\"adType\":\"Banner\",\"clickable\":true,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_pregame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_game_ended_postgame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"}],\"options\":{\"enable_reward_option_feedpage\":true,\"enable_reward_option_invite_earn_page\":true}},{\"gameType\":\"CardsGame\",\"adSlots\":[{\"slot\":\"feedpage_game_started\",\"adType\":\"Banner_top\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_bottom\",\"adType\":\"Banner\",\"clickable\":true,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_pregame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_game_ended_postgame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"}],\"options\":{\"enable_reward_option_feedpage\":true,\"enable_reward_option_invite_earn_page\":true}},{\"gameType\":\"SwooperStar\",\"adSlots\":[{\"slot\":\"feedpage_game_started\",\"adType\":\"Banner_top\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_bottom\",\"adType\":\"Banner\",\"clickable\":true,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_broadcast_started_pregame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"},{\"slot\":\"feedpage_game_ended_postgame\",\"adType\":\"Interstitial\",\"clickable\":false,\"showTypes\":\"HOST,HOSTLESS\"}],\"options\":{\"enable_reward_option_feedpage\":true,\"enable_reward_option_invite_earn_page\":true}}]}"
            } else {
                // A non-empty remote value is used as is; Gson parse errors are not caught in this
                // method and reach the caller.
                config
            }
            // The built-in JSON gives five game types the same four ad slots and the same two
            // reward options.
            return gsonInstance.fromJson(gameTypeConfig, AdGamesData::class.java)
        }

        fun getAnalyticsInfo(): AnalyticsConfigModel? {
            // Only a non-null parse is cached; an empty remote value returns null and is read
            // again on the next call.
            if (analyticsInfo != null)
                return analyticsInfo
            var config = ""
            try {
                config = FirebaseRemoteConfig.getInstance().getString("swoo_analytics_info")
            } catch (t: Throwable) {

            }

            return if (TextUtils.isEmpty(config)) {
                null
            } else {
                val analyticsNw = gsonInstance.fromJson(config, AnalyticsConfigNwModel::class.java)
                // Reverses the percentages in place before conversion, so the converted model gets
                // them in the opposite order to the JSON, e.g. [25, 50, 75] becomes [75, 50, 25].
                analyticsNw?.watchTimePercentages?.reverse()
                // If Gson yields null, the cache stays null and null is returned, so the next call
                // parses again.
                analyticsInfo = analyticsNw?.toAnalyticsConfig()
                analyticsInfo
            }
        }

        /**
         * Follows the same cache-on-first-non-null pattern as getAnalyticsInfo, but stores the
         * parsed object without any transformation.
         */
        fun getContestTabBannerInfo(): ContestTabBannerModel? {
            if (contestTabBannerInfo != null)
                return contestTabBannerInfo
            var config = ""
            try {
                config = FirebaseRemoteConfig.getInstance().getString("swoo_contest_tab_banner_info")
            } catch (t: Throwable) {

            }

            return if (TextUtils.isEmpty(config)) {
                null
            } else {
                contestTabBannerInfo = gsonInstance.fromJson(config, ContestTabBannerModel::class.java)
                contestTabBannerInfo
            }
        }

        /**
         * Cached like the two getters above; an empty remote string gives null and leaves the
         * cache empty.
         */
        fun getUserInfoJobParams(): UserInfoJobParams? {
            if (userInfoJobParams != null)
                return userInfoJobParams
            var config = ""
            try {
                config = FirebaseRemoteConfig.getInstance().getString("swoo_webview_userinfo_job_params")
            } catch (t: Throwable) {

            }

            return if (TextUtils.isEmpty(config)) {
                null
            } else {
                userInfoJobParams = gsonInstance.fromJson(config, UserInfoJobParams::class.java)
                userInfoJobParams
            }
        }

        /**
         * An empty string is returned both when the read throws and when no value is configured,
         * so callers cannot tell the two apart.
         */
        fun getGlobalReferralGameType(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("swoo_global_referral_game_type")
            } catch (t: Throwable) {
                ""
            }
        }

        fun getRingerTagFormat(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("swoo_ringer_tag_format")
            } catch (t: Throwable) {
                ""
            }
        }

        /**
         * Swooperstar upload, autoplay and file log upload all fall back to false, so these
         * features stay off when the read throws.
         */
        fun isSwooperstarUploadEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swooperstar_upload_on_off")
            } catch (t: Throwable) {
                false
            }
        }

        fun isSwooperstarAutoplayEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swooperstar_autoplay_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        fun isFileLogsUploadEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("file_logs_upload_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        /**
         * Falls back to true, so tab banners stay shown when the read throws.
         */
        fun isLiveGamesTabBannersEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("live_games_tab_banners_enabled")
            } catch (t: Throwable) {
                true
            }
        }

        /**
         * The throw fallback is a comma-separated pair of UserGameProp values; it applies only
         * when the call throws, not when the configured value is empty.
         */
        fun getLiveGamesTabLocalTiles(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("live_games_tab_local_tiles")
            } catch (t: Throwable) {
                "${UserGameProp.ReferAndEarn},${UserGameProp.SwooChallenges}"
            }
        }

        fun getGameOutroSource(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("game_outro_source")
            } catch (t: Throwable) {
                ""
            }
        }

        /**
         * Fallback is 30000; the unit is decided by the code that compares against this threshold.
         */
        fun getAdInterstitialStartThreshold(): Long {
            return try {
                FirebaseRemoteConfig.getInstance().getLong("ad_interstitial_start_threshold")
            } catch (t: Throwable) {
                30000
            }
        }

        /**
         * Maps a tab name to an index: "LiveGames" gives 0, while "Contests", any other text, an
         * empty string or a failed read all give 2.
         */
        fun getHomeDefaultTab(): Int {
            val string = try {
                FirebaseRemoteConfig.getInstance().getString("home_default_tab")
            } catch (t: Throwable) {
                null
            }
            // string is null only when the read threw.
            if (string == null)
                return 2

            return when (string) {
                "LiveGames" -> 0
                "Contests" -> 2
                else -> 2
            }
        }

        /**
         * The p2p daily rewards, p2p local ringer and top-banner flags all fall back to false when
         * the read throws.
         */
        fun isP2pDailyRewardsEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("swoo_p2p_daily_rewards_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        fun isP2pLocalRingerEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("p2p_local_ringer_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        fun isShowBannersOnTopEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("show_banners_on_top_enabled")
            } catch (t: Throwable) {
                false
            }
        }

        /**
         * Falls back to true, so the rooted-device check stays on when the read throws.
         */
        fun isRootedDeviceCheckEnabled(): Boolean {
            return try {
                FirebaseRemoteConfig.getInstance().getBoolean("enable_rooted_device_check")
            } catch (t: Throwable) {
                true
            }
        }

        /**
         * A failed read gives an empty string, so callers must handle an empty URL before opening
         * it.
         */
        fun getTermsAndConditionUrl(): String {
            return try {
                FirebaseRemoteConfig.getInstance().getString("terms_and_condition_url")
            } catch (t: Throwable) {
                ""
            }
        }
    }
}
