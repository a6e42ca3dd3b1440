/*
 * Shows a list of PrizePerHead rows in a bottom sheet. newInstance copies the given list into the
 * fragment arguments under "reward_data_list", and getRewardDataList reads it back under the same
 * key, so the list survives the fragment being recreated. After the activity is created,
 * onActivityCreated either hands the list to the adapter through setupRecyclerView or dismisses
 * the sheet when no list was stored.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.contests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ImageRecyclerBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.adapter.RewardBreakdownAdapter as P2PRewardBreakdownAdapter
import com.privetec.android.speakerswire.games.liveGameDashboard.model.PrizePerHead
import com.privetec.android.speakerswire.games.livegames.landing.view.BottomSpacingDecoration

class RewardBreakupSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes only that
         * type; changing the key here means getRewardDataList must change with it.
         */
        fun newInstance(rewardDataList: List<PrizePerHead>) =
            RewardBreakupSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "reward_data_list",
                        ArrayList(rewardDataList)
                    )
                }
            }
    }

    private lateinit var binding: ImageRecyclerBaseBinding
    private lateinit var rewardDataList: ArrayList<PrizePerHead>

    private val adapter by lazy { P2PRewardBreakdownAdapter() }
    private val tag: String = "RewardBreakup"

    /**
     * BottomSheetDialogFragment uses this style for the dialog that hosts the sheet.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_p2p_reward_breakup_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val list = getRewardDataList()

        // A null result means the arguments are missing or lack the list, for example when the
        // sheet is created without newInstance; with nothing to show, it closes itself.
        if (list != null) {
            rewardDataList = list
            setupRecyclerView(rewardDataList)
        } else {
            dismiss()
        }
    }

    private fun setupRecyclerView(list: ArrayList<PrizePerHead>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // The float dimension is truncated to whole pixels, so 12.7 becomes 12, before it is
        // passed to BottomSpacingDecoration.
        val bottomSpacing = resources.getDimension(R.dimen.reminder_item_horizontal_spacing).toInt()
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(bottomSpacing))
        // The whole list is set at once, so notifyDataSetChanged redraws every row instead of
        // animating single changes.
        adapter.data = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the done button is handled; any other view, or a null view, matches no branch and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.done_btn -> {
                closeSheet()
            }
        }
    }

    private fun closeSheet() {
        dismiss()
    }

    private fun getRewardDataList(): ArrayList<PrizePerHead>? {
        return arguments?.getParcelableArrayList("reward_data_list")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
