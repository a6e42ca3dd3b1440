/*
 * Shows the numbers of a bingo call sequence in a cancelable dialog pinned near the top of the
 * screen, and marks called numbers as the game advances. newInstance stores the sequence, the
 * current position and the bundle size. onActivityCreated reads them, wires up the list, seeds the
 * adapter, and then subscribes to the activity-scoped BingoViewModel so that each emitted index is
 * passed to markCalled. The adapter is lazy and takes bundleSize when it is built, so bundleSize
 * must be assigned before the adapter is first accessed.
 */
package com.privetec.android.speakerswire.games.bingo.claim

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.databinding.CrownDetailBinding
import com.privetec.android.speakerswire.games.bingo.b.SequenceHistoryAdapter
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.helper.DividerDecoration
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.getColoredDrawable
import com.privetec.android.speakerswire.util.observe

class NumberHistoryDialog : TriviaDialogFragment() {

    private var currentIndex: Int = 0
    private var bundleSize: Int = 0
    private lateinit var binding: CrownDetailBinding
    private lateinit var viewModel: BingoViewModel

    private val adapter: SequenceHistoryAdapter by lazy {
        // bundleSize is captured only at first access; later changes to the field do not reach the
        // adapter.
        SequenceHistoryAdapter(requireContext(), bundleSize)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val inflater = activity.layoutInflater
        val dialog = Dialog(activity, R.style.FullScreenWidthDialogWithMargin)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window.setGravity(Gravity.TOP)
        val wlp = dialog.window.attributes
        // With Gravity.TOP, this pushes the window 150 pixels down from the top edge.
        wlp.y = 150
        dialog.window.attributes = wlp
        binding = DataBindingUtil.inflate<CrownDetailBinding>(
                inflater,
                R.layout.dialog_number_history,
                null,
                false
        )

        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        binding.crossImage.setOnClickListener { dismiss() }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            val sequence = args.getIntegerArrayList("sequenceToFollow")
            currentIndex = args.getInt("currentIndex")
            bundleSize = args.getInt("bundle_size")
            // This is the adapter's first access and it runs after bundleSize is set, so the
            // adapter is built with the real size. If arguments are absent, the first access comes
            // from the observer below, and the adapter is built with bundleSize 0.
            setupViews()
            adapter.applySequence(sequence, currentIndex)
        }
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(BingoViewModel::class.java)
        // Every value emitted after subscribing is forwarded to markCalled.
        viewModel.indexLiveData.observe(this) { number ->
            adapter.markCalled(number)
        }
    }

    private fun setupViews() {
        // With no item animator, row changes are applied in place without change animations.
        binding.gridList.itemAnimator = null
        // A transparent ColorDrawable is passed as the fallback for the divider drawable.
        val greyDivider = context?.getColoredDrawable(R.drawable.divider_black).firstNonNull(
                ColorDrawable(Color.TRANSPARENT)
        )
        binding.gridList.adapter = adapter
        binding.gridList.addItemDecoration(
                DividerDecoration(
                        greyDivider,
                        greyDivider,
                        10
                )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends a trivia-entered event with an empty parameter map each time the dialog is
        // dismissed.
        TriviaEvents.trackTriviaEntered(hashMapOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
                sequence: ArrayList<Int>,
                currentIndex: Int,
                bundleSize: Int = 60
        ): NumberHistoryDialog {
            val fragment = NumberHistoryDialog()
            val args = Bundle()
            args.putInt("currentIndex", currentIndex)
            args.putInt("bundle_size", bundleSize)
            args.putIntegerArrayList("sequenceToFollow", sequence)
            fragment.arguments = args
            return fragment
        }
    }


}
