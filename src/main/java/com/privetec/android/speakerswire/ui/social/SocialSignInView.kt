/*
 * Shows a fixed list of four options in a horizontal row. A tap looks up the option's id by its
 * position, and signIn dispatches on that id. Each branch records an analytics event tagged with
 * the current screen name, then starts that sign-in from the activity reached through the view's
 * context. After any option the optional listener is told, and hosts can set the screen name and
 * hide the prompt texts.
 */
package com.privetec.android.speakerswire.ui.social

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.LoginBaseBinding2
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import com.privetec.android.speakerswire.ui.social.helper.GooglePlusUtil
import com.privetec.android.speakerswire.ui.social.helper.TwitterAuthManager
import com.privetec.android.speakerswire.util.getActivity

/**
 * The row of sign-in options (Facebook, Google, Twitter, phone) under the sign-up prompt. A tap
 * starts that sign-in from the hosting activity, which gets the result through the social helpers'
 * listeners; the phone option opens the phone login.
 */
class SocialSignInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Called after every tap, once the chosen sign-in or the registration screen has been started.
     */
    interface OnSignInOptionListener {
        fun onOptionSelected()
    }

    private val binding: LoginBaseBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_social_sign_in, this, true)
    /**
     * Order matters: the tapped position indexes this list, so the icons appear in this order and
     * position 0 is Facebook.
     */
    private val options = arrayListOf(
        SocialLoginOption(FACEBOOK, R.drawable.ic_facebook),
        SocialLoginOption(GOOGLE, R.drawable.ic_google),
        SocialLoginOption(TWITTER, R.drawable.ic_twitter),
        SocialLoginOption(PHONE, R.drawable.ic_phone)
    )
    private var listener: OnSignInOptionListener? = null
    /**
     * Sent with each login event; it stays "Signup" until a host sets another name.
     */
    private var screenName = "Signup"

    init {
        val adapter = SocialIconAdapter(context)
        // The position the adapter reports is used directly as an index into options.
        adapter.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> signIn(options[position].id) }
        binding.socialIconsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.socialIconsList.adapter = adapter
        adapter.setOptions(options)
    }

    fun setCallbackListener(listener: OnSignInOptionListener) {
        this.listener = listener
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    fun hideLoginMessage() {
        // Only the sign-up text is hidden; hideLoginPrompts also hides the message text.
        binding.signUpText.visibility = View.GONE
    }

    fun hideLoginPrompts() {
        binding.signUpText.visibility = View.GONE
        binding.messageText.visibility = View.GONE
    }

    private fun signIn(option: Long) {
        // Each option is started from this activity.
        val activity = context.getActivity()
        val events = Analytics.swAnalytics.PhoneLoginEvents()
        when (option) {
            FACEBOOK -> {
                events.trackFacebookLogin(screenName)
                FacebookLoginHelper.login(activity)
            }
            GOOGLE -> {
                events.trackGoogleLogin(screenName)
                GooglePlusUtil.instance.signIn(activity)
            }
            TWITTER -> {
                events.trackTwitterLogin(screenName)
                TwitterAuthManager.instance.login(activity)
            }
            PHONE -> {
                events.trackPhoneLogin(screenName)
                // Registration opens at flow position 0 and is told whether the session is a
                // logged-in guest; a signed-out user passes false.
                activity.startActivity(Intent(activity, RegistrationActivity::class.java)
                    .putExtra("INTENT_FLOW_POS", 0).putExtra("IS_FROM_GUEST", UserManager.getInstance().run { isLoggedIn && isGuest }))
            }
        }
        // Runs for every option, after its sign-in has been started.
        listener?.onOptionSelected()
    }

    /**
     * Ids carried by the options above; signIn matches on them, so each option needs its own
     * value.
     */
    companion object {
        private const val FACEBOOK = 1L
        private const val GOOGLE = 2L
        private const val TWITTER = 3L
        private const val PHONE = 4L
    }
}
