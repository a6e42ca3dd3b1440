/*
 * Shows the user's own referral code to share and lets them enter someone else's code. onCreate
 * reads the launch extras, wires the listeners and asks ReferralViewModel for the share message.
 * The observed result either fills the screen or closes it with a toast. Applying a code checks
 * that it is not blank, submits it through the view model and, on success, shows a dialog whose OK
 * button finishes the activity. That dialog is kept in a field so the lifecycle callbacks can
 * re-show or dismiss it, and each lifecycle event is also passed to Chartboost.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chartboost.sdk.Chartboost
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ReferralBinding
import com.privetec.android.speakerswire.games.common.support.getReferralEventName
import com.privetec.android.speakerswire.games.common.support.trackReferral
import com.privetec.android.speakerswire.games.trivia.utils.shareText
import com.privetec.android.speakerswire.games.trivia.viewModel.ReferralGenerationModel
import com.privetec.android.speakerswire.games.trivia.viewModel.ReferralViewModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.util.toIntOrZero

class ReferralActivity : BaseActivity() {

    private lateinit var binding: ReferralBinding
    private var referralCodeApplied: Boolean = false
    private lateinit var referralViewModel: ReferralViewModel
    /**
     * Stays null until a successful response carries data, and from then on holds at least an
     * empty string, so shareReferral then shares instead of showing the no-code toast.
     */
    private var sharableMessage: String? = null
    private var gameType: String? = null
    private var source: String? = null
    /**
     * Holds the success dialog so onResume can show it again after onPause dismissed it.
     */
    private var dialog: AlertDialog? = null


    companion object {
        fun startReferralActivity(context: Context) {
            val intent = Intent(context, ReferralActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Returns the intent without starting it, so a caller can add the GAME_TYPE, SOURCE and
         * IS_REFERRAL_CODE_APPLIED extras that onCreate reads; startReferralActivity adds none, so
         * gameType is null and requests send an empty game type.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        referralViewModel = ViewModelProviders.of(this).get(ReferralViewModel::class.java)
        // The generic binding is cast to ReferralBinding, and the cast throws if the layout
        // produces any other binding class.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_referral) as ReferralBinding
        referralCodeApplied = intent.getBooleanExtra("IS_REFERRAL_CODE_APPLIED", false)
        gameType = intent.getStringExtra("GAME_TYPE")
        source = intent.getStringExtra("SOURCE")
        initViews()
    }

    /**
     * Reads GAME_TYPE straight from the intent, not from the gameType field, falling back to an
     * empty string, and every analytics call on this screen uses the result as its screen name.
     */
    override fun getScreenName(): String {
        return getReferralEventName(intent?.getStringExtra("GAME_TYPE") ?: "")
    }

    // Lifecycle events are forwarded to the Chartboost SDK
    override fun onStart() {
        super.onStart()
        Chartboost.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        Chartboost.onResume(this)
        dialog?.show()
    }

    override fun onStop() {
        super.onStop()
        Chartboost.onStop(this)
    }

    override fun onPause() {
        // Dismissed before the window is paused or destroyed, so the dialog is not left attached
        // to a window that is going away.
        dialog?.dismiss()
        super.onPause()
        Chartboost.onPause(this)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
        Chartboost.onDestroy(this)
    }

    override fun onBackPressed() {
        // A true result means the SDK handled the back press itself, so the activity stays open.
        if (Chartboost.onBackPressed()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    private fun initViews() {
        // All three views route to onClick below.
        binding.closeIcon.setOnClickListener(this)
        binding.applyReferralTv.setOnClickListener(this)
        binding.generateButton.setOnClickListener(this)
        binding.referralCodeEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears a previous validation or server error.
                hideError()
            }
        })
        binding.referralCodeEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Fires each time the field gains focus, not only the first time.
                Analytics.GamesEvents.trackReferralEntered(getScreenName())
            }
        }
        requestShareMessage()
    }


    private fun requestShareMessage() {
        // The observer clears this flag as soon as any result arrives, whether it succeeded or
        // failed.
        referralViewModel.codeGenerationInProgress.set(true)
        referralViewModel.getShareMessage(gameType ?: "")
        observeReferralModel()
    }


    private fun observeReferralModel() {
        referralViewModel.referralModel.observe(this, Observer {
            referralViewModel.codeGenerationInProgress.set(false)
            if (it != null) {
                // Only status 200 counts as success; any other status shows the server message, or
                // a generic one, and closes the screen.
                if (it.statusCode == 200) {
                    showReferralModel(it.data)
                } else {
                    showToast(it.message
                            ?: resources.getString(R.string.error_occurred))
                    finish()
                }
            } else {
                showToastRes(R.string.error_occurred)
                finish()
            }
        })
    }

    private fun showReferralModel(referralModel: ReferralGenerationModel?) {
        referralModel?.let {
            // orFalse treats a null flag as not applied, so the input is shown.
            if (referralModel.referralCodeApplied.orFalse())
                hideReferralInput()
            else
                showReferralInput()
            binding.shareReferralCodeTv.text = it.referralCode ?: ""
            val requestOptions = RequestOptions()
            requestOptions.fitCenter()
            requestOptions.placeholder(R.drawable.refer_earn_image)
            // The placeholder stays visible while the campaign image loads, or if it does not
            // load.
            Glide.with(binding.root.context).load(it.CampaignUrl).apply(requestOptions)
                    .into(binding.referImage)
            sharableMessage = it.sharableMessage ?: ""
        }
    }

    private fun showReferralInput() {
        binding.referralCodeEt.visibility = View.VISIBLE
        binding.applyReferralTv.visibility = View.VISIBLE
    }

    private fun hideReferralInput() {
        binding.referralCodeEt.visibility = View.GONE
        binding.applyReferralTv.visibility = View.GONE
    }


    private fun showSuccessDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.congratulations_label_text))
        builder.setMessage(message
                ?: getString(R.string.referral_success_label_text))
        // With cancelable off, back cannot dismiss the dialog, so leaving goes through OK, which
        // finishes the activity.
        builder.setCancelable(false)

        dialog = builder.setPositiveButton(getString(R.string.ok)) { _, _ -> finish() }.create()
        dialog?.show()
    }

    private fun showError(string: String) {
        binding.errorReferralTv.text = string
        binding.errorReferralTv.visibility = View.VISIBLE
    }

    private fun hideError() {
        binding.errorReferralTv.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.generate_button -> {
                shareReferral()
            }
            R.id.apply_referral_tv -> {
                Analytics.GamesEvents.trackApply(getScreenName())
                applyReferral(binding.referralCodeEt.text.toString())
                // The keyboard is hidden after the submit starts, whether or not the code passed
                // the blank check.
                Utility.hideKeyboard(this)
            }
            R.id.close_icon -> {
                Analytics.swAnalytics.screenEvents.trackClose(getScreenName())
                // Goes through onBackPressed so Chartboost can still take the press first.
                onBackPressed()
            }
            else -> super.onClick(v)
        }
    }

    private fun shareReferral() {
        Analytics.GamesEvents.trackShare(getScreenName())
        // The game type is uppercased, for example "trivia" becomes "TRIVIA", and a null game type
        // becomes "".
        Analytics.GamesEvents.trackReferred((gameType ?: "").uppercase())
        if (sharableMessage != null) {
            shareText(sharableMessage ?: "")
        } else {
            showToast(resources.getString(R.string.no_referral_code_message))
        }
    }

    private fun applyReferral(stringCode: String) {
        // Trimming is used only for the blank check, so " AB12 " is submitted with its spaces.
        if (stringCode.trim().isNotEmpty()) {
            submitReferralCode(stringCode)
        } else {
            showError(resources.getString(R.string.error_referral_code))
        }
    }

    private fun submitReferralCode(stringCode: String) {
        // Each tap calls applyReferralCode again and observes the LiveData it returns.
        referralViewModel.applyReferralCode(stringCode, gameType
                ?: "").observe(this, Observer {
            if (it != null) {
                if (it.statusCode == 200) {
                    // lives passes through toIntOrZero before it is tracked together with the
                    // submitted code.
                    trackReferral(gameType ?: "", it.data?.lives.toIntOrZero(),
                            stringCode)
                    hideError()
                    showSuccessDialog(it.message)
                } else {
                    showError(it.message ?: resources.getString(R.string.error_referral_code))
                }
            } else {
                // Unlike a failed share-message request, a null response here keeps the screen
                // open and shows the inline error.
                showError(resources.getString(R.string.error_referral_code))
            }
        })
    }


}
