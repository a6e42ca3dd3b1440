/*
 * Shows a scratch-card reward screen. onCreate hides the content root, subscribes to the view
 * model's reward LiveData and asks it to fetch. The first state to arrive reveals the root through
 * bindState. A WithRewardData state is drawn by bindCard, which picks one of three layouts from
 * the reward status string, while any other state closes the screen. The listener's no-argument
 * a() override asks the view model to claim the reward and swaps the swipe hint for the
 * call-to-action button, which finishes the activity when tapped.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ScratchRewardUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.RewardScratchViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.views.RoundedTextView
import `in`.codeshuffle.scratchcardlayout.a.a_2
import `in`.codeshuffle.scratchcardlayout.ui.ScratchCardLayout

/**
 * Allows a visual representation of all the card states e.g. active/claimed etc.
 */
class RewardScratchActivity : BaseActivity() {

    private val screenName = "RewardScratchActivity"

    /**
     * Lazy creation delays the lookup until first use in onCreate, after the activity is attached;
     * ViewModelProviders.of(this) scopes the instance to this activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(RewardScratchViewModel::class.java)
    }

    override fun getScreenName(): String {
        return screenName
    }
    companion object {
        /**
         * The explicit intent carries no extras, so what the screen shows comes only from the view
         * model's fetch.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, RewardScratchActivity::class.java))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // hideSystemUi() runs only when focus is gained and isImmersive() is false; losing focus
        // changes nothing.
        if (hasFocus && !isImmersive()) {
            hideSystemUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_scratch)
        val contentRoot = findViewById<ConstraintLayout>(R.id.root)
        // The root stays hidden until bindState receives a state, so the unbound layout is never
        // shown.
        contentRoot.visibility = View.GONE
        // Registering the observer before fetchReward() means the fetched state reaches bindState,
        // and delivery stops with this activity's lifecycle.
        viewModel.reward.observe(this, Observer { state -> bindState(state) })
        viewModel.fetchReward()
        findViewById<ScratchCardLayout>(R.id.scratchCard).setScratchListener(object : a_2 {
            // The override claims the reward, then shows the call-to-action button and hides both
            // swipe hints so the user can leave.
            override fun a() {
                viewModel.claimReward()
                val cta = findViewById<RoundedTextView>(R.id.cta)
                cta.visibility = View.VISIBLE
                val swipe = findViewById<ImageView>(R.id.swipe)
                swipe.visibility = View.GONE
                val swipeText = findViewById<TextView>(R.id.swipe_text)
                swipeText.visibility = View.GONE
            }

            // Both this and the b() override are left empty; they exist only to satisfy the
            // listener type.
            override fun a(layout: ScratchCardLayout?, progress: Int) {

            }

            override fun b() {

            }
        })
        // Tapping the button closes the screen in every layout bindCard can produce.
        findViewById<RoundedTextView>(R.id.cta).setOnClickListener { finish() }
    }

    fun bindState(state: UiState) {
        val contentRoot = findViewById<ConstraintLayout>(R.id.root)
        // The root is revealed even for non-data states, just before finish() is called.
        contentRoot.visibility = View.VISIBLE
        when (state) {
            is RewardScratchViewModel.WithRewardData -> bindCard(state.data)
            else -> {
                finish()
            }
        }
    }

    private fun bindCard(card: ScratchRewardUIModel) {
        val cta = findViewById<RoundedTextView>(R.id.cta)
        cta.text = card.cta
        // Status is matched against exact strings; any value other than the two listed falls
        // through to the scratchable layout.
        when (card.rewardStatus) {
            "CLAIMED" -> {
                findViewById<ScratchCardLayout>(R.id.scratchCard).visibility = View.GONE
                findViewById<ImageView>(R.id.swipe).visibility = View.GONE
                findViewById<TextView>(R.id.swipe_text).visibility = View.GONE
                findViewById<RoundedTextView>(R.id.cta).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.alreadyRedemed).visibility = View.VISIBLE
                // card.icon is used as a drawable resource id, and ContextCompat.getDrawable
                // throws if it does not name a resource.
                findViewById<ImageView>(R.id.alreadyRedemed_icon).setImageDrawable(ContextCompat.getDrawable(this, card.icon))
                // In this layout the title shows the currency and the description shows the card
                // title.
                findViewById<TextView>(R.id.alreadyRedemed_title).text = card.currency
                findViewById<TextView>(R.id.alreadyRedemed_desc).text = card.title
            }
            "REWARD_NOT_AVAILABLE" -> {
                findViewById<ScratchCardLayout>(R.id.scratchCard).visibility = View.GONE
                findViewById<ImageView>(R.id.swipe).visibility = View.GONE
                findViewById<TextView>(R.id.swipe_text).visibility = View.GONE
                // The continue string replaces the card.cta text set above.
                findViewById<RoundedTextView>(R.id.cta).text = getString(R.string.continue_text)
                findViewById<RoundedTextView>(R.id.cta).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.alreadyRedemed).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.alreadyRedemed_icon).setImageDrawable(ContextCompat.getDrawable(this, card.icon))
                findViewById<TextView>(R.id.alreadyRedemed_title).visibility = View.GONE
                findViewById<TextView>(R.id.alreadyRedemed_desc).text = getString(R.string.reward_not_available)
            }
            else -> {
                // The card is still scratchable, so the button stays hidden until the scratch
                // listener reveals it.
                findViewById<ScratchCardLayout>(R.id.scratchCard).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.alreadyRedemed).visibility = View.GONE
                findViewById<RoundedTextView>(R.id.cta).visibility = View.GONE
                findViewById<ImageView>(R.id.swipe).visibility = View.VISIBLE
                findViewById<TextView>(R.id.swipe_text).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.scratchCard_icon).setImageDrawable(ContextCompat.getDrawable(this, card.icon))
                findViewById<TextView>(R.id.scratchCard_title).text = card.currency
                findViewById<TextView>(R.id.scratchCard_desc).text = card.title
                // For TRYAGAIN the currency title is hidden, leaving only the icon and
                // description.
                if(card.currencyType == "TRYAGAIN"){
                    findViewById<TextView>(R.id.scratchCard_title).visibility = View.GONE
                }
            }
        }
    }
}
