/*
 * Shows a yes/no dialog whose title, button labels and optional placeholder image come from the
 * arguments bundle built by newInstance. The whole view is inflated and filled inside
 * onCreateDialog. Button taps go to the Listener set through setListener; neither click handler
 * here dismisses the dialog, so closing it is left to the listener or host.
 */
package com.privetec.android.speakerswire.games.trivia.b

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ConfirmDialogLayoutBinding
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.util.capitalize

class TwoChoiceDialog : TriviaDialogFragment() {

    /**
     * Read when a button is clicked, not when the dialog is built, so setListener works before or
     * after the dialog is shown.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments exist only when the dialog was made through newInstance; otherwise the !!
        // throws.
        val args = arguments!!

        val inflater = requireActivity().layoutInflater;

        val dialog = Dialog(activity);
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val binding = DataBindingUtil.inflate<ConfirmDialogLayoutBinding>(inflater, R.layout.dialog_two_choices, null, false)
        dialog.setContentView(binding.root)

        binding.title.text =  args.getString(Factory.PARAM_TITLE);
        // Both button labels pass through capitalize before display, while the title is shown as
        // given.
        binding.no.text = capitalize(args.getString(Factory.PARAM_NO));
        binding.yes.text = capitalize(args.getString(Factory.PARAM_YES))
        // The image is only ever made visible here; when the flag is false, it keeps the
        // visibility set in the layout.
        if (args.getBoolean(Factory.PARAM_SHOW_IMAGE)) {
            binding.placeholderImage.visibility = View.VISIBLE
        }

        binding.yes.setOnClickListener {
            listener?.onYes()
        }

        binding.no.setOnClickListener {
            listener?.onNo()
        }

        return dialog
    }

    fun setListener(dialogClickListener: Listener) {
        listener = dialogClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        private const val PARAM_TITLE = "title";
        private const val PARAM_YES = "yes";
        private const val PARAM_NO = "no";
        private const val PARAM_SHOW_IMAGE = "show_image";

        /**
         * showImage defaults to false, so a plain dialog needs only the three strings.
         */
        fun newInstance(title: String, yes: String, no: String, showImage: Boolean = false): TwoChoiceDialog {

            val fragment = TwoChoiceDialog();
            val args: Bundle = Bundle().apply {
                putString(PARAM_TITLE, title);
                putString(PARAM_YES, yes);
                putString(PARAM_NO, no);
                putBoolean(PARAM_SHOW_IMAGE, showImage);
            }
            fragment.arguments = args

            return fragment;
        }
    }

    interface Listener {
        fun onYes();
        fun onNo();
    }
}
