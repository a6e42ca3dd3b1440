/*
 * Shows a bottom sheet saying the user lacks enough of a currency to play a contest, with a buy
 * button labelled with the currency name. create stores the contest and currency types in the
 * arguments bundle, and onActivityCreated reads them after onCreateView has set the lateinit
 * binding. It then fills in the icon and texts and sends buy taps, with both values, to the
 * DialogClickListener. The listener is set separately through setListener and is not kept in the
 * arguments, so a recreated sheet has no listener until it is set again.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GemsBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyIcon
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyName
import com.privetec.android.speakerswire.views.BaseBottomSheetDialog

class NotSufficientCoinsDialog : BaseBottomSheetDialog() {
    private var dialogClickListener: DialogClickListener? = null
    private lateinit var binding: GemsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_not_sufficient_coins, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            val contestType = args.getString("contest_type") ?: ""
            val currencyType = args.getString("currency_type") ?: ""
            val currencyName = getCurrencyName(requireContext(), currencyType)
            binding.iconImage.setImageResource(getCurrencyIcon(currencyType))
            // The title uses the lowercased name, while the buy label below keeps the name as
            // getCurrencyName returns it.
            binding.titleText.text = requireContext().getString(R.string.not_sufficient_coins_to_play, currencyName.toLowerCase())
            binding.gemsView.text = requireContext().getString(R.string.buy_coins, currencyName)
            binding.gemsView.setOnClickListener {
                // With no listener set, the tap does nothing, and this handler never dismisses the
                // sheet.
                dialogClickListener?.onBuyClicked(contestType, currencyType)
            }
        } else {
            // With no arguments there is no contest to buy for, so the sheet closes; the cross
            // listener below is still attached.
            dismiss()
        }
        binding.crossImage.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Call this after create and before the user can tap buy; a later call replaces the earlier
     * listener.
     */
    fun setListener(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface DialogClickListener {
        fun onBuyClicked(contestType: String, currencyType: String)
    }

    companion object {
        fun create(contestType: String, currencyType: String): NotSufficientCoinsDialog {
            val fragment = NotSufficientCoinsDialog()
            val args = Bundle()
            args.putString("contest_type", contestType)
            args.putString("currency_type", currencyType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
