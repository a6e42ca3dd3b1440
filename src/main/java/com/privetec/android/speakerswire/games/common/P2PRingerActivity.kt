package com.privetec.android.speakerswire.games.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.util.NotificationUtil

/**
 * Rings when a registered contest starts, until the user joins or closes it. Joining opens the
 * contests tab of the home screen on the tab and contest type the reminder was set for.
 */
class P2PRingerActivity : BaseActivity() {

    override fun getScreenName() = "P2PRingerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p2p_ringer_activity)
        findViewById<TextView>(R.id.game_name).text = intent.getStringExtra("GAME_NAME")
        findViewById<View>(R.id.join_btn).setOnClickListener { join() }
        findViewById<View>(R.id.close_iv).setOnClickListener { finish() }
        NotificationUtil.startRingtoneService(this)
    }

    private fun join() {
        // Tab 2 of the home screen holds the contests.
        startActivity(HomeActivity.createContestIntent(this, 2, intent.getStringExtra("CONTEST_TAB") ?: "MyContest",
                intent.getStringExtra("CONTEST_TYPE")))
        finish()
    }

    override fun onDestroy() {
        NotificationUtil.stopRingtoneService(this)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, flags: Int, contestType: String, tab: String, gameName: String?) {
            context.startActivity(Intent(context, P2PRingerActivity::class.java)
                    .addFlags(flags)
                    .putExtra("CONTEST_TYPE", contestType)
                    .putExtra("CONTEST_TAB", tab)
                    .putExtra("GAME_NAME", gameName))
        }
    }
}
