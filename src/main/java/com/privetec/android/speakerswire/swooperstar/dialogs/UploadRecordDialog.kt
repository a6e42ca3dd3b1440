/*
 * Shows a full-screen dialog that offers the user two choices, record or upload, and passes the
 * chosen action to a PlaybackListener. The listener is stored on the instance by newInstance,
 * while the game id and note text travel in the arguments Bundle. initViews shows the note and
 * sends an analytics event, and the owner can later call showError to display a message in the
 * dialog.
 */
package com.privetec.android.speakerswire.swooperstar.dialogs

import android.os.Bundle
import android.view.View
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.UploadNoteBinding
import com.privetec.android.speakerswire.swooperstar.listener.PlaybackListener
import com.privetec.android.speakerswire.ui.base.BaseDialogFragment

class UploadRecordDialog : BaseDialogFragment<UploadNoteBinding>(
    R.layout.upload_record_dialog,
    R.style.FullScreenDialogFragmentDark
) {
    private var listener: PlaybackListener? = null
    private val TAG = UploadRecordDialog::class.java.simpleName

    companion object {
        fun newInstance(
            listener: PlaybackListener,
            gameId: String?,
            noteForUpload: String?
        ) = UploadRecordDialog().apply {
            // The listener is set directly on the instance, unlike the two strings, which go into
            // the arguments.
            this.listener = listener
            arguments = Bundle().apply {
                putString("GAME_ID", gameId)
                putString("NOTE_FOR_UPLOAD", noteForUpload)
            }
        }
    }

    override fun getScreenName() = TAG

    override fun initViews() {
        binding.recordTv.setOnClickListener(this)
        binding.uploadTv.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
        arguments?.let {
            // A missing note shows the default detail string instead.
            binding.noteUploadDetailTv.text = it.getString("NOTE_FOR_UPLOAD")
                ?: getString(R.string.swooperstar_upload_default_detail)
            // The default covers a missing key, and the later ?: "" also covers a key stored with
            // a null value.
            val gameId = it.getString("GAME_ID", "")
            Analytics.trackEvent(
                "UploadRecordDialog", mapOf(Analytics.gameIdKey to (gameId ?: ""))
            )
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.upload_record_fl -> {
                dismiss()
            }
            R.id.record_tv -> {
                // Disables the record button before notifying the listener, so further taps do
                // nothing; nothing in this class re-enables it.
                binding.recordTv.isEnabled = false
                listener?.onRecordClicked()
            }
            R.id.upload_tv -> {
                listener?.onUploadClicked()
            }
        }
    }

    /**
     * Makes the state text visible and sets its text, and is meant to be called by the owner after
     * a record or upload attempt fails.
     */
    fun showError(errorMessage: String) {
        binding.stateTv.visibility = View.VISIBLE
        binding.stateTv.text = errorMessage
    }
}
