/*
 * Bottom sheet that lists the age options carried in a UserInfoUIModel argument and lets the user
 * pick one. newInstance stores the model in the arguments bundle, and onAttach takes the host
 * activity as the listener. onActivityCreated reads the model back, copies its options and fills
 * the adapter, or dismisses the sheet when no model is present. The tap on a row is handled by
 * AgeDataViewHolder, which dismisses this sheet and then reports the chosen value.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AgeRestrictionBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoUIModel

class AgeDataGatheringBottomSheet : BottomSheetDialogFragment() {

    companion object {

        /**
         * The model travels in the fragment arguments rather than a constructor, so it is kept
         * with the fragment's state; the key here must match the one used in readArguments.
         */
        fun newInstance(ageDataList: UserInfoUIModel): AgeDataGatheringBottomSheet {
            val fragment = AgeDataGatheringBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("age_data_list", ageDataList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: AgeRestrictionBinding

    private lateinit var ageDataList: ArrayList<String>
    private lateinit var listener: GenderSelectionListener
    /**
     * Built on first access, which happens in setupList after onAttach has set listener; reading
     * adapter before then would hit the uninitialized lateinit listener.
     */
    private val adapter: AgeDataGatheringAdapter by lazy {
        AgeDataGatheringAdapter(this, listener)
    }

    private val tag = AgeDataGatheringBottomSheet::class.java.simpleName
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.age_data_gathering_bottom_sheet,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val model = readArguments()
        if (model != null) {
            // Copies valueOption so the list held by the adapter is separate from the model's.
            ageDataList = ArrayList(model.valueOption)
            setupList(ageDataList)
        } else {
            dismiss()
        }
    }

    private fun setupList(list: ArrayList<String>) {
        binding.closeImage.setOnClickListener { dismiss() }
        binding.ageRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.ageRecyclerView.adapter = adapter
        adapter.setItems(list)
        // This call is what makes the RecyclerView redraw, because setItems only swaps the list
        // reference.
        adapter.notifyDataSetChanged()
    }

    private fun readArguments(): UserInfoUIModel? {
        arguments?.let { return it.getParcelable("age_data_list") }
        return null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement GenderSelectionListener, or this cast throws
        // ClassCastException.
        listener = activity as GenderSelectionListener
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
