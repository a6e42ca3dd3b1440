/*
 * Acts as the launch screen. After a four-second pause it runs an optional rooted-device check,
 * records analytics and an AppsFlyer session, then waits on the view model's update state before
 * routing. Routing tries, in order, a notification payload in the intent extras, then the intent's
 * data URI through AppsFlyer or Branch, and finally the stored registration flow, which picks the
 * app tour, registration or home screen. onResume asks the view model for an update check each
 * time, and onDestroy cancels the coroutine scope that runs the delayed start-up. A finished
 * download is handed to the system package installer.
 */
package com.privetec.android.speakerswire.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.BranchTracker
import com.privetec.android.speakerswire.analytics.FacebookTracker
import com.privetec.android.speakerswire.analytics3.setNamedUser
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.deeplink.DeepLinkParser
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.deeplink.handleAppsFlyerData
import com.privetec.android.speakerswire.helper.LifecycleScope
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.ui.dialogs.CheckRootedDeviceActivity
import com.privetec.android.speakerswire.ui.dialogs.UpdateAppVersionActivity
import com.privetec.android.speakerswire.ui.home.DownloadVideoBottomSheetDialog
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.tour.AppTourActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.AppRater
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.getDownloadPath
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.openPlayStore
import com.privetec.android.speakerswire.viewmodel.SplashActivityViewModel
import com.scottyab.rootbeer.RootBeer
import com.tonyodev.fetch2.Download
import io.branch.referral.Branch
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity(), DownloadVideoBottomSheetDialog.CompletionListener {

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * A null flags value gives a plain intent for this activity with no flags added.
         */
        fun createIntent(context: Context, flags: Int?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if (flags != null) {
                intent.addFlags(flags)
            }
            return intent
        }
    }

    /**
     * This is registered as a lifecycle observer in the init block, and its scope runs the delayed
     * start-up sequence in onCreate.
     */
    private val lifecycleScope: LifecycleScope = LifecycleScope()

    private val coroutineScope = lifecycleScope.scope
    private lateinit var viewModel: SplashActivityViewModel

    /**
     * This runs during construction, so the observer is attached before the first lifecycle event.
     */
    init {
        lifecycle.addObserver(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This instance is checked again after the delay to decide whether to observe the update
        // check; checkRootedDevice makes its own instance.
        val rootBeer = RootBeer(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        viewModel = ViewModelProviders.of(this, PackageViewModelFactory(packageInfo))
                .get(SplashActivityViewModel::class.java)
        // The delay runs inside the coroutine, so the screen stays visible for about four seconds
        // before any of the steps below, and none of them run if the scope is cancelled first.
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                delay(4000L)
              // The rooted-device check runs only when remote config enables it.
              if(FirebaseConfigManager.isRootedDeviceCheckEnabled()) checkRootedDevice()
                Analytics.trackScreen(this@SplashActivity, "Splash")
                sendAppOpenEvent()
                FirebaseConfigManager.getAnalyticsInfo()
                startAppsFlyerSession()

                // Only a positive user id is sent as the named user; a zero or negative id is
                // skipped.
                if (UserManager.getInstance().userId > 0L) {
                    setNamedUser(UserManager.getInstance().userId.toString())
                }
            }
            // If the check is enabled and isRooted() is true, checkRootedDevice has already finished this
            // activity, so the update check is skipped.
            if (!rootBeer.isRooted || !FirebaseConfigManager.isRootedDeviceCheckEnabled()) {
                observeUpdateCheck()
            }

        }
    }

    private fun checkRootedDevice() {
        // A true result from isRooted() replaces this screen with CheckRootedDeviceActivity.
        if (RootBeer(this).isRooted) {
            val intent = Intent(this, CheckRootedDeviceActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Each emission is routed as follows. A WithVersionUpdateInfo whose updateType is "NO_UPDATE",
     * or any other kind of state, goes to routeOnLaunch. Any other updateType opens the update
     * screen instead.
     */
    private fun observeUpdateCheck() {
        viewModel.updateStateLive.observe(this, Observer {
            when (it) {
                is SplashActivityViewModel.WithVersionUpdateInfo -> when (it.data.updateType) {
                    "NO_UPDATE" -> routeOnLaunch()
                    else -> openUpdateActivity(it.data)
                }
                else -> routeOnLaunch()
            }
        })
    }

    /**
     * The notification payload takes priority; the intent's deep link is tried only when
     * handleNotificationIntent returns false.
     */
    private fun routeOnLaunch() {
        val handled = handleNotificationIntent()
        if (!handled) {
            handleDeepLink()
        }
    }

    /**
     * Request code 301 must match the check in onActivityResult, and the update data travels under
     * the "updateData" extra.
     */
    private fun openUpdateActivity(data: AppVersionCheckNwModel) {
        val intentUpdate = Intent(this, UpdateAppVersionActivity::class.java)
        intentUpdate.putExtra("updateData", data)
        startActivityForResult(intentUpdate, 301)
    }

    /**
     * Only RESULT_OK for request 301 moves on to home and closes the splash. Any other result,
     * such as a cancel, leaves this screen in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            openHomeActivity()
            finish()
        }
    }

    override fun onComplete(download: Download) {
        val path = getDownloadPath(this, download.file)
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(this, packageName
                    + ".provider", file)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    /**
     * This runs on every resume, including a return from the update screen, so the check is
     * repeated each time the activity comes to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkForUpdate()
    }

    /**
     * This returns true only after it has started another screen or flow and finished this one. It
     * returns false when there are no extras or no "NOTIFICATION_MESSAGE" parcelable. Type 102
     * with a blank broadcast URL, or 104 with a blank blog URL, also falls out of the when to the
     * final false, so those payloads drop through to handleDeepLink.
     */
    private fun handleNotificationIntent(): Boolean {
        if (intent.extras != null) {
            val notificationMessageModel = intent.getParcelableExtra<NotificationMessageModel>("NOTIFICATION_MESSAGE")
                    ?: return false
            when (notificationMessageModel.messageType) {
                102 -> {
                    if (Utility.isMeaningfulString(notificationMessageModel.promotionalBroadcastUrl)) {
                        notificationMessageModel.promotionalBroadcastUrl?.let {
                            DeepLinkParser(this, it).handleDeepLink()
                        }
                        finish()
                        return true
                    }
                }
                104 -> {
                    if (Utility.isMeaningfulString(notificationMessageModel.promotionalBlogUrl)) {
                        AppRater.openUrl(notificationMessageModel.promotionalBlogUrl, this)
                        finish()
                        return true
                    }
                }
                105 -> {
                    this.openPlayStore()
                    finish()
                    return true
                }
                else -> {
                    // The lambda always leaves through return true, so the elvis branch runs only
                    // when deeplink is null.
                    notificationMessageModel.deeplink?.let {
                        // When routeDeepLink succeeds, it has finished this screen and this returns true.
                        if (SWDeepLinkManager.routeDeepLink(this, it))
                            return true
                        // If no intent can be built for the deep link, home is opened so the user
                        // still lands somewhere.
                        SWDeepLinkManager.createDeepLinkIntent(it)?.let { intent ->
                            startActivity(intent)
                            finish()
                        } ?: let {
                            openHomeActivity()
                            finish()
                        }
                        return true
                    } ?: let {
                        // A null stack builder starts nothing, yet the splash still finishes and
                        // true is returned.
                        val stackBuilder = SWDeepLinkManager.createNotificationStack(notificationMessageModel)
                        stackBuilder?.startActivities()
                        finish()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The stored flow defaults to -1. A first launch opens either registration directly or the app
     * tour, depending on remote config. If it isn't a first launch, flow 3 means the user reaches
     * a VIEW deep link or home. Any other value, including the -1 default, reopens
     * RegistrationActivity with that value as an extra.
     */
    private fun routeRegistrationFlow() {
        val registrationFlow = AppPreferences.getInt("SHARED_PREF_REGISTRATION_FLOW", -1)
        if (UserManager.isFirstTimeLaunch()) {
            UserManager.getInstance().setBranchUserId()
            Logger.debug(this, "getInvitation: no data")
            if (FirebaseConfigManager.isIntroVideoDisabled()) {
                val deepLink: SWDeepLink? = null
                // Only this path clears FIRST_TIME_LAUNCH here; the app tour path leaves the flag
                // unchanged.
                AppPreferences.putBoolean("FIRST_TIME_LAUNCH", false)
                RegistrationActivity.startWithDeepLink(this, null, null, deepLink)
                finish()
                // Called after finish, this suppresses the transition animation when leaving the
                // splash.
                overridePendingTransition(0, 0)
            } else {
                openAppTour()
            }
        } else if (registrationFlow == 3) {
            val action = intent.action
            val data = intent.data
            if (Intent.ACTION_VIEW == action && data != null) {
                DeepLinkParser(this, data.toString()).handleDeepLink()
            } else {
                openHomeActivity()
                finish()
            }
        } else {
            val intent = Intent(this, RegistrationActivity::class.java)
            intent.putExtra("SHARED_PREF_REGISTRATION_FLOW", registrationFlow)
            startActivity(intent)
            finish()
        }
    }

    /**
     * This only replaces the stored intent without routing, so later calls to
     * handleNotificationIntent and handleDeepLink read the newest intent.
     */
    public override fun onNewIntent(intent: Intent) {
        setIntent(intent)
    }

    private fun openHomeActivity() {
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        startActivity(homeActivityIntent)
    }

    /**
     * A data URI whose af_dp query parameter is non-empty goes to the AppsFlyer conversion
     * listener. Any other URI starts a Branch session. If Branch returns no JSON, or
     * Utility.handleDeepLink declines it, the registration flow runs. BranchTracker is notified
     * only when there is no error.
     */
    private fun handleDeepLink() {
        if (intent?.data != null) {
            if (!getIntent().data?.getQueryParameter("af_dp").isNullOrEmpty()) {
                initAppsFlyerConversion()
            } else {
                val branch: Branch = Branch.getInstance()
                branch.initSession(Branch.BranchReferralInitListener { jsonObject, error ->
                    if (error == null) {
                        BranchTracker.handleDeepLink()
                    }
                    if (jsonObject == null || !Utility.handleDeepLink(this@SplashActivity, jsonObject)) {
                        routeRegistrationFlow()
                    }
                }, getIntent().data, this)
            }
        } else {
            //no link available!
            routeRegistrationFlow()
        }
    }

    private fun startAppsFlyerSession() {
        AppsFlyerLib.getInstance().sendDeepLinkData(this)
    }

    /**
     * Routing continues inside these callbacks rather than in this method. App-open attribution
     * falls back to the registration flow when handleAppsFlyerData declines. Install conversion
     * routes only when the data carries a non-empty af_dp. Install conversion failure is ignored,
     * and attribution failure falls back to registration. An exception while registering is only
     * logged, and no route is taken.
     */
    private fun initAppsFlyerConversion() {
        try {
            AppsFlyerLib.getInstance().registerConversionListener(this, object : AppsFlyerConversionListener {
                override fun onAppOpenAttribution(conversionData: Map<String, String>) {
                    if (!handleAppsFlyerData(this@SplashActivity, conversionData)) {
                        routeRegistrationFlow()
                    }
                }

                override fun onInstallConversionDataLoaded(conversionData: Map<String, String>) {
                    val deepLink = conversionData["af_dp"]
                    if (!deepLink.isNullOrEmpty()) {
                        routeByConversionData(conversionData)
                    }
                }

                override fun onInstallConversionFailure(message: String?) {

                }

                override fun onAttributionFailure(message: String?) {
                    routeRegistrationFlow()
                }
            })
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * This keeps the same fallback as onAppOpenAttribution: unhandled conversion data leads to the
     * registration flow.
     */
    private fun routeByConversionData(conversionData: Map<String, String>) {
        if (!handleAppsFlyerData(this@SplashActivity, conversionData)) {
            routeRegistrationFlow()
        }
    }

    /**
     * The tour replaces the splash, so the back button won't return here.
     */
    private fun openAppTour() {
        val intentTour = Intent(this@SplashActivity, AppTourActivity::class.java)
        startActivity(intentTour)
        finish()
    }

    /**
     * Sends the "App_Opened" event once, the first time the app is opened.
     */
    private fun sendAppOpenEvent() {
        if (!AppPreferences.getBoolean("IS_APP_OPEN_EVENT_SENT", false)) {
            FacebookTracker.logEvent("App_Opened", null)
            AppPreferences.putBoolean("IS_APP_OPEN_EVENT_SENT", true)
        }
    }

    /**
     * Cancelling before super stops a pending four-second delay, so no analytics or routing runs
     * for a destroyed activity.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }
}
