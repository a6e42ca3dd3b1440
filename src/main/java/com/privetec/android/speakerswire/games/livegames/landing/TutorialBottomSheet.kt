/*
 * Shows a tutorial bottom sheet for a live game. newInstance stores an optional game type and a
 * start time as arguments. onCreateView reads them to fill in the start-time message and pick the
 * game art. One button simply dismisses the sheet. The other dismisses it, logs an analytics event
 * and opens the game's how-to-play page in a custom tab, but only when a game type is present.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.TutorialBinding
import com.privetec.android.speakerswire.games.common.support.getHowToPlayUrl
import com.privetec.android.speakerswire.util.formatTimeAndDate
import com.privetec.android.speakerswire.util.Utility

class TutorialBottomSheet: BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; the click listeners and onClick read it, so they work only after
     * inflation.
     */
    private lateinit var binding: TutorialBinding

    companion object FACTORY {
        fun newInstance(gameType: String?, startTime: Long): TutorialBottomSheet {
            return TutorialBottomSheet().apply {
                arguments = Bundle().apply {
                    // A null game type is left out, so both the art change and the tutorial link
                    // are later skipped.
                    gameType?.let { putString("GAME_TYPE", it) }
                    putLong("START_TIME",startTime)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false)
        arguments?.let{
            // START_TIME is taken as seconds and multiplied by 1000 before formatting; a missing
            // key reads as 0.
            val date = formatTimeAndDate(it.getLong("START_TIME")*1000)
            binding.tutorialMessage.text = String.format(getString(R.string.tutorial_game_start_time),date)
            it.getString("GAME_TYPE")?.let {type->
                binding.gameTypeArt.setBackgroundResource(getGameBackgroundRes(type))
            }
        }
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding.tutorialBtn.setOnClickListener(this)
        binding.gotItTv.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by id; a null view or any other id does nothing.
        when (view?.id){
            binding.tutorialBtn.id ->{
                onTutorialButtonClicked()
            }
            binding.gotItTv.id ->{
                dismiss()
            }
        }
    }

    private fun onTutorialButtonClicked() {
        dismiss()
        arguments?.let {
            // Without a game type the sheet just closes, with no event and no page.
            it.getString("GAME_TYPE")?.let{
                gameType ->
                Analytics.LiveGamesEvents.trackTutorialClicked(gameType)
                showHowToPlayHelp(gameType)
            }
        }
    }

    private fun showHowToPlayHelp(gameType: String){
        val url = getHowToPlayUrl(gameType, requireContext())
        Utility.openCustomTab(
            this, url, getString(R.string.how_to_play_help), 106
        )
    }

    private fun getGameBackgroundRes(gameType: String): Int {
        // Matching is exact and case-sensitive; any other name falls back to the generic tutorial
        // art.
        return when (gameType) {
            "Trivia" -> R.drawable.ic_trivia_game_art
            "CandyRush" -> R.drawable.ic_candykrack_game_art
            "SwooperStar" -> R.drawable.ic_swooperstar_game_art
            "Bingo" -> R.drawable.ic_bingo_game_art
            "CardsGame" -> R.drawable.ic_teenpatti_game_art
            else -> R.drawable.ic_tutorial
        }
    }
}
