/*
 * Fragment that lists the city options carried in a UserInfoUIModel argument and filters them as
 * the user types. newInstance stores the model under a bundle key, and onAttach takes the host
 * activity as the listener. initViews, an override from BaseFragment, reads the model back, copies
 * its options and sets up the list, or removes the fragment when there is none. A search box
 * narrows the adapter's items, and tapping a row reports the city through the listener via
 * CityDataViewHolder.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.CitySearchBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoUIModel

class CityDataGatheringFragment : BaseFragment() {

    companion object {

        fun newInstance(cityDataList: UserInfoUIModel): CityDataGatheringFragment {
            val fragment = CityDataGatheringFragment()
            val bundle = Bundle()
            bundle.putParcelable("city_data_list", cityDataList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: CitySearchBaseBinding

    private lateinit var cityDataList: ArrayList<String>
    private lateinit var listener: GenderSelectionListener
    /**
     * Created on first access in setupList, after onAttach has set listener; touching it earlier
     * would read the uninitialized lateinit listener.
     */
    private val adapter: CityDataGatheringAdapter by lazy {
        CityDataGatheringAdapter(listener, this)
    }

    private val tag = CityDataGatheringFragment::class.java.simpleName
    override fun getScreenName(): String {
        return tag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_city_data_gathering,
            container,
            false
        )

        return binding.root
    }

    override fun initViews() {
        val model = readArguments()
        if (model != null) {
            // Copied so that filtering always starts from this fixed full list and not from
            // whatever the adapter currently holds.
            cityDataList = ArrayList(model.valueOption)
            setupList(cityDataList)
        } else {
            removeFragment()
        }
    }

    private fun setupList(list: ArrayList<String>) {
        binding.cityData.layoutManager = LinearLayoutManager(activity)
        binding.cityData.adapter = adapter
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        binding.closeIv.setOnClickListener {
            removeFragment()
        }

        binding.queryEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke and rebuilds the list with a case-insensitive substring
            // match against the full list captured in setupList. For example, typing "an" keeps
            // "Milan" and "Antwerp". Empty or whitespace-only text restores the whole list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrBlank()) {
                    val cityList = list.filter { it.toLowerCase().contains(s.toString().toLowerCase()) }
                    adapter.setItems(cityList)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setItems(list)
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    private fun readArguments(): UserInfoUIModel? {
        arguments?.let { return it.getParcelable("city_data_list") }
        return null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement GenderSelectionListener, or this cast throws
        // ClassCastException.
        listener = activity as GenderSelectionListener
    }

    /**
     * Removes whichever fragment currently occupies info_capture_container, which is not
     * necessarily this instance. If there is no activity or the container is empty, nothing
     * happens.
     */
    private fun removeFragment() {
        val fragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.info_capture_container)

        if (fragment != null) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
