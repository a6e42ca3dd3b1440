/*
 * Hosts the game-info screen for one contest. createIntent packs a ContestUIModel under the
 * "contest" extra. On first creation only, onCreate reads that extra back and places
 * ContestGameInfoFragment in the container, and it finishes at once if the extra is absent. On
 * recreation the fragment manager restores the fragment already attached, so onCreate adds no
 * second copy.
 */
package com.privetec.android.speakerswire.games.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.contestinfo.ContestGameInfoFragment
import com.privetec.android.speakerswire.ui.base.BaseActivity

class ContestGameInfoActivity : BaseActivity() {
    /**
     * The screen name is a fixed string that differs from the class name, so renaming the class
     * does not change what is reported.
     */
    override fun getScreenName() = "ContestTabGameInfoActivity"

    companion object {

        fun createIntent(context: Context, contest: ContestUIModel): Intent {
            return Intent(context, ContestGameInfoActivity::class.java)
                .also { it.putExtra("contest", contest) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contest_game_info_activity)
        if (savedInstanceState == null) {
            val contestUIModel = intent.getParcelableExtra<ContestUIModel>("contest")
            if (contestUIModel != null) {
                // commitNow runs the transaction synchronously, so the fragment is attached before
                // onCreate returns.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        ContestGameInfoFragment.newInstance(contestUIModel)
                    )
                    .commitNow()
            } else {
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The system bars are hidden again each time the window regains focus, but only while
        // isImmersive is false.
        if (hasFocus && !isImmersive) {
            hideSystemUi()
        }
    }
}
