/*
 * Shows a full-width, bottom-aligned dialog of round stats for either Candy Rush or Teen Patti,
 * picked by the "gameType" argument. onCreateDialog inflates the binding and sets the theme
 * background. onActivityCreated then resolves the activity-scoped GameScoreSource, binds the round
 * model and starts observing it, so binding must exist before that runs. Bucket counts feed three
 * ticker views keyed by bucket id, and points drive the progress animation.
 */
package com.privetec.android.speakerswire.games.candyrush.a

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.CandyRushBaseBinding
import com.privetec.android.speakerswire.games.candyrush.CandyRushController
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.candyrush.viewmodels.RoundStatsViewModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.model.TeenPattiViewModel
import com.privetec.android.speakerswire.games.common.GameScoreSource
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.robinhood.ticker.TickerView

class CandyRushStatsDialog : TriviaDialogFragment() {

    companion object Factory {
        /**
         * The game type goes into the arguments so it survives fragment recreation. "CandyRush"
         * selects the candy view model and background, and any other value falls back to Teen
         * Patti.
         */
        fun newInstance(gameType: String): CandyRushStatsDialog {
            val dialog = CandyRushStatsDialog()
            val args = Bundle()
            args.putString("gameType", gameType)
            dialog.arguments = args
            return dialog
        }
    }


    private lateinit var fragmentVM: RoundStatsViewModel
    private lateinit var binding: CandyRushBaseBinding

    private val tickerViews = HashMap<String, TickerView>()
    private lateinit var statsData: GameScoreSource
    /**
     * Each update replaces this map rather than merging into it. It starts empty, so on the first
     * update every bucket is compared against null.
     */
    private var lastCounts = HashMap<String, Int>() // counts from the last update, by bucket id

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In this case the base dialog is returned without inflating the layout or setting the
        // background image.
        if (isActivityInvalid(activity) || !isAdded) {
            return super.onCreateDialog(savedInstanceState)
        }

        val inflater: LayoutInflater = requireActivity().layoutInflater
        val dialog = Dialog(requireContext(), R.style.FullScreenWidthDialogNoMargin)

        dialog.window?.run {
            // A transparent window lets the layout's own background image show through.
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Inflated with no parent because the dialog takes the root as its content view on the
        // next line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_candy_rush_stats, null, false)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // This needs binding, so it must come after the inflate.
        setThemeImage()
        return dialog
    }

    private fun setThemeImage() {
        if (arguments?.get("gameType") == "CandyRush") {
            binding.background.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_theme_candy_rush_svg))
        } else {
            binding.background.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_theme_card_svg))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
    }


    fun bindViewModel() {
        statsData = resolveStatsData()
        fragmentVM = ViewModelProviders.of(this).get(RoundStatsViewModel::class.java)

        // The round defaults to 1 when it is null. If buildRoundStats returns null, no model is
        // bound and no observers or tickers are set up.
        fragmentVM.buildRoundStats(
                statsData.getPoints(),
                statsData.getScoreBuckets(),
                statsData.getCurrentRound() ?: 1)?.let {
            binding.setModel(it)
            observeCounts()
            observePoints()
            //to init the views
            setupTickers()
        }
    }

    private fun resolveStatsData(): GameScoreSource {
        // Both view models come from the activity, so the dialog reads the same instance the game
        // screen uses. A missing gameType also falls to the Teen Patti branch.
        return when (arguments?.get("gameType")) {
            "CandyRush" -> ViewModelProviders.of(requireActivity()).get(CandyRushViewModel::class.java)
            else -> ViewModelProviders.of(requireActivity()).get(TeenPattiViewModel::class.java)
        }
    }


    private fun setupTickers() {
        statsData.getScoreBuckets()?.let {
            // The first three buckets map to the three tickers in order, so this needs at least
            // three buckets with non-null ids.
            tickerViews[it[0].bucketId!!] = binding.userCountTv1
            tickerViews[it[1].bucketId!!] = binding.userCountTv2
            tickerViews[it[2].bucketId!!] = binding.userCountTv3
        }
        // Limiting the character list to digits makes each ticker scroll through 0 to 9 when a
        // number changes.
        binding.userCountTv1.setCharacterLists("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        binding.userCountTv2.setCharacterLists("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        binding.userCountTv3.setCharacterLists("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        // The hyphen placeholder stays until the first count for that bucket arrives.
        binding.userCountTv1.text = getString(R.string.hyphen2)
        binding.userCountTv2.text = getString(R.string.hyphen2)
        binding.userCountTv3.text = getString(R.string.hyphen2)
    }

    private fun observePoints() {
        statsData.getPoints().observe(this) { points ->
            //performance optimization. Do not need to animate the lottie since the progress is 1
            if (binding.progressLottie.progress in 0.99f..1.00f) return@observe
            val progress = CandyRushController.instance.calculateProgress(points, statsData.getScoreBuckets())
            // The animation plays from its current frame up to the computed progress, which caps
            // it there.
            binding.progressLottie.setMaxProgress(progress)
            binding.progressLottie.playAnimation()
        }
    }

    private fun observeCounts() {
        statsData.getBucketCounts().observe(this) { roundStats ->
            updateCounts(roundStats)
        }
    }

    private fun updateCounts(roundStats: HashMap<String, Int>) {
        changedIds(roundStats).forEach { id ->
            tickerViews[id]?.setText(Utility.formatNumber(roundStats[id]))
        }
        lastCounts = roundStats
    }

    /**
     * Each new key is passed to canSelect with its previous count (null if unseen) and its new
     * count. Keys found only in lastCounts are ignored, and ids without a ticker are skipped by
     * the caller.
     */
    private fun changedIds(map: HashMap<String, Int>): List<String> {
        val ids = arrayListOf<String>()
        map.keys.forEach {
            if (statsData.canSelect(lastCounts[it], map[it])) ids.add(it)
        }
        return ids
    }

}
