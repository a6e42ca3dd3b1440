/*
 * Shows the details of one upcoming contest and lets the user turn a start reminder on or off.
 * initViews reads the contest from the arguments set by newInstance and builds the view model
 * through its factory. A live contest is handed to the game screen; any other contest has its
 * image, name, timer and buttons bound. The switch's starting position comes from WorkManager on a
 * background thread. Toggling it schedules reminder work through the view model or cancels it by
 * contest id, and the one countdown timer this fragment owns is cancelled in onDestroy.
 */
package com.privetec.android.speakerswire.games.p2p.contestinfo

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.databinding.GameCardBase
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.createCountDownTimer
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.contestinfo.model.ContestInfoUIModel
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.findTemplateToken
import com.privetec.android.speakerswire.util.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContestGameInfoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view has been created.
     */
    private lateinit var binding: GameCardBase

    private lateinit var viewModel: ContestInfoViewModel
    /**
     * Holds the running countdown so startCountdown can cancel it before replacing it and
     * onDestroy can stop it; it stays null if no timer was created.
     */
    private var countDownTimer: CountDownTimer? = null

    private val tag = ContestGameInfoFragment::class.java.simpleName

    /**
     * Read once, on first use by buildReminderData, then reused for every reminder this fragment
     * instance builds.
     */
    private val isLocalRingerEnabled by lazy { FirebaseConfigManager.isP2pLocalRingerEnabled() }

    override fun getScreenName() = tag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.contest_game_info_fragment, container, false)

        return binding.root
    }

    override fun initViews() {
        // Shows the progress bar and hides the content group until the stored reminder state has
        // been loaded below.
        applyLoadState(UiState.Idle)
        val contest = arguments?.getParcelable<ContestUIModel>("contest")
        // Without a contest there is nothing to show, so the hosting activity is closed.
        if (contest == null) {
            activity?.finish()
            return
        } else {
            // The factory supplies the contest, but a view model already held for this fragment is
            // returned instead of a new one and keeps its first contest.
            viewModel = ViewModelProviders
                .of(this, ContestInfoViewModelFactory(contest))
                .get(ContestInfoViewModel::class.java)
        }
        // A live contest opens the game screen instead; returning here leaves the content hidden
        // and the progress bar shown.
        if (launchLiveGameIfNeeded(contest)) {
            return
        }

        val contestInfoUiModel = viewModel.contestInfo
        bindGameInfo(contestInfoUiModel)

        binding.backBtn.setOnClickListener { goBack() }

        // The WorkManager query blocks on get(), so it runs on the IO dispatcher.
        getLifecycleHelper().launch(Dispatchers.IO) {
            val isEnqueued = WorkManager.getInstance()
                .getWorkInfosByTag(viewModel.contest.contestId)
                .get()
                .filter {
                    // Only pending reminders count, so work that is running, finished or cancelled
                    // leaves the switch off.
                    it.tags.contains(contestInfoUiModel.contestId) &&
                        it.state == WorkInfo.State.ENQUEUED
                }
            // Views may only be changed on the main thread, so the result is applied there.
            withContext(Dispatchers.Main) {
                // The listener is attached only after the stored state is shown, so setting it
                // here does not run updateReminder.
                binding.reminderSwitch.isChecked = isEnqueued.isNotEmpty()
                binding.reminderSwitch.setOnCheckedChangeListener { _, checked ->
                    updateReminder(checked, contestInfoUiModel)

                }
                // The content is revealed only once the switch shows the stored reminder state.
                applyLoadState(UiState.Success.Empty)
            }
        }
    }

    /**
     * Returns true when the contest is live and navigation has started, which tells initViews to
     * stop; a null contest yields false.
     */
    private fun launchLiveGameIfNeeded(contest: ContestUIModel?): Boolean {
        if (contest != null && contest.isLive) {
            GameLandingNavigator.openP2PGame(requireActivity(), contest)
            return true
        }
        return false
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * if enabled fire work manager else cancel it,
     * and track the change
     */
    private fun updateReminder(enabled: Boolean, contestInfo: ContestInfoUIModel) {
        val contest = viewModel.contest
        when {
            // Enabling schedules a one-time worker that is delayed until the game starts. Because
            // the view model enqueues it as unique work with KEEP, turning the switch on again
            // while a reminder is still pending leaves the earlier reminder in place.
            enabled -> {
                val data: Data = buildReminderData(contestInfo)
                Analytics.ContestTabGameInfoEvents.trackRingerEnabled(
                    contest.contestId,
                    contest.contestType
                )
                viewModel.scheduleReminder(
                    data,
                    contestInfo.contestId,
                    contestInfo.gameRemainTimeToStart
                )
            }

            // Turning the switch off cancels the work tagged with the contest id.
            !enabled -> {
                WorkManager.getInstance().cancelAllWorkByTag(contestInfo.contestId)
                Analytics.ContestTabGameInfoEvents.trackRingerDisabled(
                    contest.contestId,
                    contest.contestType
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the fragment is gone.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindActionButton(contestInfo: ContestInfoUIModel) {
        val contest = viewModel.contest
        // The URL is captured when the listener is set, and a click is ignored once the fragment
        // has no activity.
        binding.watchDemoBtn.setOnClickListener {
            activity?.let { showHowToPlayHelp(contestInfo.howToPlayWebUrl, contest.contestType) }
        }
    }

    private fun showHowToPlayHelp(howToPlayWebUrl: String, contestType: String) {
        Analytics.ContestTabGameInfoEvents.trackWatchDemoClicked(contestType)
        Utility.openCustomTab(
            this,
            howToPlayWebUrl,
            getString(R.string.how_to_play_help), 106
        )
    }

    private fun bindGameInfo(contestInfo: ContestInfoUIModel) {
        bindActionButton(contestInfo)

        val imageView = view!!.findViewById<ImageView>(R.id.game_image)
        // With no image URL or no context the image view stays as laid out; otherwise Glide loads
        // the image center-cropped and shows the trivia icon until it arrives.
        contestInfo.imageUrl?.let { imageUrl ->
            context?.let {
                val requestOptions = RequestOptions()
                    .centerCrop()

                    .placeholder(R.drawable.contest_trivia_ic)

                Glide.with(it)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }
        binding.gameName.text = contestInfo.gameName

        // Keeps only the text after the last dollar sign, so "Starts in$05:00" becomes "05:00".
        // Text without one is kept whole, and null text leaves the timer label empty.
        val gameTimerText = contestInfo.remainingTimeText?.split("$")?.last()

        binding.gameTimer.text = gameTimerText

        startCountdown(contestInfo)
    }

    /**
     * Packs the strings and flags that the reminder worker receives as input; the title and body
     * are localized strings formatted with the game name.
     */
    private fun buildReminderData(contestInfo: ContestInfoUIModel): Data {
        return Data.Builder()
            .putString(
                "title",
                getString(R.string.contest_info_title, contestInfo.gameName)
            )
            .putString("body", getString(R.string.contest_info_body, contestInfo.gameName))
            .putString("contestId", contestInfo.contestId)
            .putBoolean("is_ringer_enabled", isLocalRingerEnabled)
            .putString("contestType", viewModel.contest.contestType)
            .putString("GAME_NAME", contestInfo.gameName)
            .build()
    }

    private fun startCountdown(contestInfo: ContestInfoUIModel) {

        // A contest without remaining-time text gets no countdown.
        if (contestInfo.remainingTimeText != null) {
            // Any previous timer is stopped first so that two timers never update the same view.
            countDownTimer?.cancel()
            // A missing template token gives empty text. The timer is started right away and
            // stored, or the field stays null if none was created.
            countDownTimer = binding.gameTimerCountdown.createCountDownTimer(
                text = contestInfo.remainingTimeText.findTemplateToken() ?: "",
                onGameExpire = {

                },
                onGameStart = {

                },
                expireIn = contestInfo.gameRemainTimeToEnd.toLongOrZero(),
                startIn = contestInfo.gameRemainTimeToStart.toLongOrZero()
            )?.start()
        }
    }

    /**
     * Idle shows only the progress bar and a success state shows only the content group; any other
     * state leaves both views as they are.
     */
    private fun applyLoadState(state: UiState) {
        when (state) {
            is UiState.Success -> {
                binding.contestLoadedGrp.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
            }
            is UiState.Idle -> {
                binding.contestLoadedGrp.visibility = View.GONE
                binding.dataLoadingPb.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Stores the contest under the key that initViews reads back; without it the fragment
         * closes its activity.
         */
        fun newInstance(contest: ContestUIModel) = ContestGameInfoFragment().apply {
            arguments = Bundle().apply { putParcelable("contest", contest) }
        }
    }
}
