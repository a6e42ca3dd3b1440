/*
 * Shows a bottom-anchored, non-cancelable dialog with the result of a bingo, candy or card game,
 * won or lost, and lets the player share it. One of six factory overloads stores a single model in
 * the arguments. onCreateDialog reads every key back, and setupContent turns the first model found
 * into resultType, a code from 0 to 5 that every later branch switches on. Sharing either reuses a
 * cached ShareMessageModel or asks GameRepository to post one into a LiveData that this dialog
 * observes. The message then has its placeholders filled, or a default text is used instead. A
 * downsampled drawable is saved to a file off the main thread, and the text and file are handed to
 * the activity's share call.
 */
package com.privetec.android.speakerswire.games.winners.board

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.Analytics.BingoEvents
import com.privetec.android.speakerswire.analytics.Analytics.CandyRushEvents
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.WinnerResultBaseBinding
import com.privetec.android.speakerswire.games.bingo.toProgressFraction
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.games.winners.models.BingoLostDtModel
import com.privetec.android.speakerswire.games.winners.models.BingoWonDtModel
import com.privetec.android.speakerswire.games.winners.models.CandyLostDtModel
import com.privetec.android.speakerswire.games.winners.models.CandyWonDtModel
import com.privetec.android.speakerswire.games.winners.models.CardGameLostDtModel
import com.privetec.android.speakerswire.games.winners.models.CardGameWonDtModel
import com.privetec.android.speakerswire.games.winners.models.WinnerUserUiModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.formatCurrency
import com.privetec.android.speakerswire.util.getCurrencyString
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.shareMessage
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.views.ShareButtonView
import com.privetec.android.speakerswire.views.WinnerUserView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The winner view's click closes the dialog and the share button starts sharing, because this
 * dialog registers itself as the listener for both.
 */
