/*
 * Shows a bottom sheet that runs a four-second progress countdown and then registers the user for
 * a contest unless they cancel first. newInstance puts the contest into the arguments, and
 * onActivityCreated reads it back and starts ProgressTimer. When the timer finishes it calls
 * register, which sends the repository result to onRegisterSuccess or showError. Every stage
 * redraws the sheet through updateRegisterState. On success, balances are cached and a ContestInfo
 * row is stored off the main thread, and after a one-second pause the sheet closes and the contest
 * opens.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.databinding.ProgressCancelBinding
import com.privetec.android.speakerswire.db.dao.ProfileDao
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openContest
import com.privetec.android.speakerswire.games.liveGameDashboard.state.RegisterType
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.statusLabel
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalancesNwModel
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment
import com.privetec.android.speakerswire.models.ContestInfo
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.isActivityInvalid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameRegisterDialog : BaseBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Reads the outer contest field when it finishes, so contest must already be set from the
     * arguments by then; onFinish fills the bar and starts registration.
     */
    inner class ProgressTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            cancel()
            binding.progressBar.progress = 100
            register(contest.contestId)
        }

        override fun onTick(millis: Long) {
            // elapsed time as a percentage of the whole duration
            val progressValue = ((duration - millis) / (duration / 100)).toInt()
            // With duration 4000 the divisor is 40, so a tick at 3000 ms remaining shows (4000 -
            // 3000) / 40 = 25; Long division drops any remainder.
            binding.progressBar.progress = progressValue
        }
    }

    private var timer: CountDownTimer? = null
    /**
     * Total countdown in milliseconds; it is also the base for the percentage in onTick.
     */
    private val duration: Long = 4000

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding: ProgressCancelBinding

    private lateinit var contest: ContestUIModel
    /**
     * Fetched from the application database when the fragment is built; onRegisterSuccess uses it
     * to record that the contest was joined.
     */
    private val repository: ProfileDao = SpeakerswireApplication.instance.appDatabase.profileDao()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_register, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initial matches none of the specific branches, so it takes the else branch, which leaves
        // the cancel button visible during the countdown.
        updateRegisterState(RegisterType.Initial)

        arguments?.let { args ->
            val parcelable: ContestUIModel? = args.getParcelable(ARG_CONTEST)
            if (parcelable != null) contest = parcelable else dismissSafely()

            // Ticks every 200 ms; the timer is kept in a field so dismiss can stop it before it
            // reaches register.
            timer = ProgressTimer(duration, 200).also { it.start() }

            // Logs the cancellation with the contest's status label before closing; closing
            // cancels the timer, so no registration request is sent.
            binding.cancelView.setOnClickListener {
                val gameState = statusLabel(contest.statusCode)
                Analytics.ContestEvents.trackGameRegistrationCancelled(contest.contestType, contest.contestId, gameState)
                dismissSafely()
            }

            binding.crossIcon.setOnClickListener { dismissSafely() }
        } ?: dismissSafely()
    }

    override fun dismiss() {
        if (isActivityInvalid(activity)) return
        super.dismiss()
        // Cancelling after super.dismiss stops a running countdown from firing register once the
        // sheet is gone.
        timer?.cancel()
    }

    /**
     * Hides the cancel button at once, and the request runs in scope; an error's message may be
     * null, which showError handles.
     */
    fun register(contestId: String) {
        updateRegisterState(RegisterType.Loading)
        scope.launch {
            when (val result = ContestRepository.instance.registerGame(contestId)) {
                is RepoResult.Success -> onRegisterSuccess(result.response.data)
                is RepoResult.Error -> showError(result.exception.message)
            }
        }
    }

    /**
     * Register("") shows the tick and logs success. The IO block caches the balances, stores the
     * contest as joined, and waits one second so the tick stays on screen. It dismisses and opens
     * the contest only if the fragment still has a context.
     */
    private fun onRegisterSuccess(nmBalances: VirtualBalancesNwModel?) {
        updateRegisterState(RegisterType.Register(""))
        scope.launch {
            withContext(Dispatchers.IO) {
                ContestRepository.instance.cacheBalances(nmBalances)
                val contestInfo = ContestInfo(contest.contestId, contest.statusCode, true)
                repository.insert(contestInfo)
                delay(1000)
            }
            context?.let {
                dismissSafely()
                openContest(it, contest, "GameRegistrationDialog")
            }
        }
    }

    private fun showError(errMessage: String?) {
        context?.let {
            // Falls back to the generic failure string when the exception carries no message.
            val errorMessage = (if (errMessage == null) it.getString(R.string.fail_register_msg) else errMessage)
            val gameState = statusLabel(contest.statusCode)
            Analytics.ContestEvents.trackGameRegistrationFailed(contest.contestType, contest.contestId, gameState, errorMessage)
            updateRegisterState(RegisterType.Fail(errorMessage))
        }
    }

    /**
     * Register and Fail call requireContext, which throws if the fragment is detached, and they
     * read contest, so they must run after it is assigned.
     */
    fun updateRegisterState(registerType: RegisterType) {
        when (registerType) {
            is RegisterType.Loading -> {
                binding.progressText.setText(R.string.registering_for_game)
                binding.cancel.visibility = View.INVISIBLE
            }

            is RegisterType.Register -> {
                binding.crossIcon.setImageResource(R.drawable.ic_tick_svg)
                binding.progressText.setText(R.string.registered_for_game)
                binding.cancel.visibility = View.INVISIBLE
                binding.cross.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_gradient_green)
                binding.cross.visibility = View.VISIBLE
                val gameState = statusLabel(contest.statusCode)
                Analytics.ContestEvents.trackGameRegistrationSuccessful(contest.contestType, contest.contestId, gameState)
            }

            is RegisterType.Fail -> {
                binding.crossIcon.setImageResource(R.drawable.ic_cross)
                binding.progressText.setText(registerType.message)
                binding.cancel.visibility = View.INVISIBLE
                binding.cross.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_gradient_red)
                binding.cross.visibility = View.VISIBLE
            }

            // waiting for the countdown: registration can still be cancelled
            else -> {
                binding.progressText.setText(R.string.registering_for_game)
                binding.cancel.visibility = View.VISIBLE
            }
        }
    }

    private fun dismissSafely() {
        // Skips dismissing when the activity is finishing or destroyed, or when the fragment state
        // is already saved, where a dismiss would otherwise throw.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed && !isStateSaved) {
            dismiss()
        }
    }

    companion object {
        const val ARG_CONTEST = "contest"

        /**
         * Stores the contest as a Parcelable under ARG_CONTEST, the key onActivityCreated reads.
         */
        fun newInstance(contest: ContestUIModel): GameRegisterDialog {
            return GameRegisterDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONTEST, contest) }
            }
        }
    }
}
