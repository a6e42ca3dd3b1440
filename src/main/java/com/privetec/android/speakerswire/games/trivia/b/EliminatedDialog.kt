/*
 * Shows a full-width summary when the player is eliminated: the score as correct answers over the
 * question count, and a grid of result icons for each question. newInstance puts the question
 * count into the arguments. The answer states and life-used index come from the TriviaViewModel
 * shared with the hosting activity. Tapping continue records an analytics event and calls the
 * optional listener. A dismissal without that tap records the same event.
 */
package com.privetec.android.speakerswire.games.trivia.b

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ReportUserLayoutBinding
import com.privetec.android.speakerswire.games.trivia.a.QuestionResultAdapter
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel
import com.privetec.android.speakerswire.util.getActivity

class EliminatedDialog : TriviaDialogFragment() {
    private lateinit var viewModel: TriviaViewModel
    private lateinit var binding: ReportUserLayoutBinding

    private var listener: Listener? = null
    /**
     * Set only by the continue button, so onDismiss can tell that tap from other dismissals and
     * avoid tracking the event twice.
     */
    private var confirmed = false

    fun setDismissListener(listener: Listener?) {
        this.listener = listener
    }

    fun getListener(): Listener? {
        return listener
    }

    /**
     * Only inflates and attaches the layout; onActivityCreated runs later and fills it, so binding
     * must be assigned here first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialog: Dialog = Dialog(activity, R.style.FullScreenWidthDialogWithMargin)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_eleminated, null, false)
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments exist only when the dialog was made through newInstance; otherwise the !!
        // throws.
        val args = arguments!!
        val noOfQuestions = args.getInt(Factory.NO_OF_QUESTIONS)
        // Scoped to the activity, so this reads the same TriviaViewModel instance the activity
        // holds.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(TriviaViewModel::class.java)
        var count = 0
        val answerStates = viewModel.answerStates
        val lifeUsedIndex = viewModel.lifeUsedIndex
        // Count the questions answered correctly (answer state 2)
        for (i in 0 until answerStates.size()) {
            if (answerStates.valueAt(i).answerState == 2) {
                count++
            }
        }
        // Example: three correct answers out of ten questions shows 3/10.
        binding.reportLabel.text = String.format("%s/%s", count, noOfQuestions)
        binding.recyclerView.layoutManager =
            GridLayoutManager(activity, noOfQuestions / 2)
        val questionsAdapter: QuestionResultAdapter = QuestionResultAdapter(requireActivity().getActivity())
        binding.recyclerView.adapter = questionsAdapter
        // The question count, not the number of stored states, sets the number of icons, so
        // unanswered questions still appear.
        questionsAdapter.setData(answerStates, lifeUsedIndex, noOfQuestions)
        binding.continueWatch.setOnClickListener {
            confirmed = true
            Analytics.TriviaEvents.trackContinueWatching()
            // The listener is optional; when none is set, the tap only records analytics and sets
            // confirmed.
            getListener()?.onConfirm()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            Analytics.TriviaEvents.trackContinueWatching()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener {
        fun onConfirm()
    }

    companion object Factory {
        private const val NO_OF_QUESTIONS = "noOfQuestions"
        /**
         * The count goes into the arguments bundle, so it is restored if the fragment is
         * recreated.
         */
        fun newInstance(noOfQuestions: Int): EliminatedDialog {
            val fragment: EliminatedDialog = EliminatedDialog()
            val args: Bundle = Bundle().apply { putInt(NO_OF_QUESTIONS, noOfQuestions) }
            fragment.arguments = args
            return fragment
        }
    }

}
