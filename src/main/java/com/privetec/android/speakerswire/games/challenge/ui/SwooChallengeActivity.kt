package com.privetec.android.speakerswire.games.challenge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.games.challenge.adapter.ChallengeAdapter
import com.privetec.android.speakerswire.games.challenge.viewholders.ReferEarnListener
import com.privetec.android.speakerswire.games.challenge.viewmodels.ChallengeViewModel
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.ui.base.BaseActivity

/**
 * Swoo challenges page: balance and lives stats, the title, one card per challenge and the
 * refer-and-earn row, in the order ChallengeMapper builds them.
 */
class SwooChallengeActivity : BaseActivity(), ReferEarnListener {

    private val adapter = ChallengeAdapter()

    override fun getScreenName(): String = "SwooChallenges"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        adapter.referEarnClickListener = this
        // The refer-and-earn row shows only for a user with a referral code.
        adapter.referralCode = UserManager.getInstance().user?.referralCode
        setContentView(list)
        val viewModel = ViewModelProviders.of(this).get(ChallengeViewModel::class.java)
        // A null list means the response lacked a required part; the list is attached only once
        // there are items, since the adapter cannot count an empty list.
        viewModel.challengeModels.observe(this, Observer { items ->
            if (items != null) {
                adapter.items = items
                list.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.loadChallengeModels()
    }

    override fun onReferEarnClicked() {
        GameLandingNavigator.openReferral(this)
    }

    companion object {
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, SwooChallengeActivity::class.java).putExtra("SOURCE", source)
    }
}
