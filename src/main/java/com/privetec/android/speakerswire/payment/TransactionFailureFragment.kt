/*
 * Shows a transaction failure message and sends the host back to the marketplace when the first
 * text is tapped. It forwards the caller tag and the unchanged wallet balance that the payment
 * sheet placed in its failure bundle.
 */
package com.privetec.android.speakerswire.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TextLabelsBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback

class TransactionFailureFragment : BaseFragment() {

    /**
     * The analytics screen name is the fixed string "TRANSACTION_FAILURE".
     */
    override fun getScreenName(): String = tag

    private val tag = "TRANSACTION_FAILURE"
    private lateinit var aListener: ResultCallback
    private lateinit var binding: TextLabelsBaseBinding

    companion object {
        fun newInstance() = TransactionFailureFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_failed, container, false)
        return binding.root
    }

    /**
     * Attaching fails with ClassCastException unless the host implements ResultCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultCallback) {
            aListener = context
        } else {
            throw ClassCastException("The Activity Using This Fragment must implement FragmentInteractionListener")
        }
    }

    /**
     * With arguments, the message comes from the "TRANSACTION_FAILURE" key, and the tag and
     * balance are copied for the return. Without arguments, a default string is shown and the
     * bundle is empty.
     */
    override fun initViews() {

        val bundle = Bundle()
        arguments?.let {
            binding.thirdText.text = it.getString("TRANSACTION_FAILURE")
            bundle.putString("FLAG_OPENING_ACTIVITY", it.getString("FLAG_OPENING_ACTIVITY"))
            bundle.putDouble("WALLET_BALANCE", it.getDouble("WALLET_BALANCE"))
        } ?: run {
            binding.thirdText.text = getString(R.string.cashout_to_wallet_message)
        }

        // Tapping the first text returns the captured bundle with the "MARKETPLACE_FRAGMENT" key
        // so the host can route back.
        binding.firstText.setOnClickListener {
            aListener.onResult(bundle, "MARKETPLACE_FRAGMENT")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
