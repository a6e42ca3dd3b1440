/*
 * Base for trivia dialogs. It keeps each dialog unfocusable until it appears, then copies the host
 * activity's system UI visibility onto the dialog window, and it offers a dismiss callback that
 * runs once.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.privetec.android.speakerswire.helper.BaseDialogFragment

abstract class TriviaDialogFragment: BaseDialogFragment() {

    private var dismissListener: DismissListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window = dialog?.window
        // Keep the dialog unfocusable until shown so the system UI flags of the host activity are not reset
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog?.setOnShowListener {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // If the fragment has detached, focus is still restored but the visibility copy is
            // skipped.
            val activity = activity ?: return@setOnShowListener
            window?.decorView?.systemUiVisibility =
                activity.window.decorView.systemUiVisibility
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
        // Cleared after firing, so each registered listener runs at most once and is not retained
        // afterwards.
        dismissListener = null
    }

    fun setDismissListener(dialogDismissListener: DismissListener) {
        this.dismissListener = dialogDismissListener
    }
    interface DismissListener {
        fun onDismissed()
    }

}
