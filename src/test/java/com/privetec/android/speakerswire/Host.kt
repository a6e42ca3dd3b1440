package com.privetec.android.speakerswire

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.ValidateOTPRequest
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.TriviaDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.Accounts
import server.GameServer
import java.time.Duration

/**
 * What the phone does before the Application's onCreate and Robolectric leaves out, for the start command
 * and the tests that start the app (with @LazyApplication(LazyLoad.ON)): the device gets its Android id,
 * the game-server stand-in starts on R.string.base_url and the manifest's content providers are created (WorkManager's initializer among
 * them); a thread's uncaught exception goes to a default handler that prints it, as the platform's
 * logs it. Call before RuntimeEnvironment.getApplication(); GameServer.stop() at the end.
 */
object Host {
    fun beforeStart() {
        // Animations take their time on the clock, as on a phone (Robolectric runs frames at once).
        ShadowChoreographer.setPaused(true)
        // A fresh process: the games have not opened their Firebase database yet.
        ReflectionHelpers.setField(TriviaDatabase, "database", null)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("FATAL EXCEPTION: ${t.name}"); e.printStackTrace() }
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7d0c1a2b3c4d5e")
                // The platform answers Settings.System reads of android_id from Secure; Robolectric does not.
                Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7d0c1a2b3c4d5e")
                // A phone's network is validated and reaches the internet (WorkManager's network constraint asks).
                val cm = app.getSystemService(ConnectivityManager::class.java)
                val caps = ShadowNetworkCapabilities.newInstance()
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
                // The platform keeps the connectivity broadcast sticky: a receiver registered for it hears it at once.
                @Suppress("DEPRECATION") app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                GameServer.start(app.getString(R.string.base_url))
                Phone.install(app)
                val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
                // Each test's application is a new process: WorkManager starts again with it (its initializer
                // refuses a second start, and the previous one holds the previous application).
                for (f in listOf("sDelegatedInstance", "sDefaultInstance")) {
                    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
                }
                // and the game signatures read the user's secure key afresh (HashHelper keeps the first one it reads).
                val key = Class.forName("com.privetec.android.speakerswire.games.common.support.HashHelperKt")
                    .getDeclaredField("secureKeyLazy").apply { isAccessible = true }.get(null)
                key.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(key, { AppPreferences.secureKey })
                key.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                    .set(key, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
                // The push channel's tags are the install's: a new one has none.
                com.urbanairship.UAirship.shared().pushManager.run { editTags().removeTags(tags).apply() }
                for (p in info.providers.orEmpty()) {
                    Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider::class.java)).create(p)
                }
            }
        }
    }

    /** For a test class (`@get:Rule val host = Host.App()`): beforeStart() before each test (then the Application, if started), GameServer.stop() after it. */
    class App(private val started: Boolean = false) : org.junit.rules.ExternalResource() {
        private val screens = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

        override fun before() {
            beforeStart()
            if (started) org.robolectric.RuntimeEnvironment.getApplication()
        }

        /** Starts a screen over the last one opened here, which stops, as on a phone. */
        fun <T : Activity> open(type: Class<T>, intent: Intent): T {
            screens.lastOrNull()?.pause()?.stop()
            return Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
        }

        /** Closes the screens opened here, as a user leaves them (Robolectric keeps them, and their lists would go on loading). */
        fun close() {
            screens.asReversed().forEach { it.pause().stop().destroy() }
            screens.clear()
        }

        override fun after() {
            close()
            GameServer.stop()
        }
    }

    /** The view and every view below it. */
    fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The first TextView below root (root included) that shows the text. */
    fun withText(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Clicks the view that shows the text, or the first view around it that takes clicks, as a finger would. */
    fun tap(root: View, text: String) = generateSequence<View>(withText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** Lets the clock run for ms, in slices of 50 ms, giving the background threads as much real time. */
    fun run(ms: Long) {
        var left = ms
        while (left > 0) {
            val slice = minOf(left, 50L)
            Thread.sleep(slice)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            left -= slice
        }
    }

    /**
     * Signs in as a guest through the app's own call and keeps the session as RegistrationActivity does
     * after that call, so that a test can start at a screen that follows the sign-in.
     */
    fun signInAsGuest(): UserModel =
        keep(ApiClient.instance.retrofitServices.loginUser(SignInRequest().apply { loginType = "5" }).execute().body()!!.data!!)

    /**
     * Signs in as a member (not a guest), as a new user does on the login screens: a phone number, the code sent to
     * it (read from the server stand-in) and a profile (handle, name); the session is kept as those screens keep it.
     */
    fun signIn(phone: String = "9876500001"): UserModel {
        val api = ApiClient.instance.retrofitServices
        val id = api.loginUser(SignInRequest().apply { loginType = "1"; countryCode = "+91"; this.phone = phone }).execute().body()!!.data!!.userId
        keep(api.validateOTP(ValidateOTPRequest(Accounts.otp(id)!!, id)).execute().body()!!.data!!)
        return keep(api.updateUser(UserModel().apply { userId = id; handle = "member$id"; name = "Member $id" }).execute().body()!!.data!!)
    }

    /**
     * Opens home on its Live games landing and taps the live game card of this name, as the signed-in user does, then
     * starts the game's screen with the intent that the landing started (for its result).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> tapLiveGame(name: String): T {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get()
        run(2000)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        fun card() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.game_type_name_tv)?.text == name }
        while (card() == null) { list.scrollBy(0, 300); run(300) }
        card()!!.performClick()
        val started = shadowOf(home).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup().get()
    }

    private fun keep(user: UserModel): UserModel {
        SessionManager.getInstance().saveUser(user, "Host")
        AppPreferences.setSecureKey(user.userSecureKey)
        AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
        return user
    }

    /**
     * What the push service sends the app's Airship receiver: a push "received", or its notification "opened",
     * with the push's extras (a JSON object; an object value, such as the actions, goes as its JSON text).
     */
    fun push(what: String, extras: String) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val bundle = android.os.Bundle()
        org.json.JSONObject(extras).let { o -> o.keys().forEach { bundle.putString(it, o.get(it).toString()) } }
        app.sendBroadcast(android.content.Intent(if (what == "opened") com.urbanairship.AirshipReceiver.ACTION_NOTIFICATION_OPENED
                else com.urbanairship.AirshipReceiver.ACTION_PUSH_RECEIVED)
            .setClass(app, com.privetec.android.speakerswire.notifications.UaCustomAirshipReceiver::class.java)
            .putExtra(com.urbanairship.AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, bundle))
    }

    /**
     * What the messaging server does when it gives the app a new push token: the Firebase stand-in sends the token
     * event to the app's service that filters it, which runs as a phone runs a started service (Robolectric only
     * records the start).
     */
    fun refreshToken(token: String) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.google.firebase.iid.FirebaseInstanceId.hostRefreshToken(app, token)
        val event = generateSequence { shadowOf(app).nextStartedService }.last()
        val service = app.packageManager.queryIntentServices(event, 0).first().serviceInfo.name
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service::class.java), event).create().startCommand(0, 1).destroy()
    }
}
