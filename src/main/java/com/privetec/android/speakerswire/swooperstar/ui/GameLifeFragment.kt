/*
 * Shows a game's life page: a countdown of the time left, a title, a how-to-play helper and the
 * player's count of lives. newInstance copies the game model into the argument bundle and keeps
 * the retry listener in a field. initViews reads the bundle back, starts the timer and asks the
 * activity-scoped UserCardViewModel for fresh user data. countDownTimer is shared between
 * initViews, which replaces it, and onDestroy, which cancels it. When the countdown ends, onRetry
 * is called on the listener.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.BingoBaseBinding
import com.privetec.android.speakerswire.games.trivia.viewModel.UserCardViewModel
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.models.trivia.UserCardInfoModel
import com.privetec.android.speakerswire.swooperstar.viewmodels.FaqVideoHelper
import com.privetec.android.speakerswire.swooperstar.listener.RetryListener
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.formatDuration
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.util.toLongOrZero

class GameLifeFragment : BaseFragment() {
    private lateinit var binding: BingoBaseBinding

    /**
     * Set only by newInstance and not kept in the bundle, so a fragment the system recreates
     * leaves it uninitialized and onFinish falls back to the host activity.
     */
    private lateinit var timerCompletionListener: RetryListener
    /**
     * Kept so that a repeated initViews cancels the old timer before starting a new one, and so
     * that onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Held in seconds; the timer multiplies it by 1000.
     */
    private var timeRemaining: Long = 0
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val userCardViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(requireActivity()).get(UserCardViewModel::class.java)
    }
    private val screenName: String = ""


    private val userCardViewModel: UserCardViewModel by userCardViewModelLazy

    override fun getScreenName(): String = screenName

    companion object {
        fun newInstance(
                model: GameInfoModel<SwooperStarGameTypeDetails>?,
                timerCompletionListener: RetryListener
        ): GameLifeFragment {
            val args = Bundle()
            // A null model or time is stored as 0, which makes initViews skip the timer.
            args.putLong("TIME_REMAINING", model?.timeRemaining.toLongOrZero())
            args.putString("LIFE_PAGE_TITLE", model?.gameTypeDetails?.lifePageTitle)
            // These keys must match the ones read back in initViews.
            args.putString("url", model?.bannerDetails?.getBannerImageUrl())
            args.putString("GAME_ID", model?.gameId)
            args.putString("GAME_FAQ_TEXT", model?.gameTypeDetails?.lifePageFaq)
            val fragment = GameLifeFragment()
            fragment.timerCompletionListener = timerCompletionListener
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_life_layout,
                container, false) as BingoBaseBinding
        return binding.root
    }

    override fun initViews() {
        arguments?.let {
            timeRemaining = it.getLong("TIME_REMAINING")
            binding.uploadText.text = it.getString("LIFE_PAGE_TITLE").firstNonNull(context?.getString(R.string.judge_win_game_lifes))
            binding.howToPlay?.model = FaqVideoHelper(requireContext(), it.getString("url"), it.getString("GAME_FAQ_TEXT"))
            binding.howToPlay?.model?.eventLabel = it.getString("GAME_ID") ?: ""
            // eventCategory is set only when the host is the dashboard activity; under any other
            // host it keeps whatever FaqVideoHelper gave it.
            if (this.activity is SwooperStarDashboardActivity) {
                binding.howToPlay?.model?.eventCategory = (this.activity as SwooperStarDashboardActivity).analyticsPage
            }
        }

        // If the time is zero or negative, no timer runs, timeText keeps its layout text and onRetry
        // is never called.
        if (timeRemaining > 0) {
            countDownTimer?.cancel()

            // For example, a timeRemaining of 90 gives a 90000 ms timer that ticks every 1000 ms.
            // Each tick passes the milliseconds left to formatDuration.
            countDownTimer = object : CountDownTimer(timeRemaining * 1000, 1000) {
                override fun onFinish() {
                    // Prefer the listener from newInstance; otherwise use the activity if it
                    // implements RetryListener, and if it doesn't, do nothing.
                    if (::timerCompletionListener.isInitialized) timerCompletionListener.onRetry()
                    else (activity as? RetryListener)?.onRetry()
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.timeText.text = formatDuration(millisUntilFinished, true)
                }

            }.start()
        }

        observeUserInfo()
    }

    private fun observeUserInfo() {
        // Starts a refresh; the result arrives later through userInfoObservable and is handled for
        // as long as this fragment's lifecycle allows.
        userCardViewModel.refreshData("SwooperStar")
        userCardViewModel.userInfoObservable.observe(this) {
            it?.let {
                // Only a 200 status with a non-empty list updates the view, and only the first
                // entry is used. Guests, and users whose lives are null, keep the layout's text.
                if (it.statusCode == 200) {
                    val userCardInfoArrayList = it.data as ArrayList<UserCardInfoModel>
                    if (userCardInfoArrayList.isNotEmpty()) {
                        val userCardInfo = userCardInfoArrayList[0]
                        if (!UserManager.getInstance().isGuest()) {
                            userCardInfo.user?.lives?.let { lives -> binding.lives.text = lives.toString() }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from calling onRetry after the fragment is gone.
        countDownTimer?.cancel()
    }




}
