/*
 * Shows a bottom-anchored dialog listing the claim types for one card. newInstance packs the card
 * id, the enabled pots and the current sequence number into the arguments. onActivityCreated
 * unpacks them, gets the activity-shared BingoViewModel and a dialog-scoped ClaimViewModel,
 * observes its claims and asks it to build binders from those inputs. Each non-null claims list
 * replaces the ClaimTypeAdapter contents, and a claim type picked in the adapter travels through
 * numberListener into numberLiveData. The binding comes from onCreateDialog, which runs before
 * onActivityCreated needs it.
 */
package com.privetec.android.speakerswire.games.bingo.claim

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ClaimTypeLayoutBinding
import com.privetec.android.speakerswire.games.bingo.a.ClaimTypeAdapter
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.bingo.binders.ClaimTypeBinder
import com.privetec.android.speakerswire.games.bingo.binders.ClaimViewModel
import com.privetec.android.speakerswire.games.bingo.binders.NumberListener
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.games.trivia.ui.TriviaDialogFragment

class ClaimDialogFragment :TriviaDialogFragment() {

    /**
     * Read on first use from the key newInstance writes; arguments!! throws if none were set.
     */
    private val cardId by lazy { arguments!!.getString("CARD_ID") }
    private lateinit var claimViewModel: ClaimViewModel
    private lateinit var binding: ClaimTypeLayoutBinding
    private lateinit var bingoViewModel: BingoViewModel

    private lateinit var adapter: ClaimTypeAdapter
    private lateinit var enabledClaims : ArrayList<PotNwModel?>

    private var currentSequenceNumber = 0

    private val numberLiveData = MutableLiveData<Int>()
    /**
     * Exposes the same mutable object, so outside code can both observe it and post to it.
     */
    val NumberLiveData get() = numberLiveData
    /**
     * postValue can be called from any thread and hands the claim type to observers later on the
     * main thread. Several quick calls may collapse into the last one.
     */
    private val numberListener = object : NumberListener {
        override fun onNumberSelected(claimType: Int) {
            NumberLiveData.postValue(claimType)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialog =  Dialog(activity, R.style.BottomSheetCustomTheme)
        // A transparent window background lets the layout's own shape show, and the gravity pins
        // the dialog to the bottom centre.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tambola_claim, null, false)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        Analytics.swAnalytics.screenEvents.trackOpen("BingoClaim")
        return dialog
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.run {
            enabledClaims = getParcelableArrayList("ARG_POT_LIST")
            currentSequenceNumber = getInt("ARG_CURRENT_SEQUENCE_NUMBER")
        }

        bingoViewModel = ViewModelProviders.of(requireActivity()).get(BingoViewModel::class.java)
        // Scoped to this dialog rather than to the activity, unlike bingoViewModel, so each dialog
        // gets its own ClaimViewModel.
        claimViewModel = ViewModelProviders.of(this).get(ClaimViewModel::class.java)
        // The observer is registered before setupRecycler assigns adapter. This order works
        // because LiveData delivers to a lifecycle owner only once it is started, which is after
        // onActivityCreated returns.
        claimViewModel.claims.observe(this, claimObserver)
        claimViewModel.getBinderForNetworkModels(cardId,enabledClaims, currentSequenceNumber, bingoViewModel)
        setupRecycler()
    }

    private fun setupRecycler(){
        binding.claimTypeRv.run {
            layoutManager = LinearLayoutManager(activity)
            // Inside run, a plain adapter means the RecyclerView's property, so the fragment field
            // is reached through this@ and set first; claimObserver and setClaimTypeCallback both
            // read that field.
            this@ClaimDialogFragment.adapter = ClaimTypeAdapter(requireContext())
            adapter = this@ClaimDialogFragment.adapter
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        adapter.setClaimTypeCallback(numberListener)
    }

    companion object Factory {
        fun newInstance(cardId:String, enabledClaims:ArrayList<PotNwModel?> , currentSequenceNumber : Int) : ClaimDialogFragment {
            val fragment = ClaimDialogFragment()
            val args = Bundle()
            args.putString("CARD_ID", cardId)
            args.putParcelableArrayList("ARG_POT_LIST",enabledClaims)
            args.putInt("ARG_CURRENT_SEQUENCE_NUMBER",currentSequenceNumber)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Pairs the close event with the open event tracked in onCreateDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Analytics.swAnalytics.screenEvents.trackClose("BingoClaim")
    }

    /**
     * Null lists are skipped; each non-null list is handed whole to the adapter.
     */
    private val claimObserver = object : Observer<ArrayList<ClaimTypeBinder>> {
        override fun onChanged(claims: ArrayList<ClaimTypeBinder>?) {
            claims?.let { adapter.updateClaimTypes(claims) }
        }
    }
}
