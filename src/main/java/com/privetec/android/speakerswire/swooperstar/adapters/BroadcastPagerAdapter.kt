/*
 * Pages through a mutable list of broadcasts, creating a SwooperstarVideoFragment with the shared
 * listener for each position. Callers edit broadcasts directly and then notify the adapter.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import androidx.viewpager.widget.PagerAdapter
import com.privetec.android.speakerswire.swooperstar.listener.BroadcastListener
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.ui.SwooperstarVideoFragment

class BroadcastPagerAdapter(private var manager: androidx.fragment.app.FragmentManager,
                            private val videoItemListener: BroadcastListener)
    : androidx.fragment.app.FragmentStatePagerAdapter(manager) {
    val broadcasts: MutableList<SwooperstarBroadcastDetail> = mutableListOf()

    override fun getCount(): Int {
        return broadcasts.size
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return SwooperstarVideoFragment.newInstance(broadcasts[position], videoItemListener)
    }

    /**
     * Returning POSITION_NONE for every item makes the pager drop and rebuild each page on
     * notifyDataSetChanged, so list edits always show in fresh fragments.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
