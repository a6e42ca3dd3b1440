/*
 * Feeds a ViewPager one inflated text page per GameScript, showing its content. instantiateItem
 * adds each page to the container and returns it as its own key, which isViewFromObject matches by
 * equality. destroyItem removes that same view.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ScriptBinding
import com.privetec.android.speakerswire.models.game.GameScript

class ScriptPagerAdapter(private val scriptList: ArrayList<GameScript>) : PagerAdapter() {

    override fun getCount(): Int {
        return scriptList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ScriptBinding>(LayoutInflater.from(container.context),
                R.layout.script_row_item, container, false)
        // Text is set once when a page is built. The default getItemPosition keeps existing pages,
        // so later edits to a script already shown do not appear after notifyDataSetChanged.
        binding.script.text = scriptList[position].content
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
}
