/*
 * Shows the videos the player marked as selected in a horizontal list and reports the screen view
 * with the game id and selected video ids. newInstance stores the game id in the arguments and
 * sets the listener, and initViews reads both. A click on the submit view dismisses the dialog and
 * then asks the listener to refresh.
 */
package com.privetec.android.speakerswire.swooperstar.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.swooperstar.SwooperstarGame
import com.privetec.android.speakerswire.databinding.SelectedListBinding
import com.privetec.android.speakerswire.swooperstar.adapters.VideoSubmittedAdapter
import com.privetec.android.speakerswire.swooperstar.listener.RefreshListener
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel
import com.privetec.android.speakerswire.ui.base.BaseDialogFragment

class SubmitEntryDialog : BaseDialogFragment<SelectedListBinding>(R.layout.submit_entry_dialog) {
    private lateinit var videoSubmittedHorizontalAdapter: VideoSubmittedAdapter
    /**
     * Holds only the entries of SwooperstarGame.selectedVideos whose isSelected flag is set, and
     * is handed to the adapter.
     */
    private val selectedVideos = ArrayList<SwooperstarSelectionModel>()
    private var dismissListener: RefreshListener? = null
    override fun getScreenName() = ""

    override fun initViews() {
        // Comma-separated ids of the selected videos, for analytics
        var submittedVideosId = ""
        SwooperstarGame.selectedVideos.forEach {
            if (it.isSelected) {
                selectedVideos.add(it)
                // Each id is followed by a comma, so ids 7 and 9 give "7,9,".
                submittedVideosId += "${it.broadcastId},"
            }
        }
        videoSubmittedHorizontalAdapter = VideoSubmittedAdapter(requireContext(), selectedVideos)
        binding.selectedRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.selectedRv.adapter = videoSubmittedHorizontalAdapter
        binding.rootLayout.setOnClickListener(this)
        // Analytics fires only when arguments are present, and a missing GAME_ID falls back to an
        // empty string.
        if (arguments != null) {
            val gid = arguments?.getString("GAME_ID")
            Analytics.SwooperStarEvents.trackVideoSubmittedScreenShown(gid ?: "", submittedVideosId)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.submit_fl) {
            dismiss()
            // Runs after dismiss, and the refresh is skipped when no listener was set.
            dismissListener?.onRefresh()
        }
    }

    companion object Factory {
        fun newInstance(dialogDismissListener: RefreshListener, gameId: String): SubmitEntryDialog {
            val f = SubmitEntryDialog()
            f.dismissListener = dialogDismissListener
            val args = Bundle()
            args.putString("GAME_ID", gameId)
            f.arguments = args
            return f
        }
    }
}
