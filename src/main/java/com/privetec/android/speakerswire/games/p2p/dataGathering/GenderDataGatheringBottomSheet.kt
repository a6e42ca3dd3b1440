/*
 * Shows the gender choices from a UserInfoUIModel as a list in a bottom sheet dialog. newInstance
 * stores the model in the arguments under "gender_data_list". Once the activity exists, its
 * valueOption list is read back and passed to a GenderDataGatheringAdapter. A tapped row's view
 * holder dismisses this sheet and reports the choice.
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
import com.privetec.android.speakerswire.databinding.AbstractGenderPickerBinding
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoUIModel

class GenderDataGatheringBottomSheet : BottomSheetDialogFragment() {

  companion object {
    fun newInstance(
      genderDataList: UserInfoUIModel
    ): GenderDataGatheringBottomSheet {
      val bottomSheet = GenderDataGatheringBottomSheet()
      bottomSheet.arguments = Bundle().apply {
        putParcelable("gender_data_list", genderDataList)
      }
      return bottomSheet
    }
  }

  private lateinit var binding: AbstractGenderPickerBinding
  private lateinit var genderDataList: ArrayList<String>
  private lateinit var listener: GenderSelectionListener
  /**
   * Built on first use in setupViews, after onAttach has set listener; reading it earlier would
   * fail on the uninitialized lateinit.
   */
  private val adapter by lazy { GenderDataGatheringAdapter(listener, this) }
  private val tag = GenderDataGatheringBottomSheet::class.java.simpleName

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.gender_data_gathering_bottom_sheet,
      container,
      false
    )
    return binding.root
  }

  override fun getTheme(): Int {
    return R.style.TransparentBottomSheetDialogTheme
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val dataList = getUserInfoArgument()
    if (dataList != null) {
      // Copies valueOption so that the adapter holds its own ArrayList.
      genderDataList = ArrayList(dataList.valueOption)
      setupViews(genderDataList)
    } else {
      // Without the argument there is nothing to list, so the sheet closes itself.
      dismiss()
    }
  }

  private fun setupViews(genderDataList: ArrayList<String>) {
    binding.closeImage.setOnClickListener {
      dismiss()
    }
    binding.genderList.layoutManager = LinearLayoutManager(activity)
    binding.genderList.adapter = adapter
    // The list is swapped in after the adapter is attached, so notifyDataSetChanged is needed to
    // draw the rows.
    adapter.genderDataList = genderDataList
    adapter.notifyDataSetChanged()
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // The host activity must implement GenderSelectionListener, or this cast throws
    // ClassCastException during attach.
    listener = activity as GenderSelectionListener
  }

  private fun getUserInfoArgument(): UserInfoUIModel? {
    val arguments = arguments
    return if (arguments != null) arguments.getParcelable(
      "gender_data_list") as UserInfoUIModel? else null
  }
}
