package com.privetec.android.speakerswire.games.common

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ChallengeBaseBinding
import com.privetec.android.speakerswire.games.common.models.GameRingerModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.util.NotificationUtil

/**
 * Rings when a game type the user follows goes live, showing that game's "is calling" message and
 * logo, until the user accepts or declines. Accepting opens the live games tab on that game type.
 * The heartbeat skips this screen (UserRepository).
 */
class GameRingerActivity : BaseActivity() {

    override fun getScreenName() = "GameRingerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameType = intent.getStringExtra("GAME_TYPE").orEmpty()
        val binding = DataBindingUtil.setContentView<ChallengeBaseBinding>(this, R.layout.game_ringer_activity)
        binding.setModel(GameRingerModel.forGameType(gameType))
        binding.acceptButton.setOnClickListener {
            startActivity(HomeActivity.createIntent(this, 0, gameType))
            finish()
        }
        binding.declineButton.setOnClickListener { finish() }
        NotificationUtil.startRingtoneService(this)
    }

    override fun onDestroy() {
        NotificationUtil.stopRingtoneService(this)
        super.onDestroy()
    }
}
