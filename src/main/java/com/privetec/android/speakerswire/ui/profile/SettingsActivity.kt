/*
 * Runs the settings screen, where each public method taking a View handles one tapped row.
 * Feedback either opens the logs picker, with the email composed once it returns, or composes the
 * email at once, depending on a remote config flag. Logout and account deletion first show a
 * SocialConnectDialog as a fully expanded bottom sheet. Its ConnectionListener callbacks come back
 * here, and a confirm enqueues the matching network call. On success that call clears app state on
 * the main thread; on error it shows the server message as a toast.
 */
package com.privetec.android.speakerswire.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.ActivitySettingsBinding
import com.privetec.android.speakerswire.games.LogsPickerActivity
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.DebugSettingsActivity
import com.privetec.android.speakerswire.ui.social.SocialConnectDialog
import com.privetec.android.speakerswire.util.RetryView
import com.privetec.android.speakerswire.util.Utility.appCleanup
import com.privetec.android.speakerswire.util.Utility.fetchUserSummary
import com.privetec.android.speakerswire.util.Utility.openCustomTab
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivity : BaseActivity(), SocialConnectDialog.ConnectionListener {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Tags the logs picker launch so that onActivityResult can recognise its return and follow it
     * with the feedback email.
     */
    private val requestCode = 101

    /**
     * Built from the root view in initViews and passed to fetchUserSummary when the user shares
     * the app.
     */
    private lateinit var tapToRetryUtil: RetryView
    /**
     * Returned by getScreenName as a fixed English string, separate from the localized toolbar
     * title.
     */
    private val title = "Settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initViews, which reads binding.root.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_settings
        )
        initViews()
    }

    private fun initViews() {
        val view = binding.root
        tapToRetryUtil = RetryView(view)
        setToolbarTitle(getString(R.string.settings))
        // The version shown is a literal, not read from package info; "7.5.0" renders with a "V"
        // before the number.
        binding.appVersionTv.text = String.format("Swoo V%s", "7.5.0")
    }

    fun onTermsClick(view: View) {
        Analytics.swAnalytics.SettingsEvents().trackTermsAndConditions()
        val termsUrl = FirebaseConfigManager.getTermsAndConditionUrl()
        openCustomTab(this, termsUrl, getString(R.string.term_condition_title))
    }

    fun onPrivacyClick(view: View) {
        Analytics.swAnalytics.SettingsEvents().trackPrivacyPolicy()
        openCustomTab(this, getString(R.string.url_privacy), getString(R.string.privacy_settings))
    }

    /**
     * The flag decides the path: when enabled, the user picks logs first and the email follows in
     * onActivityResult; otherwise the email is composed straight away.
     */
    fun onFeedbackClick(view: View) {
        Analytics.swAnalytics.SettingsEvents().trackShareFeedback()

        if (FirebaseConfigManager.isFileLogsUploadEnabled()) {
            openLogsPicker()
        } else {
            sendFeedbackEmail()
        }
    }

    /**
     * Builds the email body from the localized feedback text, then a device block with one line
     * each for version and build, manufacturer plus model, OS release, user handle and mobile
     * number, ending with a blank line. ACTION_SENDTO with a mailto URI limits matching apps to
     * email clients, and the subject adds the version and the handle.
     */
    private fun sendFeedbackEmail() {
        val feedbackComment = getString(R.string.feedback_text_detail)
        val deviceInfo =
            getString(R.string.app_version) + " - 7.5.0 (208) " +
                            "\n" + getString(R.string.device_model) + " - " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
                            getString(R.string.os_version) + " - " + Build.VERSION.RELEASE + "\n" + getString(R.string.user_handle) + " - " + UserManager.getInstance().userHandle + "\n" + getString(R.string.mobile_no) + " - " + UserManager.getInstance().mobileNumber + "\n\n"
        val i = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.developer_email), null
            )
        )
        i.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.feedback_email_subject) + " 7.5.0 handle: " + UserManager.getInstance().userHandle
        )

        i.putExtra(
            Intent.EXTRA_TEXT,
            feedbackComment + "\n" + deviceInfo
        )
        startActivity(Intent.createChooser(i, getString(R.string.share_via)))
    }

    private fun openLogsPicker() {
        val intent = LogsPickerActivity.createIntent(this)
        // No result data is read; only the request code matters when the picker returns.
        startActivityForResult(intent, requestCode)
    }

    fun onAppShareClick(view: View) {
        Analytics.swAnalytics.SettingsEvents().trackShareApp()
        // Sharing is delegated to fetchUserSummary, which is given the retry view built in
        // initViews.
        fetchUserSummary(tapToRetryUtil, 4)
    }

    fun onConnectedAccountsClick(view: View) {
        startActivity(Intent(this, SocialConnectedAccountActivity::class.java))
    }

    fun openDebugSettings(view: View) {
        val intent = Intent(this, DebugSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The "LOGOUT" type given to the dialog comes back through onCancel or onDisconnect, so it
     * must match the strings checked there. Any exception while building or showing the dialog is
     * caught and ignored, leaving the screen unchanged.
     */
    fun onLogoutClick(view: View) {
        Analytics.swAnalytics.SettingsEvents().trackLogoutClicked()
        try {
            val socialConnectDialog = SocialConnectDialog(this, "LOGOUT", "DISCONNECT", this)
            socialConnectDialog.setOnShowListener(logoutDialogShowListener)
            socialConnectDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Deletion is not tracked at this tap; trackDeleteAccount fires only after the user confirms,
     * in onDisconnect.
     */
    fun onDeleteAccountClick(view: View) {
        try {
            val socialConnectDialog = SocialConnectDialog(this, "DELETE", "DISCONNECT", this)
            socialConnectDialog.setOnShowListener(deleteDialogShowListener)
            socialConnectDialog.show()
        } catch (e: Exception) {
        }
    }


    private fun issueRequestDeleteProfile() {
        retrofitService.deleteProfile().enqueue(DeleteProfileCallback())
    }

    /**
     * Only "LOGOUT" is relabelled as "Logout"; any other type, such as "DELETE", is tracked as it
     * is.
     */
    override fun onCancel(type: String) {
        Analytics.swAnalytics.SettingsEvents().trackCancel(if (type == "LOGOUT") "Logout" else type)
    }

    /**
     * Runs when the user confirms in the dialog; a type other than the two handled here sends no
     * request.
     */
    override fun onDisconnect(type: String) {
        when (type) {
            "LOGOUT" -> retrofitService.logout().enqueue(LogoutCallback())
            "DELETE" -> {
                Analytics.swAnalytics.profileEvents.trackDeleteAccount()
                issueRequestDeleteProfile()
            }
            else -> {
            }
        }
    }

    override fun onConnect(type: String) {//do nothing.
    }

    override fun getScreenName(): String {
        return title
    }

    /**
     * resultCode is not checked, so leaving the picker with back still opens the email composer.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            sendFeedbackEmail()
        }
    }

    /**
     * Unlike openLogsPicker, this launch expects no result, so no feedback email follows.
     */
    fun shareLogs(view: View) {
        startActivity(LogsPickerActivity.createIntent(this))
    }

    /**
     * On success it tracks the logout and then runs appCleanup on the main dispatcher in the
     * lifecycle helper's scope. On error it only shows the server message, so the user stays
     * signed in.
     */
    private inner class LogoutCallback : ApiCallback<ApiResponse<Boolean>>() {
        override fun onSuccess(response: ApiResponse<Boolean>) {
            Analytics.swAnalytics.SettingsEvents().trackLogout("Logout")
            getLifecycleHelper().launch(Dispatchers.Main) {
                appCleanup(this@SettingsActivity)
            }
        }

        override fun onError(response: ApiResponse<*>) {
            this@SettingsActivity.showToast(response.message)
        }
    }

    /**
     * Behaves like LogoutCallback but sends no analytics event on success.
     */
    private inner class DeleteProfileCallback : ApiCallback<ApiResponse<Boolean>>() {
        override fun onSuccess(response: ApiResponse<Boolean>) {
            getLifecycleHelper().launch(Dispatchers.Main) {
                appCleanup(this@SettingsActivity)
            }
        }

        override fun onError(response: ApiResponse<*>) {
            this@SettingsActivity.showToast(response.message)
        }
    }

    /**
     * On show it casts to BottomSheetDialog, so it must only be attached to dialogs of that type,
     * and it throws if the design_bottom_sheet frame is missing. It expands the sheet fully, and
     * with a peek height of 0 and hideable set, dragging the sheet down hides it instead of
     * leaving a collapsed strip.
     */
    private object logoutDialogShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            val d = dialogInterface as BottomSheetDialog
            val bottomSheetInternal: FrameLayout =
                d.findViewById(com.privetec.android.speakerswire.R.id.design_bottom_sheet)!!
            val bottomSheetBehaviour: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheetInternal)
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehaviour.peekHeight = 0
            bottomSheetBehaviour.setHideable(true)
        }

    }

    /**
     * Applies the same expanded, hideable sheet settings to the delete-account dialog.
     */
    private object deleteDialogShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            val d = dialogInterface as BottomSheetDialog
            val bottomSheetInternal: FrameLayout =
                d.findViewById(com.privetec.android.speakerswire.R.id.design_bottom_sheet)!!
            val bottomSheetBehaviour: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheetInternal)
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehaviour.peekHeight = 0
            bottomSheetBehaviour.setHideable(true)
        }
    }
}
