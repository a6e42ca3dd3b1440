/*
 * Common base for the app's screens. When a subclass sets its layout, it binds the shared toolbar
 * and close button and reports the screen view. It records back and close events under
 * getScreenName, and starts a Branch session on each start so deep links are routed. It also
 * receives social sign-in results: activity results go to the Google, Twitter or Facebook handler,
 * and the tokens those handlers produce go to SocialAuthUtil to log in. A LifecycleScope observer
 * registered at construction gives subclasses an ActivityScope tied to this activity's lifecycle.
 */
package com.privetec.android.speakerswire.ui.base

import android.app.ActivityManager
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.BranchTracker
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.helper.ActivityScope
import com.privetec.android.speakerswire.helper.LifecycleScope
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import com.privetec.android.speakerswire.ui.social.helper.GooglePlusUtil
import com.privetec.android.speakerswire.ui.social.helper.SocialAuthUtil
import com.privetec.android.speakerswire.ui.social.helper.SocialHelper
import com.privetec.android.speakerswire.ui.social.helper.TwitterAuthManager
import com.privetec.android.speakerswire.ui.social.models.AccessTokenListener
import com.privetec.android.speakerswire.ui.social.models.SocialLoginResponseListener
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Implements the click, toolbar-menu and social-login listener interfaces itself, so the views and
 * helpers below are handed this activity as their callback.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener,
    Toolbar.OnMenuItemClickListener, AccessTokenListener, SocialLoginResponseListener {

    /**
     * Fixed at true. Subclasses change the reported value by overriding isStatusBarDark, which is
     * what bindToolbar, onStart and onStop pass to EventTracker.
     */
    private val statusBarDark: Boolean = true
    var toolbar: Toolbar? = null
        private set
    private var toolbarHeading: TextView? = null
    /**
     * Set in onNewIntent when the activity was brought forward with
     * FLAG_ACTIVITY_REORDER_TO_FRONT; finish reads it to decide whether to move this task to the
     * front again.
     */
    private var newIntentReceived: Boolean = false
    /**
     * Changed only through setBlocked. While it is true, isActive reports false even though the
     * activity is still alive.
     */
    private var blocked: Boolean = false
    /**
     * The scope observes this activity's lifecycle through the observer added in init, and
     * lifecycleHelper is exposed to subclasses by getLifecycleHelper.
     */
    private val lifecycleScope = LifecycleScope()
    private val lifecycleHelper: ActivityScope = lifecycleScope.scope

    open fun isStatusBarDark(): Boolean {
        return statusBarDark
    }

    /**
     * Adding the observer in init attaches it before onCreate, so it receives the activity's
     * lifecycle events from creation onward.
     */
    init {
        this.lifecycle.addObserver( lifecycleScope)
    }

    protected abstract fun getScreenName(): String

    protected fun getLifecycleHelper(): ActivityScope {
        return lifecycleHelper
    }


    /**
     * Each layout set by resource id passes through here, so toolbar binding and screen tracking
     * happen once the views exist. The setContentView(View) overloads are not overridden and skip
     * both.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        bindToolbar()
        Analytics.trackScreen(this, getScreenName())
    }

    /**
     * The LAYOUT_ flags keep content laid out as if the bars were present. IMMERSIVE_STICKY lets a
     * swipe show the bars briefly without clearing these flags.
     */
    fun hideSystemUi() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Looks up the toolbar and heading by fixed ids. In layouts without them both stay null, and
     * the toolbar methods below then do nothing. The menu is cleared so each screen starts empty
     * and adds items through inflateMenu.
     */
    private fun bindToolbar() {

        toolbar = findViewById(R.id.toolbar)
        toolbarHeading = findViewById(R.id.toolbar_heading)

        toolbar?.run {
            this.menu.clear()
            setOnMenuItemClickListener(this@BaseActivity)
            setNavigationOnClickListener { onBackPressed() }
        }

        // When the layout has no ic_close, findViewById returns null and the call on it throws;
        // the catch swallows that so such layouts still open.
        try {
            findViewById<View>(R.id.ic_close)
                    .setOnClickListener(this)
        } catch (e: Exception) {
            // the layout has no close button
        }

        EventTracker.setScreenTrackingEnabled(this,isStatusBarDark())

    }

    /**
     * Puts the title on the toolbar itself and hides and empties the separate heading view, so
     * only one title shows.
     */
    fun setToolbarTitle(title: String?) {
        toolbar?.run {
            setTitle(title)
            toolbarHeading?.run {
                visibility = View.GONE
                text = ""
            }
        }
    }

    /**
     * Clears the menu first so repeated calls replace it instead of appending, then sets this
     * activity as the menu listener again.
     */
    protected fun inflateMenu(menuRes: Int) {
        clearMenu()
        toolbar?.inflateMenu(menuRes)
        toolbar?.setOnMenuItemClickListener(this)
    }

    private fun clearMenu() {
        toolbar?.run {
            menu?.clear()
        }
    }

    protected fun hideToolbar() {
        toolbar?.visibility = View.GONE
    }

    /**
     * The home (up) button runs this class's onBackPressed, which also records a back event. Other
     * items get the default handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true

            }

            else -> return super.onOptionsItemSelected(menuItem)

        }
    }

    /**
     * The close button calls the framework back handling directly instead of this class's
     * onBackPressed, so the screen records a close event and not also a back event.
     */
    override fun onClick(view: View) {

        when (view.id) {
            android.R.id.home -> onBackPressed()
            R.id.ic_close -> {
                Analytics.swAnalytics.screenEvents
                    .trackClose(getScreenName())
                super.onBackPressed()
            }

            else -> return
        }

    }

    /**
     * Only a launch with the reorder-to-front bit set is remembered. Any other new intent leaves
     * the flag as it was.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if ((intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            newIntentReceived = true
        }

    }

    /**
     * Hides the soft keyboard before switching to immersive mode through hideSystemUi.
     */
    fun enterFullScreen() {
        Utility.hideKeyboard(this)
        hideSystemUi()
    }

    /**
     * The home id runs onBackPressed. Every item is then passed to AppCompatActivity's
     * onOptionsItemSelected, not to this class's override, and its result is returned.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts a Branch session with the launching intent's data on each start. If it finishes
     * without error, the link parameters go to BranchTracker and Utility.handleDeepLink; otherwise
     * the error message is logged.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.reportActivityStart(this,isStatusBarDark())
        val branch = Branch.getInstance()

        branch.initSession(object : Branch.BranchReferralInitListener {

            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                if (error == null) {
                    BranchTracker.handleDeepLink()
                    Utility.handleDeepLink(this@BaseActivity, referringParams!!)
                } else {
                    Logger.error(this@BaseActivity, error.message)
                }

            }
        }, this.intent.data, this)
    }

    /**
     * The stop is reported to EventTracker before the framework's onStop runs.
     */
    public override fun onStop() {
        EventTracker.reportActivityStop(this, isStatusBarDark())
        super.onStop()
    }


    /**
     * Runs the default back handling, records a back event for this screen, then finishes through
     * ActivityCompat.finishAfterTransition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.swAnalytics.screenEvents
            .trackBack(getScreenName())

        androidx.core.app.ActivityCompat.finishAfterTransition(this)
    }

    /**
     * After finishing, the task is moved to the front again with MOVE_TASK_NO_USER_ACTION, but
     * only if this activity was not the root of its task and was brought forward by a
     * reorder-to-front intent.
     */
    override fun finish() {
        super.finish()
        if (!isTaskRoot && newIntentReceived) {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        b.a.d.a(this, requestCode, permissions, grantResults)
    }

    /**
     * The branches are tried in order and only the first match runs: the two fixed request codes,
     * then a Twitter login in progress with an auth handler, then a Facebook login in progress. A
     * result that matches none is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Google sign-in result
            requestCode == 2511 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                GooglePlusUtil.instance.handleSignInResult(task)
            }
            requestCode == 110 -> {
                // Only notifies SocialHelper; the result code and data are not passed on.
                SocialHelper.getInstance(this).notifyActivity()
            }
            TwitterAuthManager.instance
                    .loginInProgress && TwitterAuthManager.instance.authHandler != null -> {
                TwitterAuthManager.instance.authHandler
                        ?.onActivityResult(requestCode, resultCode, data)
            }
            FacebookLoginHelper
                    .isLoginInProgress() -> FacebookLoginHelper
                    .callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }



    /**
     * A null token is dropped inside loginWithSocialToken, so no login request is made.
     */
    override fun onAccountReceived(token: String?, socialType: String) {

        // get login/signup api with the above access token
        loginWithSocialToken(token, socialType)
    }

    //call loginWithTwitter
    override fun onTokenReceived(token: String?, tokenSecret: String?) {

        // Needs both token and secret; if either is null, nothing happens.
        if (token != null && tokenSecret != null)
            SocialAuthUtil.instance.loginWithTwitter(this, token, tokenSecret)
    }

    // Twitter linking failed
    override fun onLinkFailed(error: String) {
        // Only the stored flag changes here; unlike the Facebook failures below, no message is
        // shown.
        AppPreferences.putBoolean("TWITTER_LINKED_FLAG", false)
    }

    override fun onTokenRequested() {

    }

    /**
     * Takes the token from the Facebook SDK's current access token, not from a callback argument,
     * and logs in with the social type FACEBOOK.
     */
    override fun onLoginSuccess() {
        val loginResult: AccessToken = AccessToken.getCurrentAccessToken()

        loginWithSocialToken(loginResult.token, "FACEBOOK")
    }

    /**
     * Error and cancel both clear the Facebook linked flag; they differ only in the toast shown.
     */
    override fun onLoginError() {
        AppPreferences.putBoolean("FACEBOOK_LINKED_FLAG", false)
        showToastRes(R.string.facebook_login_failed)
    }

    override fun onLoginCancel() {
        AppPreferences.putBoolean("FACEBOOK_LINKED_FLAG", false)
        showToastRes(R.string.facebook_login_cancelled)
    }

    /**
     * Shared path for the Google and Facebook callbacks. A null token ends the attempt without any
     * message.
     */
    private fun loginWithSocialToken(token: String?, socialType: String) {
        val social = SocialAuthUtil.instance
        if (token != null) social.loginWithSocialToken(this, token, socialType)
    }

    /**
     * Only an existing user changes the stored registration flow value; a new user leaves it
     * untouched.
     */
    override fun onUserLoggedIn(user: UserModel, loginType: String) {
        if (user.existingUser) {
            AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
        }
    }

    override fun onLoginFailed(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * Starts RegistrationActivity with flow position 1 and whether the user already exists, then
     * finishes this screen, which can also move the task to the front as described in finish.
     */
    fun openRegistration(model: UserModel) {
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("INTENT_FLOW_POS", 1)
        intent.putExtra("INTENT_USER_EXISTING", model.existingUser)
        startActivity(intent)
        finish()
    }

    /**
     * False once the activity is finishing or destroyed, and also while it is marked blocked.
     */
    fun isActive(): Boolean {
        return !isFinishing && !isDestroyed && !blocked
    }

    fun isBlocked(): Boolean {
        return blocked
    }

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

}
