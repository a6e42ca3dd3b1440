/*
 * Shows one recorded broadcast as a page and lets the user mark it as selected. It plays the video
 * through ExoPlayerSource, reports selection changes to a BroadcastListener, and listens on
 * EventBus for deselection made elsewhere. The player is bound to a LifecycleHolder whose registry
 * is driven by hand. That registry gets ON_CREATE in onCreateView and ON_START in onStart. It gets
 * ON_RESUME only while the page is visible to the user, ON_PAUSE when it is hidden, ON_STOP in
 * onStop and ON_DESTROY in onDestroyView. The loading screen stays up until the source reports
 * "READY".
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.privetec.android.speakerswire.databinding.BroadcastProcessingBinding
import com.privetec.android.speakerswire.swooperstar.SwooperstarGame
import com.privetec.android.speakerswire.swooperstar.listener.BroadcastListener
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.videoupload.LifecycleHolder
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.DebouncedClickListener
import com.privetec.android.speakerswire.util.NamedValue
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.toLongOrZero
import com.privetec.android.speakerswire.video.Exoplayer.datasources.ExoPlayerSource
import com.privetec.android.speakerswire.video.listener.PlayerMarker
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback
import com.privetec.android.speakerswire.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SwooperstarVideoFragment : BaseFragment(), VideoPlayerCallback {
    private val tag = SwooperstarVideoFragment::class.java.simpleName

    private lateinit var binding: BroadcastProcessingBinding
    lateinit var videoItemListenerInterface: BroadcastListener
    // A page that the pager restored was not made by newInstance; its host activity is the listener.
    private val listener get() = if (::videoItemListenerInterface.isInitialized) videoItemListenerInterface else activity as? BroadcastListener
    private var videoPlayer: PlayerMarker? = null
    /**
     * An empty default; initViews replaces it with the detail from the arguments.
     */
    private var broadcastDetail: SwooperstarBroadcastDetail = SwooperstarBroadcastDetail()
    /**
     * The last visibility hint, so that onResume resumes the player only for the page being shown.
     */
    private var isVisibleToUser = false
    override fun getScreenName(): String {
        return tag
    }

    companion object {

        fun newInstance(broadcastSwooperStar: SwooperstarBroadcastDetail, videoItemListenerInterface: BroadcastListener): Fragment {
            val videoItemFragment = SwooperstarVideoFragment()
            val args = Bundle()
            args.putParcelable("BROADCAST_SWOOPERSTAR", broadcastSwooperStar)
            videoItemFragment.arguments = args
            videoItemFragment.videoItemListenerInterface = videoItemListenerInterface
            return videoItemFragment
        }
    }

    /**
     * Created once per fragment. Its events follow page visibility, not just the fragment's own
     * state, so an off-screen page keeps its player paused.
     */
    protected val viewLifecycleOwner by lazy {
        LifecycleHolder()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.swooperstar_video_item_layout, null, false) as BroadcastProcessingBinding
        // The processing screen's state is set here and changed again only in onSourceChanged.
        binding.processingScreen.setState(1)
        // ON_CREATE must be sent before initViews builds the player with this owner.
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        return binding.root
    }

    override fun initViews() {
        arguments?.let {
            // newInstance always stores this argument; a page without it throws here.
            broadcastDetail = it.getParcelable<SwooperstarBroadcastDetail>("BROADCAST_SWOOPERSTAR")!!
        }

        binding.processingScreen.showLoading(broadcastDetail.screenShotUrl ?: "")
        binding.setBroadcastDetail(broadcastDetail)

        // With clicks disabled, both listeners are cleared and the hint is hidden, so
        // toggleSelection cannot run from this page.
        if (broadcastDetail.isClickEnabled) {
            binding.profileIv.setOnClickListener {
                toggleSelection()
            }
            // Taps on the row go through DebouncedClickListener; taps on the profile image call
            // toggleSelection directly.
            binding.constLyt.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick() {
                    toggleSelection()
                }
            })
        } else {
            binding.profileIv.setOnClickListener(null)
            binding.constLyt.setOnClickListener(null)
            binding.tapToSelectTv.visibility = View.GONE
        }

        videoPlayer = ExoPlayerSource(binding.videoView, broadcastDetail.recordedUrl
                ?: "",
                viewLifecycleOwner, this, true
        )
    }

    /**
     * Any state other than "READY" is ignored, which leaves the loading screen in place.
     */
    override fun onSourceChanged(state: String) {
        when (state) {
            "READY" -> {
                binding.constLyt.visibility = View.VISIBLE
                binding.processingScreen.setState(9)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser)
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // Without a view the registry has not had ON_CREATE yet. The flag stored above lets
            // onResume apply the hint later.
            if (view != null) viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            if (view != null) viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    /**
     * Unregistering here pairs with the register call in onStart, so events reach this page only
     * while it is started.
     */
    override fun onStop() {
        super.onStop()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Selecting first scans SwooperstarGame.selectedVideos for any entry whose isSelected is
     * false. If every entry reports selected, or the list is empty, a toast is shown and nothing
     * changes. Otherwise the detail is marked, the check is shown and onVideoSelected is called.
     * Deselecting clears both and calls onVideoRemoved with the id.
     */
    private fun toggleSelection() {
        if (!broadcastDetail.isSelected.orFalse()) {
            var canSelect = false
            for (video in SwooperstarGame.selectedVideos) {
                if (!video.isSelected) {
                    canSelect = true
                    break
                }
            }
            if (!canSelect) {
                context?.let { it.showToast("Only 3 selection allowed!!!") }
                return
            }
            broadcastDetail.isSelected = true
            binding.checkIv.visibility = View.VISIBLE
            listener?.onVideoSelected(broadcastDetail)
        } else {
            broadcastDetail.isSelected = false
            binding.checkIv.visibility = View.GONE
            listener?.onVideoRemoved(broadcastDetail.id.toLongOrZero())
        }
    }

    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NamedValue) {
        when (event.key) {
            "ITEM_DESELECTED" -> {
                // Only the flag and the check mark change here. The listener is not called, so a
                // deselection made elsewhere is not reported back.
                val id = event.value as Long
                if (id == broadcastDetail.id) {
                    broadcastDetail.isSelected = false
                    binding.checkIv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Playback progress and duration are not used by this page.
     */
    override fun onProgress(progress: Long) {
    }

    override fun onDurationKnown(duration: Long?) {

    }


}
