/*
 * Shows a bottom sheet saying the user's balance of one currency is too low, with that currency's
 * icon and name. create stores the currency type in the arguments bundle under currency_type, and
 * onActivityCreated reads it back once the view exists. onCreateView must run first because it
 * sets the lateinit binding. Without arguments the sheet dismisses itself, and the cross icon also
 * closes it.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.IconTitleBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyIcon
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyName
import com.privetec.android.speakerswire.views.BaseBottomSheetDialog

class InsufficientCurrencyDialog : BaseBottomSheetDialog() {
    private lateinit var binding: IconTitleBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_insufficent_currency, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing key becomes an empty string, which is still passed to getCurrencyName and
            // getCurrencyIcon instead of dismissing the sheet.
            val currencyType = args.getString("currency_type") ?: ""
            val currencyName = getCurrencyName(requireContext(), currencyType)
            binding.iconImage.setImageResource(getCurrencyIcon(currencyType))
            binding.titleText.text = requireContext().getString(R.string.not_sufficient_balance, currencyName.toLowerCase())
        } else {
            dismiss()
        }
        binding.crossImage.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * This key must match the one read in onActivityCreated; because it is kept in the
         * arguments bundle, the currency survives fragment recreation.
         */
        fun create(currencyType: String): InsufficientCurrencyDialog {
            val fragment = InsufficientCurrencyDialog()
            val args = Bundle()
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
