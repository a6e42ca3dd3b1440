/*
 * Hosts the live games screen by setting its layout and placing a LiveGamesFragment in the
 * container view.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privetec.android.speakerswire.R

class LiveGamesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_games_activity)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LiveGamesFragment.newInstance())
                .commit()
        }
    }
}
