/*
 * Shows a banner pager with tab indicators and advances the pages on a timer. setAdapter connects
 * the adapter to the pager and starts rotation. Each selected page, including one chosen by a
 * swipe, restarts the timer with that page's duration. Pending rotations are cancelled when the
 * view is detached and resumed when it is attached again. The one Handler holds at most one
 * pending rotation, because every scheduling call first clears it.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TabPagerBindingBase

class BannerView(context: Context, atts: AttributeSet) :
        ConstraintLayout(context, atts), ViewPager.OnPageChangeListener {

    private val handler = Handler()
    private lateinit var binding: TabPagerBindingBase
    private lateinit var adapter: BannerAdapter

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // In the layout editor preview the binding is left uninitialised.
        if (isInEditMode) return
        val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_promotional_banner, this, true)
    }

    private fun setupPager() {
        binding.pager.adapter = adapter
        // A single page needs no indicator, so the tabs are hidden for zero or one banner.
        if (adapter.count < 2) {
            binding.tabs.visibility = View.GONE
        }
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(this)
        if (autoRotate) scheduleNextRotation()
    }

    // Rotates only when there is more than one banner and the first one has a positive display duration
    private val autoRotate: Boolean
        get() {
            // This guards callers such as onAttachedToWindow, which can run before setAdapter.
            if (!this::adapter.isInitialized) {
                return false
            }
            return if (adapter.count > 1 && adapter.items[0].banner.duration > 0) true
            else false
        }

    // The banner's display duration is in seconds
    private fun scheduleNextRotation() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Wraps to the first page: with 3 banners and index 2 showing, (2 + 1) % 3 = 0.
            val index = (binding.pager.currentItem + 1) % adapter.count
            binding.pager.setCurrentItem(index, true)
            scheduleNextRotation()
        }, adapter.items[binding.pager.currentItem].banner.duration * 1000)
    }

    fun setAdapter(adapter: BannerAdapter) {
        this.adapter = adapter
        setupPager()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoRotate) scheduleNextRotation()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (autoRotate) scheduleNextRotation()
    }
}
