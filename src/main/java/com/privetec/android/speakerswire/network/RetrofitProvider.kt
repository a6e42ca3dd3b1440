/*
 * Builds the app's single Retrofit setup: one OkHttp client with Firebase-configured timeouts, a
 * header interceptor, production-only certificate pinning, a Stetho network interceptor and a
 * filtered body logger, wrapped in a Retrofit with Gson and two call adapter factories. The
 * companion creates this Retrofit once, when the companion is first touched, and the provider
 * instance turns it into RetrofitServices. Each instance also builds a separate disk-cached OkHttp
 * client wrapped in a Result. The application instance must already exist, since the base URL and
 * the files directory come from it.
 */
package com.privetec.android.speakerswire.network

import android.os.Build
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.privetec.android.speakerswire.BuildConfig
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.data.CallAdapterFactory
import com.privetec.android.speakerswire.games.common.models.Result
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private; the one object comes from instance, which lazily reads
 * InstanceHolder.client, so the provider is built on first access.
 */
class RetrofitProvider private constructor() {
    val retrofitServices: RetrofitServices = defaultRetrofitClient.create(RetrofitServices::class.java)
    val cachedClient: Result = createCachedClient()

    private object InstanceHolder {
        val client = RetrofitProvider()
    }

    companion object {
        /**
         * 1024 * 1024 * 300 = 314,572,800 bytes, computed in Int (below Int.MAX_VALUE of
         * 2,147,483,647) and only then widened to Long.
         */
        private var cacheSize: Long = (1024 * 1024 * 300).toLong()
        val instance: RetrofitProvider by lazy { InstanceHolder.client }
        /**
         * Initialized once by the companion's initializer, so the timeouts from
         * FirebaseConfigManager are read only at that moment; the getters it relies on have no
         * backing fields, so they work although declared further down.
         */
        private val defaultRetrofitClient: Retrofit = createRetrofitClient(defaultOkHttpClientBuilder)

        private val certificatePinner: CertificatePinner
            get() {
                val host = SpeakerswireApplication.instance.getString(R.string.base_url).replace("https://", "")
                return CertificatePinner.Builder()
                        .add(host, "sha256/XrW0OcYdtNhc463JMpxLaFQ+oVJ1/1zx9a9Qwdmdjkw=")
                        .build()
            }

        private fun createRetrofitClient(okHttpClientBuilder: OkHttpClient.Builder): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(SpeakerswireApplication.instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create(Utility.gson))
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .addCallAdapterFactory(CallAdapterFactory())
                    .client(okHttpClientBuilder.build())
                    .build()
        }

        private val defaultOkHttpClientBuilder: OkHttpClient.Builder
            get() {
                // Each read of this getter makes a fresh builder with fresh interceptor objects.
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(FirebaseConfigManager.getApiConnectTimeout(), TimeUnit.SECONDS)
                builder.readTimeout(FirebaseConfigManager.getApiReadTimeout(), TimeUnit.SECONDS)
                // Added before the logging interceptor, so the logged request already carries the
                // added headers.
                builder.addInterceptor(headerInterceptor)
                // Certificate pinning for the production flavor
                if (BuildConfig.env == "prod") {
                    builder.certificatePinner(certificatePinner)
                }
                builder.addNetworkInterceptor(StethoInterceptor())
                val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                    if (message.startsWith("{") || message.contains("--")) {
                        com.c.a.a_2.a("body: $message")
                    }
                })
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(loggingInterceptor)
                return builder
            }

        /**
         * A failure setting up the cache is returned as Result.Failed, so constructing the provider
         * does not throw from here.
         */
        private fun createCachedClient(): Result {
            return try {
                val cacheDir = File(SpeakerswireApplication.instance.filesDir, "okhttp3Cache")
                // This client gets only the cache: none of the timeouts, interceptors or pinning
                // of the default client apply to it.
                val okHttpClientBuilder = OkHttpClient.Builder()
                okHttpClientBuilder.cache(Cache(cacheDir, cacheSize))
                Result.Connected(okHttpClientBuilder.build())
            } catch (e: Exception) {
                Result.Failed(e)
            }
        }

        /**
         * Runs for every request, so the secure key, region and user id are read fresh each time,
         * and every request, a cloned retry included, gets a new X-Request-ID.
         */
        private val headerInterceptor: Interceptor
            get() = Interceptor { chain ->
                val userSecureKey = AppPreferences.secureKey
                val authorization = JSONObject()
                try {
                    authorization.put("apiVersion", 6.4)
                    authorization.put("deviceId", Utility.androidId)
                    authorization.put("appVersion", "7.5.0")
                    authorization.put("appVersionCode", 208)
                    authorization.put("userLocale", Utility.locale)
                    authorization.put("osVersion", "Android_" + Build.VERSION.RELEASE)
                    // An empty secure key leaves userSecureKey out of the JSON entirely.
                    if (userSecureKey.isNotEmpty()) {
                        authorization.put("userSecureKey", userSecureKey)
                    }
                } catch (e: JSONException) {
                    // A JSON failure is only logged; the request still goes out with whatever
                    // fields were put before it.
                    Logger.logException(e)
                }
                val request = chain.request()
                // Headers are appended with add, so a same-named header already on the request
                // stays alongside the new one.
                val headersBuilder = request.headers().newBuilder()
                        .add("Content-Type", "application/json")
                        .add("Authorization", authorization.toString())
                        .add("X-Region", AppPreferences.getString("COUNTRY_CODE"))
                        .add("X-Request-ID", UUID.randomUUID().toString())
                        .add("X-UserId", UserManager.getInstance().getUserId().toString())
                        .add("X-ApplicationId", "com.privetec.android.speakerswire")
                chain.proceed(request.newBuilder().headers(headersBuilder.build()).build())
            }
    }

}

/** Most callers name the provider ApiClient. */
typealias ApiClient = RetrofitProvider
