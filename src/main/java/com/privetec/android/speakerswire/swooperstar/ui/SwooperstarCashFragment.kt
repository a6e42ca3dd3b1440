/*
 * Shows the SwooperStar cash page: it reads a game model from the fragment arguments, binds prize
 * labels and an FAQ helper, counts down the submission time into tv2, and opens cash-out when the
 * title or tv2 is tapped. newInstance must build the fragment so that initViews finds the model in
 * its arguments. The timer and both click handlers share gameInfo. The timer calls its completion
 * listener when it ends and is cancelled in onDestroy.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.content.Intent
import com.privetec.android.speakerswire.ui.dialogs.CreateProfileDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.SwooperStarBaseBinding
import com.privetec.android.speakerswire.games.trivia.ui.TriviaCashOutActivity
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.swooperstar.listener.RetryListener
import com.privetec.android.speakerswire.swooperstar.viewmodels.FaqVideoHelper
import com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.formatDuration
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.toLongOrZero

class SwooperstarCashFragment : BaseFragment() {

    private lateinit var binding: SwooperStarBaseBinding
    private var gameInfo: GameInfoModel<SwooperStarGameTypeDetails>? = null
    private var countDownTimer: CountDownTimer? = null
    private val tag = SwooperstarCashFragment::class.java.simpleName
    /**
     * Set only in newInstance and never saved in the bundle, so a fragment the system recreates
     * has it uninitialized.
     */
    private lateinit var timerCompletionListener: RetryListener

    override fun getScreenName(): String = tag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_layout, container, false)
        return binding.root
    }

    override fun initViews() {
        arguments?.let {
            gameInfo = it.getParcelable("GAME_INFO_MODEL")
        }
        // Details and currency symbol are passed as they are, so both may be null when no model
        // arrived.
        binding.setModel(PrizeLabels(requireContext(), gameInfo?.gameTypeDetails, gameInfo?.currency?.symbolUnicode))
        // When the model has no cashPageFaq, the text falls back to the game_cash_detail_txt
        // string.
        binding.howToLayout?.model = FaqVideoHelper(requireContext(), gameInfo?.bannerDetails?.getBannerImageUrl(), gameInfo?.gameTypeDetails?.cashPageFaq
                ?: getString(R.string.game_cash_detail_txt))
        binding.howToLayout?.model?.eventLabel = gameInfo?.gameId ?: ""
        if(activity is SwooperStarDashboardActivity){
            // The analytics category is set only under SwooperStarDashboardActivity; other hosts
            // leave the helper's own value.
            binding.howToLayout?.model?.eventCategory=(activity as SwooperStarDashboardActivity).analyticsPage

        }
        // The submission countdown only applies before the game or broadcast has started
        if((gameInfo?.gameState!= "GAME_STARTED" && (gameInfo?.gameState!= "BROADCAST_STARTED") && ((gameInfo?.gameTypeDetails?.submissionEndTime==null) || (gameInfo?.gameTypeDetails?.submissionEndTime!=0L)))){
            // With no positive remaining time, tv2 keeps whatever text the layout gave it, because
            // this inner check has no else.
            if(gameInfo?.gameTypeDetails?.submissionEndRemainingTime.toLongOrZero()>0){
                // Drops any earlier timer so a second initViews run does not leave two timers
                // writing to tv2.
                countDownTimer?.cancel()
                // The remaining time is read as seconds and turned into milliseconds, ticking once
                // a second; for example, 90 becomes 90000 ms, so tv2 updates about every second
                // for 90 seconds.
                countDownTimer = object : CountDownTimer(gameInfo?.gameTypeDetails?.submissionEndRemainingTime
                        .toLongOrZero() * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tv2.text = (formatDuration(millisUntilFinished, true))
                    }

                    override fun onFinish() {
                        // Countdown expiry is handed to the listener supplied in newInstance, or to
                        // the host activity when the pager restored this page without one.
                        if (::timerCompletionListener.isInitialized) timerCompletionListener.onRetry()
                        else (activity as? RetryListener)?.onRetry()
                    }

                }
                countDownTimer?.start()
            }
        } else {
            // Reached once the game or broadcast has started, or when submissionEndTime is exactly
            // 0L.
            binding.tv2.text="--"
        }
        // Title and tv2 run the same action; the click is tracked after startCashOut, so guest
        // taps are counted too.
        binding.title.setOnClickListener {
            startCashOut()
            if(activity is SwooperStarDashboardActivity){
                Analytics.SwooperStarEvents.trackCashOutClicked((activity as SwooperStarDashboardActivity).analyticsPage,gameInfo?.gameId?:"")
            }
        }
        binding.tv2.setOnClickListener {
            startCashOut()
            if(activity is SwooperStarDashboardActivity){
                Analytics.SwooperStarEvents.trackCashOutClicked((activity as SwooperStarDashboardActivity).analyticsPage,gameInfo?.gameId?:"")
            }
        }

    }

    /**
     * Guests only get the create-profile dialog and return early; signed-in users go to
     * TriviaCashOutActivity.
     */
    private fun startCashOut() {
        val userManager = UserManager.getInstance()
        if (userManager.isGuest()) {
            context?.let {
                CreateProfileDialog(it, "SwooperstarCash").show()
            }
            return
        }
        val intent = Intent(activity, TriviaCashOutActivity::class.java).apply {
            putExtra("currency_code", gameInfo?.currency?.code ?: "")
            putExtra("GAME_TYPE", "SwooperStar")
        }
        // The request goes through the activity with code 103, so the host activity receives the
        // result, not this fragment.
        activity?.startActivityForResult(intent, 103)
    }

    /**
     * Cancelling here stops further ticks and keeps onFinish from firing for a fragment that is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        /**
         * The model goes into arguments under the key initViews reads; the listener is held only
         * as a field.
         */
        fun newInstance(model: GameInfoModel<SwooperStarGameTypeDetails>?, timerCompletionListener: RetryListener): SwooperstarCashFragment {
            val bundle = Bundle().apply {
                putParcelable("GAME_INFO_MODEL", model)
            }
            return SwooperstarCashFragment().apply {
                this.timerCompletionListener = timerCompletionListener
                arguments = bundle
            }
        }
    }


}
