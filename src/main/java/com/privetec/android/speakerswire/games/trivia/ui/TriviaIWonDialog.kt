/*
 * Shows the winner dialog for the currency and winner passed in as arguments, and lets the user
 * share a screenshot of it with a message. The activity-scoped view model turns the winner into
 * the UI model bound to the layout and loads the share text. A share tap uses the cached message
 * when one is present. Otherwise it shows a progress bar, flags the request and asks the view
 * model, and the observer finishes the share when the reply arrives. Sharing hides the buttons,
 * captures the view, saves a cropped image on the IO dispatcher and hands the message and file to
 * the activity.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.databinding.IWonBaseBinding
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel
import com.privetec.android.speakerswire.games.trivia.viewModel.IWonViewModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.models.trivia.WinnerModel
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.shareMessage
import com.privetec.android.speakerswire.util.toDoubleOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TriviaIWonDialog: TriviaDialogFragment(), View.OnClickListener {
    private lateinit var binding: IWonBaseBinding
    private lateinit var iwonViewModel: IWonViewModel
    private lateinit var currency: String
    private lateinit var winnerUiModel: WinnerUiModel
    private var winnerModel: WinnerModel? = null
    private var shareMessageModel: ShareMessageModel? = null
    /**
     * Set only by a tap that starts a fetch, so an emission with no pending tap only fills the
     * cache.
     */
    private var shareRequested = false

    companion object {
        /**
         * The winner is stored under the key winnerUiModel, and onCreateDialog must read it back
         * with that same key.
         */
        fun newInstance(currency: String, data: WinnerModel): TriviaIWonDialog {
            val args = Bundle()
            args.putString("currency", currency)
            args.putParcelable("winnerUiModel", data)
            val fragment = TriviaIWonDialog()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialog = Dialog(requireActivity(), R.style.FullScreenWidthDialogWithMargin)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iwon, null, false)
        dialog.setContentView(binding.root)
        // Back presses and outside touches do not dismiss the dialog; only the close handler calls
        // dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.closeImage.setOnClickListener(this)
        binding.shareText.setOnClickListener(this)
        // Scoped to the activity, so this view model and its loaded share message outlive the
        // dialog.
        iwonViewModel = ViewModelProviders.of(requireActivity()).get(IWonViewModel::class.java)
        observeShareMessage()
        arguments?.let {
            // A missing currency becomes an empty string, so the field is always assigned when
            // arguments exist.
            currency = it.getString("currency","") ?: ""
            winnerModel = it.getParcelable("winnerUiModel")
        }
        iwonViewModel.currencyCode = currency
        binding.setViewModel(iwonViewModel)
        // Runs after currency is read, because the conversion needs it.
        winnerUiModel = iwonViewModel.winnerNwModelToUiModelTransformer(currency,winnerModel)
        binding.setCommonModel(winnerUiModel)
        return dialog
    }
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.close_iwon_iv -> {
                dismiss()
            }
            R.id.share_iwon_tvf -> {
                onShareClicked()
            }
        }
    }

    private fun observeShareMessage() {
        // Every emission hides the progress bar; a share starts only for the reply to a fetch
        // started by a tap.
        iwonViewModel.shareMessageModel.observe(this, Observer {
            this.shareMessageModel = it?.data
            binding.progressBar.visibility = View.INVISIBLE
            binding.shareText.visibility = View.VISIBLE
            if (shareRequested) {
                shareRequested = false
                renderShareMessage(shareMessageModel)
            }
        })
    }

    private fun onShareClicked() {
        TriviaEvents.trackShare()
        // A message already delivered by the observer is used directly, without another fetch.
        if (shareMessageModel != null) {
            renderShareMessage(shareMessageModel)
        } else {
            binding.shareText.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            shareRequested = true
            iwonViewModel.getShareMessage("triviaWinnerShareMessage")
        }
    }

    private fun renderShareMessage(shareModel: ShareMessageModel?) {
        var shareMessage: String
        // The fetched template is used only if it has both a message and a url and the message
        // contains the url placeholder; otherwise the bundled default text is used.
        if (shareModel != null && !shareModel.message.isNullOrEmpty() && !shareModel.url.isNullOrEmpty() && shareModel.message.contains(
                "\${url}"
            )
        ) {
            // Format fills in the currency and the balance first; placeholders are replaced after.
            shareMessage = String.format(shareModel.message, currency, winnerModel?.balance.toDoubleOrZero())
            // For example, the template "Won %s %.2f ${url}" with currency USD and balance 12.5
            // becomes "Won USD 12.50 ${url}" before the url is substituted; a null balance formats
            // as zero.
            shareMessage = shareMessage.replace("\${url}", shareModel.url)
            // A missing paramMap or referralCode entry replaces the placeholder with nothing.
            shareMessage = shareMessage.replace("\${referralCode}", shareModel.paramMap?.get("referralCode") ?: "")
            shareScreenshotWithMessage(shareMessage)
        } else {
            shareMessage = getString(R.string.trivia_default_iwon_message)
            // The default text is formatted with the same two arguments, currency first and then
            // the balance as a double.
            shareMessage = String.format(shareMessage, currency, winnerModel?.balance.toDoubleOrZero())
            shareScreenshotWithMessage(shareMessage)
        }
    }

    private fun shareScreenshotWithMessage(shareMessage: String) {
        scope.launch {
            // Hide the buttons so they are not part of the screenshot
            this@TriviaIWonDialog.binding.closeImage.visibility = View.INVISIBLE
            binding.shareText.visibility = View.INVISIBLE

            val width = resources.getDimension(R.dimen.d32).toInt()
            // The crop is sized from a dimension resource, with the height half the width; for
            // example, a 100 px dimension gives 100 by 50.
            val height = width / 2

            val imageBitmap = BitmapUtil.captureView(binding.root)
            // The buttons are shown again right after the capture, before the slower file write.
            this@TriviaIWonDialog.binding.closeImage.visibility = View.VISIBLE
            binding.shareText.visibility = View.VISIBLE

            val shareUrl = withContext(Dispatchers.IO) {
                // Only the file write moves to the IO dispatcher; its result is the image location
                // passed to the share.
                BitmapUtil.saveCroppedBitmap(binding.root.context, imageBitmap, width, height, width, height)
            }
            // Skipped if the fragment is no longer attached to an activity once the save
            // completes.
            activity?.run{
                shareMessage(shareMessage, shareUrl)
            }
        }
    }

}
