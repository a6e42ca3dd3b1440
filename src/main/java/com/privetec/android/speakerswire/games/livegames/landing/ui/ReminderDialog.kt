/*
 * Shows a bottom sheet where the user picks reminder tags for one game type and saves the choice
 * as tag subscriptions. newInstance stores the game type in the arguments. onActivityCreated reads
 * it, gets the activity-scoped view model and calls setUpViews, which wires the two-column grid
 * and the buttons, observes the tag list and starts the load. Each delivered list drives
 * updateState. Toggles flip isAdded on the tag models, and the done button turns the adapter's
 * current list into subscribe and unsubscribe sets.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.GamesEvents
import com.privetec.android.speakerswire.analytics3.updateUATags
import com.privetec.android.speakerswire.databinding.RemindersBaseBinding
import com.privetec.android.speakerswire.games.common.support.getRingerOptinKey
import com.privetec.android.speakerswire.games.reminder.ReminderListener
import com.privetec.android.speakerswire.games.reminder.adapter.ReminderAdapter as ReminderTagAdapter
import com.privetec.android.speakerswire.games.reminder.models.ReminderTagUiModel
import com.privetec.android.speakerswire.games.livegames.landing.ReminderBottomSheetViewModel
import com.privetec.android.speakerswire.games.livegames.landing.view.GridSpacingDecoration
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.util.logError
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ReminderDialog : BottomSheetDialogFragment(), View.OnClickListener, ReminderListener {

    private val tag = "Ringer_Dialog"
    private lateinit var binding: RemindersBaseBinding
    private lateinit var viewModel: ReminderBottomSheetViewModel
    /**
     * saveReminders reads the tag list back from this adapter, so the adapter's list is the state
     * that gets saved.
     */
    private val adapter: ReminderTagAdapter by lazy { ReminderTagAdapter() }
    /**
     * Set in onActivityCreated before setUpViews runs; fetchReminders and saveReminders both
     * depend on it.
     */
    private lateinit var gameType: String

    companion object {
        private const val ARG_GAME_TYPE = "game_type"
        /**
         * The game type travels in the arguments bundle, which the framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(gameType: String): ReminderDialog = ReminderDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_GAME_TYPE, gameType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder, container, false)
        return binding.getRoot()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the view model and its tag data outlive this dialog and are
        // shared with other users in the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(ReminderBottomSheetViewModel::class.java)
        // A missing argument and an empty string both become "", and the sheet closes without
        // loading anything.
        gameType = arguments?.getString(ARG_GAME_TYPE, "") ?: ""
        if (gameType.isEmpty()) {
            dismiss()
            return
        }
        setUpViews()
    }

    fun setUpViews() {
        adapter.listener = this
        binding.remindersList.adapter = adapter
        binding.remindersList.layoutManager = GridLayoutManager(activity, 2)
        val horizontalSpacing = resources.getDimension(R.dimen.reminder_item_horizontal_spacing).toInt()
        binding.remindersList.addItemDecoration(GridSpacingDecoration(horizontalSpacing))
        binding.doneButton.setOnClickListener(this)
        binding.retryButton.setOnClickListener(this)
        // Registered before fetchReminders so the load's result reaches this observer. A null list
        // is ignored. An empty list is shown as a network error with a retry button. A non-empty
        // list replaces the adapter's contents and refreshes the whole grid.
        viewModel.getTags().observe(this, Observer<ArrayList<ReminderTagUiModel>> {
            it?.let {
                if(it.isEmpty()) updateState(UiState.Failure.NetworkError)
                else {
                    updateState(UiState.Success.Empty)
                    adapter.setTagList(it)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        fetchReminders()
    }


    private fun fetchReminders() {
        // Idle shows only the progress bar until the observer reports a result.
        updateState(UiState.Idle)
        viewModel.loadReminderTags(gameType)
    }

    override fun onClick(view: View?) {
        // Any other view id is ignored.
        when (view?.id) {
            R.id.done_btn -> saveReminders()
            R.id.retry_btn -> fetchReminders()
        }
    }

    /**
     * Each tag lands in exactly one set by its isAdded flag, and the map records On or Off. For
     * example, A added and B not gives subscribe {A}, unsubscribe {B} and map {A=On, B=Off}. If
     * two models share a uaTag with different flags, that tag ends up in both sets, and the map
     * keeps the later one.
     */
    private fun saveReminders() {
        val uaDetailedTags = HashMap<String, String>()
        val subscribe = HashSet<String>()
        val unsubscribe = HashSet<String>()
        adapter.getTagList().forEach {
            if(it.isAdded) {
                subscribe.add(it.uaTag)
                uaDetailedTags[it.uaTag] = "On"
            }
            else {
                unsubscribe.add(it.uaTag)
                uaDetailedTags[it.uaTag] = "Off"
            }
        }
        // When a key is returned for this game type, it is always unsubscribed, whatever the
        // toggles say.
        val ringerOptinKey = getRingerOptinKey(gameType)
        ringerOptinKey?.run { unsubscribe.add(ringerOptinKey) }
        // A failed tag update is logged and the sheet stays open; tracking and dismiss run only on
        // success.
        try {
            updateUATags(subscribe, unsubscribe)
            GamesEvents.trackRingerOpted(gameType, uaDetailedTags)
            dismiss()
        } catch (e: Exception) {
            e.logError()
        }
    }

    /**
     * The flag is flipped on the passed model itself, then the adapter is told to redraw that tag.
     */
    override fun onTagToggled(uiModel: ReminderTagUiModel) {
        uiModel.isAdded = !uiModel.isAdded
        adapter.updateTag(uiModel)
    }

    // Shows the list, the error views or the progress bar depending on the load state
    private fun updateState(status: UiState) {
        // Any other UiState leaves the current visibility untouched.
        when (status) {
            is UiState.Success.Empty -> {
                binding.remindersList.visibility = VISIBLE
                binding.doneButton.visibility = VISIBLE
                binding.tutorialMessage.visibility = VISIBLE
                binding.loadingProgress.visibility = GONE
                binding.errorText.visibility = GONE
                binding.retryButton.visibility = GONE
            }
            is UiState.Failure -> {
                binding.remindersList.visibility = GONE
                binding.doneButton.visibility = GONE
                binding.tutorialMessage.visibility = GONE
                binding.loadingProgress.visibility = GONE
                binding.errorText.visibility = VISIBLE
                binding.retryButton.visibility = VISIBLE
            }
            is UiState.Idle -> {
                binding.remindersList.visibility = GONE
                binding.doneButton.visibility = GONE
                binding.tutorialMessage.visibility = GONE
                binding.loadingProgress.visibility = VISIBLE
                binding.errorText.visibility = GONE
                binding.retryButton.visibility = GONE
            }
            else -> {}
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
