/*
 * Shows the guest sign-in screen. Tapping the social sign-in view records a login or sign-up
 * analytics event tagged with this screen's name. The PAGE_TYPE argument decides both the screen
 * name and the options menu: only "PAGE_TYPE_PROFILE" yields "ProfileLogin" and inflates
 * menu_guest. Any other value, or no arguments at all, gives an empty name and no extra menu
 * items.
 */
package com.privetec.android.speakerswire.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.SocialSignInBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.setOnClick

class GuestFragment : BaseFragment() {
    override fun initViews() {
        // Without this, onCreateOptionsMenu is never called, and the guest menu never appears.
        setHasOptionsMenu(true)
        binding.socialSignInView.setOnClick {
            Analytics.swAnalytics.LoginEvents().trackLogInSignUp(getScreenName())
        }
    }

    private lateinit var binding: SocialSignInBaseBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest, container, false)
        return binding.root
    }

    override fun getScreenName(): String {
        // For example, with no arguments the lookup is null, nothing matches, and the screen name
        // is "".
        when (arguments?.getString("PAGE_TYPE")) {
            "PAGE_TYPE_PROFILE" -> {
                return "ProfileLogin"
            }
        }
        return ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Uses the same page-type check as getScreenName, so the menu appears only on the profile
        // login screen.
        when (arguments?.getString("PAGE_TYPE")) {
            "PAGE_TYPE_PROFILE" -> {
                inflater.inflate(R.menu.menu_guest, menu)
            }
        }

    }

    companion object {

    }
}
