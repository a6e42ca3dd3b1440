/*
 * Supplies one ImageView page per banner to a ViewPager, loads each banner's image URL through
 * Glide and passes a tapped page's banner to the optional click listener. The page view itself
 * serves as the page's key object, so destroyItem casts that key back to an ImageView to remove
 * it.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.databinding.ImageBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.BannerType
import com.privetec.android.speakerswire.games.livegames.landing.models.ItemData

class BannerAdapter(data: List<BannerType>, val clickListener: ItemClickListener?) : PagerAdapter() {
    val items = data
    /**
     * Because instantiateItem returns the page view as its key, a view matches only its own key.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun getCount() = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.view_banner, container, false) as ImageView
        val banner = items[position]
        val binding = DataBindingUtil.bind<ImageBinding>(view)!!

        // DiskCacheStrategy.ALL keeps both the downloaded and the decoded image on disk, so
        // revisiting a page can skip the network.
        GlideUtil.with(view.context).load(banner.banner.bannerUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.icon)
        binding.icon.setOnClickListener { clickListener?.onItemClick(banner as ItemData) }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as ImageView)
    }
}
