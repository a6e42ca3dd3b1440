/*
 * Offers social sign-in to guests in a bottom sheet, which GameLandingNavigator shows in place of
 * guest-gated screens. It inflates the login layout and hides its label and message. It then
 * registers itself both as the click listener for the got-it text and as the option callback of
 * the embedded SocialSignInView, and either event closes the sheet.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.LoginBaseBinding
import com.privetec.android.speakerswire.ui.social.SocialSignInView

class SocialLoginBottomSheet : BottomSheetDialogFragment(), View.OnClickListener, SocialSignInView.OnSignInOptionListener {
    
    private lateinit var binding : LoginBaseBinding

    companion object {
        fun create() : SocialLoginBottomSheet {
            return SocialLoginBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_login_bottom_sheet, container, false)

        // Hides the layout's generic login label and the sign-in view's own message, leaving only
        // the sign-in options and the got-it text.
        binding.loginLabel.visibility = View.GONE
        binding.socialSignIn.hideLoginMessage()
        // Registers the sheet for option callbacks, which arrive in onOptionSelected.
        binding.socialSignIn.setCallbackListener(this)
        bindClickListeners(this)
        return binding.root
    }

    private fun bindClickListeners(listener: View.OnClickListener) {
        binding.gotItText.setOnClickListener(listener)
    }

    override fun onClick(v: View?) {
        // A single listener is shared, so the click is matched by view id; clicks from any other
        // view are ignored.
        if (v?.id == binding.gotItText.id) {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes the sheet as soon as the sign-in view reports a chosen option.
     */
    override fun onOptionSelected() {
        dismiss()
    }
}
