/*
 * Shows a bottom sheet that offers reminders for a game, either at the given time each day or for
 * all times, and passes the choice to a listener. Tapping outside the content or declining only
 * dismisses the sheet.
 */
package com.privetec.android.speakerswire.games.common

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ReminderDialogBinding
import com.privetec.android.speakerswire.ui.base.BaseBottomSheetDialog

class RemindOptionsDialog(
    mContext: Context,
    private val gameType: String,
    private val gameTime: String,
    private val remindOptionSelectionListener: RemindOptionListener
) :
    BaseBottomSheetDialog<ReminderDialogBinding>(mContext, R.layout.ringer_bottomsheet) {

    override fun getScreenName(): String = ""

    interface RemindOptionListener {
        fun onRemindAt(gameType: String, gameTime: String)
        fun onRemindAll(gameType: String)
    }

    override fun initViews() {
        // The daily option's label is the formatted string with gameTime filled in, and onRemindAt
        // later receives the same gameTime.
        binding.everydayAtTv.text = mContext.getString(R.string.yes_everyday_at, gameTime)
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.dialogContentRv.animation = anim
        // All four views send their clicks to onClick, which tells them apart by id.
        binding.contentFrame.setOnClickListener(this)
        binding.noThanksText.setOnClickListener(this)
        binding.everydayAllText.setOnClickListener(this)
        binding.everydayAtTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v?.id) {
            R.id.content_frame -> {
                dismiss()
            }
            R.id.no_thanks_text -> {
                dismiss()
            }

            // Each reminder choice calls the listener before dismiss, so the listener runs while
            // the dialog is still open.
            R.id.everyday_at_tv ->{
                remindOptionSelectionListener.onRemindAt(gameType, gameTime)
                dismiss()
            }

            R.id.everyday_all_text -> {
                remindOptionSelectionListener.onRemindAll(gameType)
                dismiss()
            }
        }
    }
}
