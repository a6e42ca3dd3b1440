/*
 * Shows the help book as a full-width dialog anchored to the bottom of the screen, with a
 * transparent window background and the fragment_help_book layout. Back or a touch outside closes
 * it. The card-game activity creates it through create and finds it again by its tag, so it is not
 * shown twice.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.a

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ConstraintBaseBinding
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.util.isActivityInvalid

class HelpBookDialogFragment : TriviaDialogFragment() {

    private var cachedViews: HashMap<Int, View>? = null

    private lateinit var binding : ConstraintBaseBinding

    companion object Factory {
        fun create() : HelpBookDialogFragment{
            return HelpBookDialogFragment()
        }
    }

    /**
     * Builds the custom dialog only while the activity is valid and this fragment is added.
     * Otherwise it returns the base dialog, and binding stays unassigned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if(!isActivityInvalid(activity) && isAdded) {
            val inflater = requireActivity().layoutInflater

            val dialog = Dialog(requireContext(), R.style.FullScreenWidthDialogNoMargin).apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setGravity(Gravity.BOTTOM)
            }
            // Inflated with no parent, because setContentView below attaches the root to the
            // dialog window.
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_help_book,
                null,
                false
            )

            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    fun clearViews(){
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
