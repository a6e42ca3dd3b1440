/*
 * Bottom sheet that asks the user to confirm removing one broadcast of a game. Cancel only logs a
 * cancel event and closes. Remove starts the deletion through BroadcastRepository, logs a confirm
 * event and closes. Both analytics calls use the same event name resource, with the game id and
 * the broadcast id as a string.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.content.Context
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ConfirmRemoveBinding
import com.privetec.android.speakerswire.repo.BroadcastRepository
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.ui.base.BaseBottomSheetDialog
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalListener
import com.privetec.android.speakerswire.util.getSimpleClassName

/**
 * gameId is used only for analytics, while broadcastDetail supplies the id both for the delete
 * call and for logging.
 */
class VideoRemoveConfirmationDialog(context: Context, private val broadcastDetail: SwooperstarBroadcastDetail, private val gameId: String) : BaseBottomSheetDialog<ConfirmRemoveBinding>(context, R.layout.video_remove_confirmation) {
    override fun getScreenName() = this.getSimpleClassName()

    override fun initViews() {
        // Cancel makes no repository call; it only tracks the click before dismissal.
        binding.cancelText.setOnClickListener {
            mContext.getString(R.string.submit_video_analytic).let { eventName ->
                Analytics.SwooperStarEvents.trackRemoveVideoCancelClicked(eventName, gameId, broadcastDetail.id.toString())
            }
            dismiss()
        }

        binding.removeText.setOnClickListener {
            // The dialog's context must implement SignalListener, or this cast throws. The
            // dialog closes right away without waiting for the delete result.
            BroadcastRepository.instance.deleteBroadcast(broadcastDetail.id, mContext as SignalListener)
            mContext.getString(R.string.submit_video_analytic).let { eventName ->
                Analytics.SwooperStarEvents.trackRemoveVideoConfirmClicked(eventName, gameId, broadcastDetail.id.toString())
            }
            dismiss()
        }
    }
}
