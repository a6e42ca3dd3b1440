/*
 * Hosts the marketplace flow in one container and swaps between the marketplace, success and
 * failure fragments in response to ResultCallback events. onCreate reads an opening flag and a
 * wallet balance from the intent and shows P2PMarketplaceFragment on first creation. After that,
 * child screens report through onResult, whose tag picks a screen number. showFragment turns that
 * number into a new fragment and gives it the event Bundle as its arguments. The fragment field
 * keeps the fragment most recently chosen.
 */
package com.privetec.android.speakerswire.games.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.payment.SuccessFragment
import com.privetec.android.speakerswire.payment.TransactionFailureFragment as TransactionFailure
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.isProdEnvironment

class MarketplaceActivity : BaseActivity(), ResultCallback {
    companion object {

        fun createIntent(context: Context): Intent = Intent(context, MarketplaceActivity::class.java)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    private var fragment: Fragment? = null
    private val activityName: String = MarketplaceActivity::class.java.simpleName


    override fun getScreenName(): String = activityName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isProdEnvironment().not())
            finish()

        setContentView(R.layout.marketplace_activity)

        // Missing extras default to an empty flag and a balance of 0.0, the same values
        // showFragment passes when it rebuilds the marketplace for screen 3.
        val flagOpeningActivity = intent.getStringExtra("FLAG_OPENING_ACTIVITY") ?: ""
        val walletBalance = intent.getDoubleExtra("WALLET_BALANCE", 0.0)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    P2PMarketplaceFragment.newInstance(flagOpeningActivity, walletBalance)
                )
                .commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && !isImmersive) {
            hideSystemUi()
        }
    }

    override fun onResult(event: Any?, tag: String) {
        // A tag outside these three matches no branch and is ignored, so no screen change happens.
        when (tag) {
            "TRANSACTION_FAILURE" -> showFragment(2, event)
            "TRANSACTION_SUCCESS" -> showFragment(1, event)
            "MARKETPLACE_FRAGMENT" -> showFragment(3, event)
        }
    }

    /**
     * Screen 1 is success, 2 is failure and 3 is the marketplace. Any other number leaves fragment
     * at its previous value, and the block below would then replace that same fragment into the
     * container again.
     */
    private fun showFragment(screen: Int, event: Any?) {
        when (screen) {

            1 -> {
                fragment = SuccessFragment.newInstance()
                // A non-null event must be a Bundle or the cast throws ClassCastException.
                // Assigning it replaces the fragment's arguments object as a whole, and the same
                // holds in the other two branches.
                event?.let {
                    (fragment as SuccessFragment).arguments = event as Bundle
                }
            }
            2 -> {
                fragment = TransactionFailure.newInstance()
                event?.let {
                    (fragment as TransactionFailure).arguments = event as Bundle
                }
            }
            3 -> {
                fragment = P2PMarketplaceFragment.newInstance("", 0.0)
                event?.let { (fragment as P2PMarketplaceFragment).arguments = event as Bundle }
            }
        }
        Utility.hideKeyboard(this)

        fragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, it)
            // The commit is skipped once the activity is finishing, so no fragment is swapped into
            // a closing screen.
            if (!isFinishing) fragmentTransaction.commit()
        }
    }

}