class WinnerResultDialog : TriviaDialogFragment(), ShareButtonView.OnShareClickListener,
    WinnerUserView.OnWinnerClickListener {

    private lateinit var binding: WinnerResultBaseBinding
    /**
     * The six model fields come from the arguments. Each factory sets only one of them, so at most
     * one is expected to be non-null.
     */
    private var bingoWonDtModel: BingoWonDtModel? = null
    private var bingoLostDtModel: BingoLostDtModel? = null
    private var candyWonDtModel: CandyWonDtModel? = null
    private var candyLostDtModel: CandyLostDtModel? = null
    private var cardWonDtModel: CardGameWonDtModel? = null
    private var cardLostDtModel: CardGameLostDtModel? = null
    /**
     * Holds the last share message received, so later shares reuse it instead of fetching again.
     * It becomes null again if a response carries no data.
     */
    private var shareMessageModel: ShareMessageModel? = null

    /**
     * GameRepository posts its result here, and observeShareMessage reacts to each emission.
     */
    private val shareMessageResponse = MutableLiveData<ApiResponse<ShareMessageModel>>()

    /**
     * Result code: 0 bingo won, 1 bingo lost, 2 candy won, 3 candy lost, 4 card won, 5 card lost.
     * It stays -1 when no model was found, and then the when blocks match nothing.
     */
    private var resultType = -1

    /**
     * Resolved on first use and null while no activity is attached. In that case onCreateDialog
     * never assigns binding.
     */
    private val inflater by lazy {
        activity?.layoutInflater
    }

    /**
     * Each overload writes its model under its own key, and that key must match the one
     * onCreateDialog reads back. Otherwise the model is lost and resultType stays -1.
     */
    companion object Factory {
        fun newInstance(bingoWonDtModel: BingoWonDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("bingoWonDtModel", bingoWonDtModel)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(bingoLostDtModel: BingoLostDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("bingoLostDtModel", bingoLostDtModel)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(candyWonDtModel: CandyWonDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("candyWonDtModel", candyWonDtModel)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(candyLostDtModel: CandyLostDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("candyLostDtModel", candyLostDtModel)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(cardWonDtModel: CardGameWonDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("cardWonDtModel", cardWonDtModel)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(cardLostDtModel: CardGameLostDtModel): WinnerResultDialog {
            val dialog = WinnerResultDialog()
            val bundle = Bundle()
            bundle.putParcelable("cardLostDtModel", cardLostDtModel)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If the host activity is gone or the fragment is detached, a plain default dialog is
        // returned before any binding or content work is done.
        if (isActivityInvalid(activity) || !isAdded) {
            return super.onCreateDialog(savedInstanceState)
        }
        // The window background is made transparent so that only the layout's own shape shows,
        // pinned to the bottom centre.
        val dialog = Dialog(requireContext(), R.style.BottomSheetCustomTheme90)
        val window = dialog.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }

        inflater?.let {
            // binding has to be assigned here, before setupContent and setContentView below read
            // it.
            binding = DataBindingUtil.inflate(it, R.layout.fragment_won_lost, null, false)
        }


        // All six keys are read, and the absent ones give null. setupContent then picks the first
        // non-null model.
        arguments?.let {
            bingoWonDtModel = it.getParcelable("bingoWonDtModel")
            bingoLostDtModel = it.getParcelable("bingoLostDtModel")
            candyWonDtModel = it.getParcelable("candyWonDtModel")
            candyLostDtModel = it.getParcelable("candyLostDtModel")
            cardWonDtModel = it.getParcelable("cardWonDtModel")
            cardLostDtModel = it.getParcelable("cardLostDtModel")
        }
        setupContent()
        dialog.setContentView(binding.root)
        // Back presses and outside touches are ignored, so the dialog closes through
        // onWinnerClicked, which calls dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun setupWinnerUser() {
        binding.winnerUserView.setUiModel(WinnerUserUiModel.create())
        binding.winnerUserView.listener = this
        // The banner shows only for the won codes 0, 2 and 4.
        if (resultType == 0 || resultType == 2 || resultType == 4) {
            binding.winnerUserView.setBannerVisible(true)
        } else {
            binding.winnerUserView.setBannerVisible(false)
        }
        // The theme background is hidden for bingo and card results and kept only for the candy
        // codes 2 and 3.
        if (resultType == 0 || resultType == 1 || resultType == 4 || resultType == 5) {
            binding.themeBackground.visibility = View.GONE
        }
    }

    private fun setupShareButton() {
        binding.shareButtonView.listener = this
    }

    private fun showBingoLost() {
        Analytics.swAnalytics.screenEvents.trackOpen("BingoWonNot")
        binding.winnerGameStatView.visibility = View.GONE
        binding.bingoLostView.visibility = View.VISIBLE
        binding.candyLostView.visibility = View.GONE
        // Null ticket or marked counts become 0 before they are passed to toProgressFraction, with
        // the ticket total as the receiver and the marked count as the argument.
        binding.bingoLostView.setUiModel(bingoLostDtModel?.totalNumbersInTheTicket.toIntOrZero()
            .toProgressFraction(bingoLostDtModel?.totalNumbersMarked.toIntOrZero()))
    }

    private fun showCandyLost() {

        Analytics.swAnalytics.screenEvents.trackOpenWithMetadata(
            "CandyRushNotWon",
            candyLostDtModel?.getDisplayTextMap() ?: hashMapOf()
        )
        // The win stats and bingo progress views are hidden so that only the points breakdown
        // shows.
        binding.winnerGameStatView.visibility = View.GONE
        binding.bingoLostView.visibility = View.GONE
        binding.candyLostView.visibility = View.VISIBLE
        binding.candyLostView.setUpHeading(candyLostDtModel?.getPointsScoredText() ?: "")
        binding.candyLostView.setUpRecyclerView(candyLostDtModel?.getDisplayTextList() ?: arrayListOf())
    }

    private fun showCardLost() {

        Analytics.swAnalytics.screenEvents.trackOpenWithMetadata(
            "CardNotWon",
            cardLostDtModel?.getDisplayTextMap() ?: hashMapOf()
        )
        // Card losses reuse candyLostView with the same heading and list layout. Only the
        // analytics name and the data source differ.
        binding.winnerGameStatView.visibility = View.GONE
        binding.bingoLostView.visibility = View.GONE
        binding.candyLostView.visibility = View.VISIBLE
        binding.candyLostView.setUpHeading(cardLostDtModel?.getPointsScoredText() ?: "")
        binding.candyLostView.setUpRecyclerView(cardLostDtModel?.getDisplayTextList() ?: arrayListOf())
    }


    private fun showWon() {

        binding.winnerGameStatView.visibility = View.VISIBLE
        binding.bingoLostView.visibility = View.GONE
        binding.candyLostView.visibility = View.GONE
        // Each won code logs its own open event, then fills the amount, heading and breakdown
        // list. Codes that are not won are never routed here by setupContent.
        when (resultType) {
            0 -> {
                Analytics.swAnalytics.screenEvents.trackOpen("BingoWon")
                binding.winnerGameStatView.setAmount(resolveAmount(
                    bingoWonDtModel?.currencyForAmount.getCurrencyString(),
                    bingoWonDtModel?.totalAmount,
                    bingoWonDtModel?.genericPrize
                ))
                // Bingo uses a fixed string resource for its heading. The heading is skipped if
                // the fragment has no context.
                context?.let {
                    binding.winnerGameStatView.setUpHeading(it.getString(R.string.rewards_breakdown))
                }
                binding.winnerGameStatView.setUpRecyclerView(
                    bingoWonDtModel?.getWinnerDisplayItems() ?: arrayListOf()
                )
            }

            2 -> {
                // Candy and card wins use the model's points text as the heading, and an empty
                // string when the model is null.
                Analytics.swAnalytics.screenEvents.trackOpenWithMetadata(
                    "CandyRushWon",
                    candyWonDtModel?.getDisplayTextMap() ?: hashMapOf()
                )
                binding.winnerGameStatView.setAmount(resolveAmount(
                    candyWonDtModel?.currencyForAmount.getCurrencyString(),
                    candyWonDtModel?.totalAmount,
                    candyWonDtModel?.genericPrize
                ))
                binding.winnerGameStatView.setUpHeading(candyWonDtModel?.getPointsScoredText() ?: "")
                binding.winnerGameStatView.setUpRecyclerView(
                    candyWonDtModel?.getDisplayTextList() ?: arrayListOf()
                )
            }

            4 -> {
                Analytics.swAnalytics.screenEvents.trackOpenWithMetadata(
                    "CardWon",
                    cardWonDtModel?.getDisplayTextMap() ?: hashMapOf()
                )
                binding.winnerGameStatView.setAmount(resolveAmount(
                    cardWonDtModel?.currencyForAmount.getCurrencyString(),
                    cardWonDtModel?.totalAmount,
                    cardWonDtModel?.genericPrize
                ))
                binding.winnerGameStatView.setUpHeading(cardWonDtModel?.getPointsScoredText() ?: "")
                binding.winnerGameStatView.setUpRecyclerView(
                    cardWonDtModel?.getDisplayTextList() ?: arrayListOf()
                )
            }

        }

    }

    /**
     * A non-blank genericPrize is shown as-is in place of the amount. Otherwise the currency
     * string is prefixed to the formatted amount, where a null amount is passed through to
     * formatCurrency.
     */
    private fun resolveAmount(
        currencyCode: String,
        amount: Double?,
        genericPrize: String?
    ): String {
        return if (genericPrize.isNullOrBlank()) {
            "${currencyCode}${formatCurrency(amount)}"
        } else {
            genericPrize
        }
    }

    private fun setupContent() {

        // The order of these checks decides the winner when the arguments hold more than one
        // model. For example, a bundle holding both bingoLost and candyWon gives 1.
        if (bingoWonDtModel != null) {
            resultType = 0
        } else if (bingoLostDtModel != null) {
            resultType = 1
        } else if (candyWonDtModel != null) {
            resultType = 2
        } else if (candyLostDtModel != null) {
            resultType = 3
        } else if (cardWonDtModel != null) {
            resultType = 4
        } else if (cardLostDtModel != null) {
            resultType = 5
        }

        // resultType must be set before these calls, because each of them branches on it.
        setupWinnerUser()
        setupShareButton()
        when (resultType) {
            0, 2, 4 -> showWon()
            1 -> showBingoLost()
            3 -> showCandyLost()
            5 -> showCardLost()
        }
        // The observer is registered when the dialog is built, so a response fetched later by
        // shareResult is delivered.
        observeShareMessage()
    }


    override fun onWinnerClicked() {
        // Logs the close event matching the shown result, then dismisses. With resultType -1 it
        // only dismisses.
        when (resultType) {
            0 -> Analytics.swAnalytics.screenEvents.trackClose("BingoWon")
            1 -> Analytics.swAnalytics.screenEvents.trackClose("BingoWonNot")
            2 -> Analytics.swAnalytics.screenEvents.trackClose("CandyRushWon")
            3 -> Analytics.swAnalytics.screenEvents.trackClose("CandyRushNotWon")
            4 -> Analytics.swAnalytics.screenEvents.trackClose("CardWon")
            5 -> Analytics.swAnalytics.screenEvents.trackClose("CardNotWon")
        }
        dismiss()
    }

    override fun onShare() {
        // Bingo and candy wins also fire a game-specific share event. Card wins and all losses log
        // only the screen share event.
        when (resultType) {
            0 -> {
                Analytics.swAnalytics.screenEvents.trackShare("BingoWon")
                BingoEvents.trackBingoWonShared()
            }
            1 -> {
                Analytics.swAnalytics.screenEvents.trackShare("BingoWonNot")
            }
            2 -> {
                Analytics.swAnalytics.screenEvents.trackShare("CandyRushWon")
                CandyRushEvents.trackCandyWonShared()
            }
            3 -> Analytics.swAnalytics.screenEvents.trackShare("CandyRushNotWon")
            4 -> Analytics.swAnalytics.screenEvents.trackShare("CardWon")
            5 -> Analytics.swAnalytics.screenEvents.trackShare("CardNotWon")
        }
        shareResult()
    }

    private fun observeShareMessage() {
        shareMessageResponse.observe(this, Observer {
            // A response without data stores null here. applyShareMessage then falls back to the
            // default message, and the next share fetches again.
            shareMessageModel = it?.data
            // Restores the share button that shareResult hid while the request was in flight.
            binding.progressBar.visibility = View.INVISIBLE
            binding.shareButtonView.visibility = View.VISIBLE
            applyShareMessage(shareMessageModel)
        })
    }

    private fun shareResult() {
        // A cached message is shared at once. Otherwise the button is swapped for a progress bar,
        // which blocks repeat taps until the observer gets a response.
        shareMessageModel?.let {
            applyShareMessage(it)
        } ?: run {
            binding.shareButtonView.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // Each result code requests its own share message key. The response arrives through
            // shareMessageResponse, not as a return value.
            when (resultType) {
                //Bingo won
                0 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "bingoWinnerShareMessage"
                    )
                }

                // Bingo lost
                1 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "bingoPlayerShareMessage"
                    )
                }

                //Candy won
                2 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "candyKrackWinnerShareWinningMessage"
                    )
                }

                //Candy lost
                3 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "candyKrackPlayerShareMessage"
                    )
                }

                //Card won
                4 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "cardWinnerShareMessage"
                    )
                }

                //Card lost
                5 -> {
                    GameRepository.instance.fetchShareMessage(
                        shareMessageResponse,
                        "cardPlayerShareMessage"
                    )
                }
                else -> {}
            }

        }
    }

    /**
     * Builds a local fallback text from string resources. The number and order of format arguments
     * must match the placeholders in each resource.
     */
    private fun showDefaultMessage() {
        val message =
            when (resultType) {
                //BINGO_WON
                0 -> {
                    String.format(
                        getString(R.string.bingo_default_won_message),
                        bingoWonDtModel?.currencyForAmount.getCurrencyString(),
                        bingoWonDtModel?.totalAmount.toDoubleOrZero(),
                        UserManager.getInstance().user.handle
                    )
                }
                //BINGO_LOST
                1 -> {
                    String.format(
                        getString(R.string.bingo_default_lost_message),
                        UserManager.getInstance().user.handle
                    )
                }

                //CANDY_WON
                2 -> {
                    String.format(
                        getString(R.string.candy_default_won_message),
                        candyWonDtModel?.currencyForAmount.getCurrencyString(),
                        candyWonDtModel?.totalAmount.toDoubleOrZero(),
                        UserManager.getInstance().user.handle
                    )
                }

                //CANDY_LOST
                3 -> {
                    String.format(
                        getString(R.string.candy_default_lost_message),
                        candyLostDtModel?.totalPoints.toIntOrZero(),
                        UserManager.getInstance().user.handle
                    )
                }

                //cardWon
                4 -> {
                    String.format(
                        getString(R.string.card_default_won_message),
                        cardWonDtModel?.currencyForAmount.getCurrencyString(),
                        cardWonDtModel?.totalAmount.toDoubleOrZero(),
                        UserManager.getInstance().user.handle
                    )
                }

                //CardLost
                5 -> {
                    String.format(
                        getString(R.string.card_default_lost_message),
                        cardLostDtModel?.totalPoints.toIntOrZero(),
                        UserManager.getInstance().user.handle
                    )
                }

                else -> {
                    // With no result code nothing is shared, and the function returns before
                    // shareStaticImage.
                    return
                }
            }

        shareStaticImage(message)
    }


    /**
     * Fills the shared placeholders. The !! means message must be non-null, or a
     * NullPointerException is thrown. For example, "Play ${url} code ${referralCode}" with url "u"
     * and referralCode "AB" gives "Play u code AB".
     */
    private fun buildShareMessage(shareMessageModel: ShareMessageModel): String {
        var message =
            shareMessageModel.message!!.replace("\${url}", shareMessageModel.url.orEmpty())
        // A missing paramMap or a missing referralCode entry removes the placeholder, because it
        // is replaced with an empty string.
        val referralCode = shareMessageModel.paramMap?.get("referralCode").orEmpty()
        return message.replace("\${referralCode}", referralCode)
    }

    private fun applyShareMessage(shareMessageModel: ShareMessageModel?) {
        shareMessageModel?.let {
            //bingoWon || candyWon || cardWon
            if ((resultType == 0 || resultType == 2 || resultType == 4) && it.isMessageComplete()) {
                var message = buildShareMessage(it)
                // When the winnings placeholder is present, it is removed and the currency and
                // amount placeholders are left untouched. Currency and amount are substituted only
                // when it is absent.
                message = if (it.hasWinningsPlaceholder()) {
                    message.replace("\${winnings}", "")
                } else {
                    // Any won code other than 0 or 4, which here can only be 2, takes the currency
                    // from the candy model.
                    val currency = when (resultType) {
                        0 -> bingoWonDtModel?.currencyForAmount.getCurrencyString()
                        4 -> cardWonDtModel?.currencyForAmount.getCurrencyString()
                        else -> candyWonDtModel?.currencyForAmount.getCurrencyString()
                    }
                    message = message.replace("\${currency}", currency)
                    val amount = when (resultType) {
                        0 -> formatCurrency(bingoWonDtModel?.totalAmount)
                        4 -> formatCurrency(cardWonDtModel?.totalAmount)
                        else -> formatCurrency(candyWonDtModel?.totalAmount)
                    }
                    // This replace is the value of the if-expression, so it becomes the final
                    // message.
                    message.replace("\${amount}", amount)
                }
                shareStaticImage(message)
                //BingoLost
            } else if (resultType == 1 && it.hasUrlPlaceholder()) {
                shareStaticImage(buildShareMessage(it))
                //CandyLost
            } else if (resultType == 3 && it.hasUrlPlaceholder()) {
                var message = buildShareMessage(it)
                // A null points total is shared as "0".
                message = message.replace("\${score}", candyLostDtModel?.totalPoints.toIntOrZero().toString())
                shareStaticImage(message)
                //CardLost
            } else if (resultType == 5 && it.hasUrlPlaceholder()) {
                var message = buildShareMessage(it)
                message = message.replace("\${score}", cardLostDtModel?.totalPoints.toIntOrZero().toString())
                shareStaticImage(message)
            } else {
                // Any code whose condition fails, for example a bingo loss message without a url
                // placeholder, uses the default text.
                showDefaultMessage()
            }
        } ?: run {
            showDefaultMessage()
        }
    }

    private fun shareStaticImage(message: String) {
        // Decoding and saving run on the IO dispatcher. The share call switches back to Main
        // because it works with the activity.
        scope.launch(Dispatchers.IO) {
            val resource =
                when (resultType) {
                    //BINGO WON
                    0 -> {
                        R.drawable.bingo_baadshah
                    }
                    //BINGO LOST
                    1 -> {
                        R.drawable.bingo_boss
                    }
                    //CandyWon or cardWon
                    2, 4 -> {
                        R.drawable.candy_won
                    }
                    //CandyLost or cardLost
                    3, 5 -> {
                        // Card losses share the same image as candy losses.
                        R.drawable.ic_card_share
                    }
                    else -> {
                        return@launch
                    }
                }
            val bitmap =
                decodeSampledBitmap(requireContext().resources, resource, 600, 600)
            // A null result from saving skips the share, and no error is shown.
            val saved = BitmapUtil.saveBitmapToFile(bitmap)
            withContext(Dispatchers.Main) {
                saved?.let {
                    // The activity is checked again because it may have finished while the image
                    // was being decoded and saved.
                    if (!isActivityInvalid(activity)) {
                        activity?.shareMessage(message, it)
                    }
                }
            }
        }
    }

    /**
     * Returns the largest power of two for which both half-dimensions, divided by it, still reach
     * the requested size. For 2400x1800 (height x width) and 600x600: the halves are 1200 and 900,
     * and 1 becomes 2. At 2, 900/2 = 450 < 600, so the result is 2.
     */
    private fun computeSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // An image that already fits inside the requested size is decoded at full scale, with a
        // sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun decodeSampledBitmap(
        res: Resources,
        resId: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {
        return BitmapFactory.Options().run {
            // The first pass only fills outWidth and outHeight without allocating pixels.
            // computeSampleSize needs those values, so it must run between the two passes.
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, this)

            inSampleSize = computeSampleSize(this, reqWidth, reqHeight)

            // inJustDecodeBounds is reset so that the second pass returns a real bitmap,
            // downsampled by inSampleSize.
            inJustDecodeBounds = false
            BitmapFactory.decodeResource(res, resId, this)
        }
    }

}
