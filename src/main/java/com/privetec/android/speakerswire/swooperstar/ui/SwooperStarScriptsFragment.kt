/*
 * Shows a list of game scripts as swipeable pages with numbered tabs. newInstance stores the list
 * in the fragment arguments, and initViews reads it back to build the pager adapter and link the
 * tab layout. It then gives each tab a numbered indicator view and reports page selections to
 * analytics. While the fragment is started it is registered on the default EventBus. A
 * "RECORDING_STARTED" event hides the tabs and turns off paging, which keeps the current script in
 * place.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.SwooperStarEvents
import com.privetec.android.speakerswire.databinding.ScriptsPagerBinding
import com.privetec.android.speakerswire.databinding.TextOnlyBinding
import com.privetec.android.speakerswire.models.game.GameScript
import com.privetec.android.speakerswire.swooperstar.adapters.ScriptPagerAdapter
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.NamedValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class SwooperStarScriptsFragment:BaseFragment(){

    private val tag = SwooperStarScriptsFragment::class.java.simpleName
    private lateinit var binding:ScriptsPagerBinding
    private var adapter: ScriptPagerAdapter? = null
    companion object {
        /**
         * The list travels as parcelables in the arguments bundle, so the fragment can read it
         * again when it is recreated.
         */
        fun newInstance(scripts: ArrayList<GameScript>): SwooperStarScriptsFragment {
            val bundle = Bundle().apply {
                putParcelableArrayList("SCRIPTS", scripts)
            }
            return SwooperStarScriptsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.swooperstar_scripts_fragment, container, false)
        return binding.root
    }

    override fun initViews() {
        // With no list in the arguments, nothing is set up: no adapter, no tabs and no tracking.
        val list  = arguments?.getParcelableArrayList<GameScript>("SCRIPTS")
        list?.let {
            adapter = ScriptPagerAdapter(it)
            binding.scriptsVp.adapter = adapter
            binding.scriptsVp.overScrollMode = View.OVER_SCROLL_NEVER
            // setupWithViewPager builds the tabs from the adapter, so the custom indicator views
            // must be set after this call, as the next line does.
            binding.scriptTabIndicator.setupWithViewPager(binding.scriptsVp)
            addTabIndicators(it)
            binding.scriptsVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Positions are zero-based and sent as text; swiping to the second script reports
                // "1".
                override fun onPageSelected(position: Int) {
                    SwooperStarEvents.trackScriptClicked("$position")
                }
            })

            // The listener only reports later page changes, so the first page is logged here as
            // "0".
            SwooperStarEvents.trackScriptClicked("0")
        }
    }

    private fun addTabIndicators(scripts: ArrayList<GameScript>?){
        // Tab i gets the label i+1: three scripts give tabs "1", "2" and "3". A tab that getTabAt
        // cannot find is skipped by the safe call.
        if(scripts.isNullOrEmpty()) return
        for(i in scripts.indices){
            val indicator = DataBindingUtil.inflate<TextOnlyBinding>(layoutInflater, R.layout.script_indicator_item, binding.scriptTabIndicator, false)
            indicator.countNumberTv.text = "${i+1}"
            binding.scriptTabIndicator.getTabAt(i)?.setCustomView(indicator.root)
        }
    }

    /**
     * MAIN delivery lets the handler change views directly. Other keys are ignored, and nothing in
     * this class turns the tabs or paging back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NamedValue){
        when(event.key){
            "RECORDING_STARTED" -> {
                binding.scriptTabIndicator.visibility = View.GONE
                binding.scriptsVp.setPagingEnabled(false)
            }
        }
    }

    override fun getScreenName(): String {
        return tag
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped do not reach onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
