/*
 * Shows a full-width, centred feedback dialog that cannot be cancelled by back press or outside
 * touch. It copies four string arguments into a FeedbackViewModel and shows a loading state until
 * the view model's model or item list arrives; a null from either closes the dialog. Items fill a
 * FeedbackAdapter with this fragment as its listener, so row sentiment changes flow back into the
 * view model. Submitting sends the typed message and, on success, shows either a thank-you note or
 * the app rating prompt before dismissing.
 */
package com.privetec.android.speakerswire.feedback

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.FeedbackBaseBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.FeedbackArgsModel
import com.privetec.android.speakerswire.helper.BaseDialogFragment
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.AppRater
import com.privetec.android.speakerswire.util.isActivityInvalid
import kotlinx.coroutines.launch

class FeedbackDialogFragment : BaseDialogFragment(), View.OnClickListener,
        FeedbackItemListener {
    private val adapter by lazy { FeedbackAdapter() }
    private lateinit var binding: FeedbackBaseBinding
    private lateinit var feedbackViewModel: FeedbackViewModel

    companion object {
        fun newInstance(args: FeedbackArgsModel): FeedbackDialogFragment {
            return newInstance(args.type, args.subType, args.id, args.languageCode)
        }

        /**
         * These keys are the ones initView reads back into the view model, so a renamed key must
         * change on both sides.
         */
        fun newInstance(type: String, subType: String, id: String, languageCode: String): FeedbackDialogFragment {
            val frag = FeedbackDialogFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("sub_type", subType)
            bundle.putString("id", id)
            bundle.putString("language_code", languageCode)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On this path initView is skipped, so the binding and the view model observers are never
        // set up.
        if (isActivityInvalid(activity) || !isAdded) return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity!!, R.style.FullScreenWidthDialogWithMargin)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //make dialog itself in center
        dialog.window!!.setGravity(Gravity.CENTER)
        binding = DataBindingUtil.inflate(activity!!.layoutInflater, R.layout.fragment_feedback, null, false)

        initView()

        dialog.setContentView(binding.root)
        // With both cancel routes off, the dialog closes only through dismiss calls, such as
        // cancel, a successful submit or a null load.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initView() {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        feedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel::class.java)
        arguments?.let {
            feedbackViewModel.type = it.getString("type")
            feedbackViewModel.subType = it.getString("sub_type")
            feedbackViewModel.languageCode = it.getString("language_code")
            feedbackViewModel.id = it.getString("id")
        }
        // Loading stays visible until one of the two LiveData sources below delivers a non-null
        // value.
        binding.setShowLoading(true)

        // A null model or item list is treated as a failed load and closes the dialog.
        feedbackViewModel.feedbackModel.observe(this) {
            if (it != null) {
                binding.setModel(it)
                binding.setShowLoading(false)
            } else
                dismiss()
        }
        feedbackViewModel.feedbackItems.observe(this) {
            if (it != null) {
                // The adapter's lateinit fields are filled before it is attached, so they are
                // ready when the RecyclerView first asks for counts or holders.
                adapter.data = it
                adapter.likeDislikeSentimentListener = this
                binding.feedbackRv.adapter = adapter
                binding.feedbackRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.setShowLoading(false)
            } else
                dismiss()
        }

        // consume clicks on this view
        binding.view1.setOnClickListener { }

        // The fetch's results reach the UI through the two observers above, not through a return
        // value.
        scope.launch {
            feedbackViewModel.getFeedbackModelItems()
        }

        binding.title.setOnClickListener(this)
        binding.tv1.setOnClickListener(this)
    }

    /**
     * Only views with the id cancel_tv or submit_tv do anything here; any other click falls
     * through the when.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_tv -> {
                Analytics.FeedbackEvents.trackCancel()
                dismiss()
            }
            R.id.submit_tv -> {
                Analytics.FeedbackEvents.trackSubmit()
                scope.launch {
                    binding.setShowLoading(true)
                    val message = binding.messageEt.text.toString()
                    // Loading is cleared whatever the outcome, but the dialog stays open when
                    // submitFeedback returns false, so the message remains for another try.
                    val isSubmitted = feedbackViewModel.submitFeedback(message)
                    binding.setShowLoading(false)
                    if (isSubmitted) {
                        // The received event fires only when no like or dislike was chosen, and it
                        // reports comments as Yes for any non-blank message.
                        if (feedbackViewModel.hasNoLikeOrDislike())
                            Analytics.FeedbackEvents.trackFeedbackReceived(mapOf("comments" to if (message.isBlank()) "No" else "Yes"))
                        // Neutral or disliked feedback gets the thank-you note. Otherwise the rate
                        // prompt appears unless the IS_APP_RATED preference is already true.
                        if (feedbackViewModel.hasNeutralOrDislikedSentiment()) {
                            showThankYouDialog()
                        } else if (!AppPreferences.getBoolean("IS_APP_RATED", false)) {
                            AppRater.showRateDialog(requireActivity())
                        }
                        dismiss()
                    }
                }
            }
        }

    }

    /**
     * Row holders reach this through the listener set on the adapter, and it passes the item id
     * and sentiment to the view model.
     */
    override fun onSentimentChanged(id: String, sentiment: Int) {
        feedbackViewModel.putSentimentValue(id, sentiment)
    }

    /**
     * The note is built from the activity rather than from this fragment's dialog, so the dismiss
     * that follows it in onClick does not close it.
     */
    private fun showThankYouDialog() {
        if (isActivityInvalid(activity)) return
        val builder = AlertDialog.Builder(activity!!)

        val dialogView = layoutInflater.inflate(R.layout.view_thank_you_for_feedback, null)
        val okTv = dialogView.findViewById<View>(R.id.ok_tv) as TextView

        builder.setCancelable(true)
        builder.setView(dialogView)
        val dialog = builder.create()
        okTv.setOnClickListener {
            // The dialog is cancelable, so it may already be closed, for example by a back press,
            // when OK is tapped.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
