/*
 * Sets up the process at startup: logging and the crash handler, analytics and crash reporting, a
 * named Firebase app, Twitter auth, uploads, ads and Fetch downloads. It also holds process-wide
 * state in its companion object. onCreate calls initLogger before it assigns instance, and code
 * that reads instance, such as AnalyticsLogger's lazy Firebase handle, depends on this. The
 * foreground flags are written by the registered lifecycle callbacks. The database and Gson are
 * built lazily on first access.
 */
package com.privetec.android.speakerswire.app

import android.annotation.SuppressLint
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.c.a.a_2
import com.c.a.b_2
import com.crashlytics.android.Crashlytics
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.db.AppDatabase
import com.privetec.android.speakerswire.games.bingo.worker.LogsCleanUpWorker
import com.privetec.android.speakerswire.ui.social.helper.TwitterAuthManager
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.createSwooChannel
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.HttpUrlConnectionDownloader
import com.tonyodev.fetch2core.Downloader
import io.fabric.sdk.android.Fabric
import java.io.File
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.UploadService

@SuppressLint("Registered")
open class SpeakerswireApplication : MultiDexApplication() {

    /**
     * Keeps initFirebase to one run, because a second initializeApp with the same name throws.
     */
    private var firebaseInitialized = false
    private val activityCallbacks = com.privetec.android.speakerswire.app.ActivityLifecycleCallbacks()

    companion object {
        // Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
        lateinit var instance: SpeakerswireApplication

        // Both flags start false, so neither is true until the first activity starts.
        var inBackground = false
        var inForeground = false
        var active = false
        var paused = false

        lateinit var gAnalytics: GoogleAnalytics
    }

    val appDatabase by lazy { AppDatabase.getDatabase(this) }

    val gson by lazy { Gson() }

    var sessionIndex: Int = -1

    /** Day of the month of the last heartbeat the server took; -1 before the first. */
    var heartBeatDay: Int = -1

    private val logFileName = "swoo_log"

    override fun onCreate() {
        super.onCreate()
        initLogger()

        // Assigned only after initLogger, so the code in that path uses this and not instance.
        instance = this

        gAnalytics = GoogleAnalytics.getInstance(this)
        gAnalytics.enableAutoActivityReports(this)

        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)

        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createSwooChannel()
        }

        Fabric.with(this, Crashlytics()).apply {
            Crashlytics.setString("git_sha", "d01807b98")

            // The user id is read once here at startup.
            val userId = UserManager.getInstance().userId
            Crashlytics.setUserIdentifier(userId.toString())
        }

        EventTracker.initialize(this)

        initFirebase()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // An exception from Twitter setup is logged and swallowed, so the rest of onCreate still
        // runs.
        try {
            TwitterAuthManager.instance.initialize(this@SpeakerswireApplication.applicationContext)
        } catch (e: Exception) {
            Logger.logError(e)
        }

        UploadService.NAMESPACE = "com.privetec.android.speakerswire"

        // Activities launch only after Application.onCreate returns, so registering here still
        // sees the first start.
        registerActivityLifecycleCallbacks(activityCallbacks)

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, getString(com.privetec.android.speakerswire.R.string.admob_app_id));

        // Allows up to three parallel downloads that resume when the network returns. It becomes
        // the default configuration for Fetch instances obtained later.
        val fetchConfiguration = FetchConfiguration.Builder(this)
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .setHttpDownloader(HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                .build()
        Fetch.Impl.setDefaultInstanceConfiguration(fetchConfiguration)
    }

    private fun initFirebase() {
        if (!firebaseInitialized) {
            firebaseInitialized = true
            val options = FirebaseOptions.Builder()
                    .setApplicationId(getString(com.privetec.android.speakerswire.R.string.firebase_app_id))
                    .setApiKey(getString(com.privetec.android.speakerswire.R.string.firebase_api_key))
                    .setDatabaseUrl(getString(com.privetec.android.speakerswire.R.string.firebase_trivia_db_url))
                    .build()
            // Registered under a name rather than as the default app, so callers must look it up
            // with FirebaseApp.getInstance and that same name.
            FirebaseApp.initializeApp(this, options, "FIREBASE_TRIVIA_DB_SWOO")
            // Nothing else sets the remote-config defaults or activates what the console published.
            FirebaseConfigManager.fetchConfig()
        }
    }

    private fun initLogger() {

        a_2.a(b_2.a_2(this)
                .a(0)
                .a(true)
                .a(File(filesDir, logFileName))
                .a(1024 * 1024 * 4L)
                .b(2)
                .a())
        a_2.a(true)

        installCrashHandler()
        scheduleLogsCleanup()

        a_2.d("===================== Logger initialized ==================")
    }

    private fun scheduleLogsCleanup() {
        // With a unique name and KEEP, a cleanup job that is already queued stays, so relaunching
        // the app does not restart the one-day period.
        val request = PeriodicWorkRequest.Builder(LogsCleanUpWorker::class.java, 1, TimeUnit.DAYS)
        WorkManager.getInstance().enqueueUniquePeriodicWork("logs_cleanup_job", ExistingPeriodicWorkPolicy.KEEP, request.build())
    }

    /**
     * Wraps the handler that was installed before, so after the error is logged the crash still
     * reaches that handler.
     */
    private fun installCrashHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionLogger(defaultHandler))
    }

    private class UncaughtExceptionLogger(
        private val handler: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread?, e: Throwable?) {
            a_2.a(SpeakerswireApplication::class.java.simpleName, e)
            handler!!.uncaughtException(t, e)
        }
    }
}
