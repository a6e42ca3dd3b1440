/*
 * Shows the bingo payout structure in a cancelable, full-width dialog, with a list of reward rows
 * and a total prize line. onCreateDialog inflates the binding first. onActivityCreated then
 * unpacks the arguments that newInstance stored, asks a fragment-scoped RewardsViewModel to load a
 * typeface and the pot list, and calls setupViews. After that the list refreshes from two sources:
 * grids emitted by the activity-scoped BingoViewModel are handed to loadWinners, and each rewards
 * emission is pushed into the adapter. The screen-open analytics in onActivityCreated are paired
 * with the close event in onDetach.
 */
package com.privetec.android.speakerswire.games.bingo.claim

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.CategoryWinningBinding
import com.privetec.android.speakerswire.games.bingo.a.RewardAdapter
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.bingo.binders.RewardsViewModel
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.unescapeJavaString
import kotlin.math.roundToInt

class CrownDetailDialog : TriviaDialogFragment() {

    private lateinit var binding: CategoryWinningBinding
    private lateinit var bingoViewModel: BingoViewModel
    private lateinit var rewardsViewModel: RewardsViewModel
    /**
     * Stays at 60 when no arguments arrive, and the same default applies when the sequence-size
     * key is absent.
     */
    private var sequenceSize: Int = 60
    private lateinit var prizeMoney: String
    private lateinit var currencyCode: String

    /**
     * Created once on first use, so the same adapter keeps its typeface and rewards across every
     * emission.
     */
    private val adapter: RewardAdapter by lazy {
        RewardAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val inflater = activity.layoutInflater
        val dialog = Dialog(activity, R.style.FullScreenWidthDialogWithMargin)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate<CategoryWinningBinding>(
                inflater,
                R.layout.dialog_crown_detail,
                null,
                false
        )

        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bingoViewModel = ViewModelProviders.of(requireActivity()).get(BingoViewModel::class.java)
        // Scoped to this dialog rather than the activity, so its pot and winner state goes away
        // with the dialog, while BingoViewModel is shared with the host screen.
        rewardsViewModel =
                ViewModelProviders.of(this).get(RewardsViewModel::class.java)
        val args = arguments
        if (args != null) {
            prizeMoney = args.getString("ARG_WINNING_PRIZE") ?: ""
            val currency = args.getParcelable<CurrencyNwModel>("ARG_CURRENCY")
            currencyCode = currency?.code ?: ""
            // Uses the currency code as the symbol when unescapeJavaString yields null, for
            // example when there is no unicode symbol; with no currency at all, both end up as an
            // empty string.
            val currencySymbol = unescapeJavaString(currency?.symbolUnicode) ?: currencyCode
            sequenceSize = args.getInt("ARG_SEQUENCE_SIZE", 60)
            rewardsViewModel.loadTypeface()
            rewardsViewModel
                    .loadPotList(
                            args.getParcelableArrayList("ARG_CLAIM_LIST"),
                            currencySymbol,
                            sequenceSize
                    )
        }
        setupViews()
        Analytics.trackScreen(activity,"BingoPayOutStructure")
    }


    private fun setupViews() {
        binding.categoryList.layoutManager = LinearLayoutManager(context)
        bingoViewModel.gridsLiveData.observe(
                this,
                Observer {
                    rewardsViewModel.loadWinners(it)
                })
        rewardsViewModel.rewards.observe(this, Observer { rewardsList ->
            rewardsList?.let {
                // A list of two or more rewards gets a fixed height from the d300 dimension so it
                // scrolls inside the dialog; a single reward keeps the height set in the layout.
                if (it.size > 1) {
                    binding.categoryList.layoutParams.height = context?.resources
                            ?.getDimension(R.dimen.d300)?.roundToInt()
                            .toIntOrZero()
                }
                adapter.updateRewards(rewardsList)
            }
        })
        // The typeface is read once here, after loadTypeface has run in onActivityCreated; later
        // rewards emissions do not re-read it.
        adapter.setTypeface(rewardsViewModel.typeface)
        binding.categoryList.adapter = adapter
        binding.crownBottomBinding.bottomImage?.setOnClickListener {
            dismiss()
        }
        // The format string receives prizeMoney first and currencyCode second, both taken from the
        // arguments.
        binding.crownBottomBinding.cashPrizeText?.text =
                String.format(
                        requireActivity().getString(R.string.bingo_crown_detail_total_prize_money),
                        prizeMoney,
                        currencyCode
                )
    }

    override fun onDetach() {
        super.onDetach()
        Analytics.swAnalytics.screenEvents.trackClose("BingoPayOutStructure")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle keys written here must match the ones read in onActivityCreated; sequenceSize
         * is later passed to loadPotList.
         */
        fun newInstance(
                claimList: ArrayList<PotNwModel?>?,
                prizeMoney: String?,
                currency: CurrencyNwModel?,
                sequenceSize: Int
        ): CrownDetailDialog {
            val fragment = CrownDetailDialog()
            val args = Bundle()
            args.putParcelableArrayList("ARG_CLAIM_LIST", claimList)
            args.putString("ARG_WINNING_PRIZE", prizeMoney)
            args.putParcelable("ARG_CURRENCY", currency)
            args.putInt("ARG_SEQUENCE_SIZE", sequenceSize)
            fragment.arguments = args
            return fragment
        }
    }


}
