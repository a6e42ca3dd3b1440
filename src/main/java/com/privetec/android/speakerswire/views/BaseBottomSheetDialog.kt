/*
 * Base for bottom-sheet dialogs that all use BottomSheetDialogTheme. Once the activity exists, the
 * dialog window is made unfocusable; when the dialog shows, the flag is cleared and the host
 * activity's system UI visibility flags are copied onto the dialog's decor view. This keeps the
 * dialog's bars matching the activity's.
 */
package com.privetec.android.speakerswire.views

import android.os.Bundle
import android.view.WindowManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment

abstract class BaseBottomSheetDialog : BaseBottomSheetDialogFragment() {

    companion object {
    }

    private var viewCache: HashMap<Any, Any>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both the dialog and its window may be null, so every later step uses safe calls and
        // quietly does nothing in that case.
        val window = dialog?.window
        // Keep the dialog unfocusable until shown so it does not reset the activity's system UI visibility
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // Runs only once the window is on screen, so focus and input come back after the
        // visibility reset has been avoided.
        dialog?.setOnShowListener {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            activity?.let { activity ->
                window?.decorView?.systemUiVisibility = activity.window.decorView.systemUiVisibility
            }
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
