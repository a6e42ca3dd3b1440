/*
 * Hosts a TransactionsFragment in the container of the marketplace layout, and keeps the window
 * immersive whenever it regains focus.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.activity

import android.os.Bundle

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.liveGameDashboard.contests.TransactionsFragment
import com.privetec.android.speakerswire.ui.base.BaseActivity

class P2PTransactionActivity:BaseActivity() {

    private val screenTag = P2PTransactionActivity::class.java.simpleName
    override fun getScreenName(): String
            = screenTag


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.marketplace_activity)

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // it, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, TransactionsFragment.newInstance()).commitNow()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !isImmersive()) {
            hideSystemUi()
        }
    }
}
