/*
 * Wraps OkHttp's HttpLoggingInterceptor so that requests to a fixed set of paths pass through
 * unlogged, while all other requests are logged. The path set is built once at construction.
 * intercept checks each request against it and either proceeds directly or hands the chain to the
 * wrapped logger. withLevel sets how much that wrapped logger prints.
 */
package com.privetec.android.speakerswire.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class ApiLogInterceptor(logger: HttpLoggingInterceptor.Logger) : Interceptor {

    private val loggingInterceptor  = HttpLoggingInterceptor(logger)
    /**
     * Matched exactly against the request's encoded path, so a query string is ignored, but a
     * longer path such as /broadcasts/123 is not covered by /broadcasts.
     */
    private val skipLoggingPaths = HashSet<String>()

    /**
     * Each entry starts with a slash, as encodedPath does, so that equality can succeed.
     */
    init {
        skipLoggingPaths.add("/game/v1/user/logs")
        skipLoggingPaths.add("/countries")
        skipLoggingPaths.add("/user/phonebook/registered-users")
        skipLoggingPaths.add("/user/phonebook/registered-users/combined")
        skipLoggingPaths.add("/payment-service/v2/payment-gateway")
        skipLoggingPaths.add("/user/link-accounts")
        skipLoggingPaths.add("/user/login")
        skipLoggingPaths.add("/user/login/otp/validate")
        skipLoggingPaths.add("/device/token")
        skipLoggingPaths.add("/broadcasts/chat/messages")
        skipLoggingPaths.add("/broadcasts")
        skipLoggingPaths.add("/call/user")
        skipLoggingPaths.add("/user/profile")
        skipLoggingPaths.add("/user/phonebook")
        skipLoggingPaths.add("/send/sms")
        skipLoggingPaths.add("/v1/user/channels")
        skipLoggingPaths.add("/user/bookmarks/shows")
        skipLoggingPaths.add("/broadcasts/search")
        skipLoggingPaths.add("/user/activity")
        skipLoggingPaths.add("/aggregate/suggested-recent")
        skipLoggingPaths.add("/broadcasts/aggregate/status")
        skipLoggingPaths.add("/broadcasts/participant")
        skipLoggingPaths.add("/competition/leaderboard")
        skipLoggingPaths.add("/map/broadcasts")
        skipLoggingPaths.add("/map/data")
        skipLoggingPaths.add("/broadcasts/likes/messages")
        skipLoggingPaths.add("/files/upload")
        skipLoggingPaths.add("/v1/swoo/page/section-data")
        skipLoggingPaths.add("/v1/swoo/page/config-data")
        skipLoggingPaths.add("/game/v1/user/leaderboard/weekly")
        skipLoggingPaths.add("/game/v1/user/leaderboard/alltime")
        skipLoggingPaths.add("/v1/user/search/network")
        skipLoggingPaths.add("/gifting-service/gifts")
        skipLoggingPaths.add("/gifting-service/bundles")
        skipLoggingPaths.add("/game/v1/user/leaderboard/friends/alltime")
        skipLoggingPaths.add("/game/v1/user/leaderboard/friends/weekly")
        skipLoggingPaths.add("/game/v10/user/games")
        skipLoggingPaths.add("/ripple/v1/balance/user")
        skipLoggingPaths.add("/contest/user/v1/contests/registered")
        skipLoggingPaths.add("/contest/user/v1/contests/winnings")
    }

    /**
     * Returns the wrapped HttpLoggingInterceptor itself, because setLevel returns its receiver.
     * The level affects only requests whose paths are not skipped.
     */
    fun withLevel(level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        return loggingInterceptor.setLevel(level)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Skipped requests call proceed directly, so nothing is logged for them at any level.
        return if (skipLoggingPaths.contains(chain.request().url().encodedPath())) {
            chain.proceed(chain.request())
        } else loggingInterceptor.intercept(chain)
    }
}
