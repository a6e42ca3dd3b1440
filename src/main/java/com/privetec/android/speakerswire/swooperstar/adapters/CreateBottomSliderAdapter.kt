/*
 * Supplies a ViewPager with one inflated button view per SwoostarCreateTab, showing the tab name
 * and sharing a single click listener. Each binding captures the listener current when its page is
 * instantiated, so the listener must be set before pages are built. The handler can identify the
 * clicked tab from the position stored as the text view's tag.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ButtonBinding
import com.privetec.android.speakerswire.swooperstar.models.SwoostarCreateTab

class CreateBottomSliderAdapter(private val bottomNavList: ArrayList<SwoostarCreateTab>) : PagerAdapter() {
    private var clickListener: View.OnClickListener? = null

    override fun getCount(): Int {
        return bottomNavList.size
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ButtonBinding>(LayoutInflater.from(container.context),
                R.layout.swooperstar_create_bottom_slider_item, container, false)
        binding.textView.text = bottomNavList[position].tabName
        binding.textView.tag = position
        binding.setClickHandler(clickListener)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Pages are their own keys: instantiateItem returns the root view, so identity with that view
     * is the match.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
}
