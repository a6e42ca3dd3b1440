/*
 * Shows the social sign-in prompt for guests on a leaderboard screen. newInstance stores the page
 * name under "gameType", onCreateView inflates the layout into binding, and initViews later reads
 * that argument back to set the sign-in widget's event name.
 */
package com.privetec.android.speakerswire.games.common.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractSocialLoginBinding
import com.privetec.android.speakerswire.games.common.support.getLeaderboardEventName
import com.privetec.android.speakerswire.ui.base.BaseFragment

class LeaderboardGuestLoginFragment : BaseFragment() {
    override fun getScreenName(): String {
        return screenName
    }

    /**
     * Always empty, so getScreenName reports an empty screen name.
     */
    private val screenName: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set only in onCreateView, so initViews must not run before the view is created, or the
     * lateinit access throws.
     */
    private lateinit var binding: AbstractSocialLoginBinding

    companion object Factory {
        fun newInstance(page: String): LeaderboardGuestLoginFragment {
            val fragment = LeaderboardGuestLoginFragment()
            val args = Bundle()
            args.putString("gameType", page)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater,
                R.layout.leaderboard_guest_login_fragment, container, false)

        return binding.root
    }

    override fun initViews(){
        binding.socialSignIn?.hideLoginPrompts()
        // If the "gameType" argument is missing, an empty string is passed to
        // getLeaderboardEventName.
        binding.socialSignIn?.setScreenName(getLeaderboardEventName(arguments?.getString("gameType") ?: ""))
    }
}
