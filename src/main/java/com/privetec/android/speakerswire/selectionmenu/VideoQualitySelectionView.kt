/*
 * Offers a video quality choice through the base popup, which can be opened only when more than
 * one quality exists. populate builds a VideoQualityAdapter, preselects the quality whose name
 * equals the saved preference (falling back to the sd string resource) and registers this view for
 * clicks. A chosen quality is marked, the list is rebound, the popup is hidden with the icon
 * reset, and the choice is forwarded to callback.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.util.AppPreferences

class VideoQualitySelectionView(context: Context?, attrs: AttributeSet?) : BaseSelectionView(context, attrs), QualityCallback {
    /**
     * As in the language view, init runs populate before this can be assigned, so it must be set
     * and populate called again.
     */
    lateinit var qualityArray: ArrayList<GameVideoQuality>
    private var qualitySupported: Boolean = false
    var callback: QualityCallback? = null

    override var imageIconIdDefault: Int = R.drawable.ic_video_svg

    override var imageIconIdSelected: Int = R.drawable.ic_video_selected_svg

    init {
        setupViews()
    }

    override fun onQualitySelected(quality: GameVideoQuality) {
        ((binding.included?.selectionList?.adapter as VideoQualityAdapter?)?.apply {
            setSelectedQuality(quality)
            notifyDataSetChanged()
        })
        // hide also restores the default icon drawable, not just the popup visibility.
        hide()
        callback?.onQualitySelected(quality)
    }

    override fun populate() {
        // Fewer than two qualities hides the icon entirely.
        if (!::qualityArray.isInitialized || qualityArray.size <= 1) setQualitySupported(false)
        else {
            setQualitySupported(true)
            val videoQualityAdapter = VideoQualityAdapter(qualityArray)
            binding.included?.selectionList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            videoQualityAdapter.callback = this
            val quality = AppPreferences.getStringOrDefault("USER_PREFERRED_VIDEO_QUALITY",context.getString(R.string.sd))
            if (quality.isNotEmpty()) {
                // A quality is preselected only when one has a name equal to the saved value.
                qualityArray.firstOrNull { it.name == quality }?.let { videoQualityAdapter.setSelectedQuality(it) }
            }
            binding.included?.selectionList?.addItemDecoration(
                    DividerItemDecoration(context, RecyclerView.VERTICAL)
            )
            binding.included?.selectionList?.adapter = videoQualityAdapter
        }
    }

    fun setQualitySupported(supported: Boolean) {
        qualitySupported = supported
        binding.icon.visibility = if (supported) View.VISIBLE else View.GONE
    }
}
