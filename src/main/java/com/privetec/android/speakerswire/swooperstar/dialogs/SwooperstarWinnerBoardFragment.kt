/*
 * Shows a game's winner board in a dialog and lets the user share the result. initViews reads the
 * parcelled winner model and game id from the arguments, fills a horizontal winners list and the
 * reward text, and starts observing the view model's share-message result. A share tap asks the
 * view model for a message keyed by whether the user won. Each result then fills the placeholders
 * in the message, or falls back to a localized default, and shares it with a logo image that is
 * written to a file off the main thread.
 */
package com.privetec.android.speakerswire.swooperstar.dialogs

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.WinnersBinding2
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.swooperstar.adapters.WinnerAdapter
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarWinnerModel
import com.privetec.android.speakerswire.swooperstar.models.WinnerModel
import com.privetec.android.speakerswire.swooperstar.viewmodel.SwooperStarBroadcastViewModel
import com.privetec.android.speakerswire.ui.base.BaseDialogFragment
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.shareMessage
import com.privetec.android.speakerswire.util.toDoubleOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwooperstarWinnerBoardFragment :
    BaseDialogFragment<WinnersBinding2>(R.layout.swooperstar_winnerboard_fragment) {
    private lateinit var winnerBoardHorizontalAdapter: WinnerAdapter
    private var isWinner = false
    private var shareContent: ShareMessageModel? = null
    private var winnerModel: SwooperstarWinnerModel? = null
    private val swooperStarVM: SwooperStarBroadcastViewModel by lazy {
        ViewModelProviders.of(this)[SwooperStarBroadcastViewModel::class.java]
    }
    private var gameId: String = ""
    private val TAG = SwooperstarWinnerBoardFragment::class.java.simpleName

    /**
     * Passes the model and game id through the arguments Bundle under the same keys initViews
     * reads back.
     */
    companion object {
        fun newInstance(
            swooperstarWinnerModel: SwooperstarWinnerModel,
            gameId: String
        ): SwooperstarWinnerBoardFragment {
            val swooperstarWinnerBoardFragment = SwooperstarWinnerBoardFragment()
            val bundle = Bundle()
            bundle.putParcelable("WINNER_MODEL_DATA", swooperstarWinnerModel)
            bundle.putString("GAME_ID", gameId)
            swooperstarWinnerBoardFragment.arguments = bundle
            return swooperstarWinnerBoardFragment
        }
    }

    override fun getScreenName(): String {
        return this.TAG
    }

    /**
     * Runs the setup in order: the adapter needs the winner list first, and the observer must be
     * registered before any share tap can deliver a result.
     */
    override fun initViews() {
        winnerModel = arguments?.getParcelable<SwooperstarWinnerModel>("WINNER_MODEL_DATA")
        isWinner = winnerModel?.isWinner.orFalse()
        // A missing model or list yields an empty ArrayList, so the adapter always gets a non-null
        // list.
        val winnerList =
            winnerModel?.winnerList.firstNonNull<ArrayList<WinnerModel>>(ArrayList<WinnerModel>())
        winnerBoardHorizontalAdapter =
            WinnerAdapter(requireContext(), winnerList, winnerModel?.currency?.symbolUnicode ?: "")
        // Horizontal, so the winners scroll sideways. false keeps the order
        // unreversed.
        binding.winnersRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.winnersRv.adapter = winnerBoardHorizontalAdapter
        binding.lifeTv.text =
            (winnerModel?.userWinnings?.rewardValue?.toInt()).toString()
        binding.shareTv.setOnClickListener(this)
        binding.frame.setOnClickListener(this)
        binding.crossIv.setOnClickListener(this)
        // The group is only ever made visible here, so it stays at its layout visibility for
        // players who did not win.
        if (winnerModel?.isWinner.orFalse()) {
            binding.group.visibility = View.VISIBLE
        }
        observeShareContent()

        // Without arguments, gameId stays empty and the share analytics event later reports an
        // empty id.
        if (arguments != null) {
            gameId = arguments?.getString("GAME_ID") ?: ""
            Analytics.SwooperStarEvents.trackWinnerBoardShown(gameId)
        }
    }

    /**
     * Dispatches on the clicked view's id: two ids dismiss the dialog, and the share id requests a
     * message from the view model.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.frameLyt -> {
                dismiss()
            }
            R.id.cross -> {
                dismiss()
            }
            R.id.share_tv -> {
                // The key picks which share text the view model fetches; bindShareContent later
                // uses isWinner again to decide whether a lives count is filled in.
                if (isWinner) {
                    swooperStarVM.getShareMessage("swooperStarWinnerShareMessage")
                } else {
                    swooperStarVM.getShareMessage("swooperStarPlayerShareMessage")
                }
                Analytics.SwooperStarEvents.trackShareButtonClicked(gameId)
            }
        }
    }

    private fun observeShareContent() {
        // Bound to this fragment's lifecycle. Every emitted result, including one with null data,
        // leads to a share attempt.
        swooperStarVM.shareMessageResult.observe(this, Observer {
            shareContent = it?.data
            bindShareContent(shareContent)
        })
    }

    private fun bindShareContent(shareMessage: ShareMessageModel?) {
        if (shareMessage == null) {
            showDefaultMessage()
        } else {
            // For winners the reward is truncated to an integer. For example, rewardValue 3.0
            // turns "Won ${lives} lives" into "Won 3 lives".
            if (isWinner) {
                val lives =
                    winnerModel?.userWinnings?.rewardValue.toDoubleOrZero().toInt().toString()
                val sharingMessage = buildMessage(shareMessage)
                        .replace("\${lives}", lives)
                shareWinnerOrLoserMessage(sharingMessage)
            } else {
                shareWinnerOrLoserMessage(buildMessage(shareMessage))
            }
        }
    }

    /**
     * Replaces the literal "${url}" and "${referralCode}" markers, not Kotlin templates, because
     * the dollar signs are escaped. A missing url, paramMap or code is replaced with an empty
     * string, so the markers never stay in the text.
     */
    private fun buildMessage(model: ShareMessageModel): String {
        var sharingMessage = model.message.orEmpty().replace("\${url}", model.url.orEmpty())
        val referralCode = model.paramMap?.get("referralCode") ?: ""
        sharingMessage = sharingMessage.replace("\${referralCode}", referralCode)
        return sharingMessage
    }

    private fun shareWinnerOrLoserMessage(message: String) {
        try {
            // The logo is decoded and saved on the IO dispatcher. The share then runs back on the
            // launching context, and only if a file was produced and the activity is still valid.
            getLifecycleHelper().launch {
                val file =
                    withContext(Dispatchers.IO) {
                        val bitmap =
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.swooperstar_logo
                            )
                        BitmapUtil.saveBitmapToFile(bitmap)
                    }
                if (file != null && !isActivityInvalid(activity)) {
                    activity?.let {
                        it.shareMessage(message, file)
                    }
                }
            }
        } catch (x: Exception) {
            Logger.logError(x)
        }
    }

    /**
     * Used when the view model returns no data. It fills the chosen string resource's format
     * arguments with the current user's handle.
     */
    private fun showDefaultMessage() {
        val message = if (isWinner) {
            getString(R.string.swooperstar_default_won_message)
        } else {
            getString(R.string.swooperstar_default_lost_message)
        }.format(UserManager.getInstance().userHandle)
        shareWinnerOrLoserMessage(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
