/*
 * Shows a full-screen overlay on top of a broadcast screen: a progress label and spinner, a status
 * message with an action button, or just a background picture. The host picks a numbered state
 * with setState, or calls showLoading and setBackgroundImage. Each of these only shows or hides
 * views in the inflated binding and sets their text. Taps on the action button are routed back
 * through onClick, which chooses what to do by comparing the button's current text with string
 * resources. The action and close branches cast the view's context to an Activity.
 */
package com.privetec.android.speakerswire.ui.broadcasts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.databinding.ActionStatusBase
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.util.EventLogger
import com.privetec.android.speakerswire.util.Logger

class BroadcastProcessingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    /**
     * Used only when the action button reads go_to_broadcasts; while it is null, that tap does
     * nothing.
     */
    var broadcasterId: Long? = null
    /**
     * Copied from getContext() in initViews, so it is set once construction finishes; the later
     * non-null assertions depend on that.
     */
    private var context: Context? = null
    private lateinit var binding: ActionStatusBase
    /**
     * Passed to the layout through setLoading and never changed in this class, so the binding
     * always sees true.
     */
    private val isShown = ObservableBoolean(true)

    init {
        initViews()
    }

    private fun initViews() {
        context = getContext()
        // Passing this with attach true adds the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.broadcast_processing_lay,
            this,
            true
        )
        binding.setLoading(isShown)
        binding.action.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
    }

    /**
     * A null URL hides the background view. A non-null URL loads into it but does not change its
     * visibility, so a hidden background stays hidden until setBackgroundImageVisibility(true) or
     * state 8 shows it.
     */
    fun setBackgroundImage(imageUrl: String?) {
        imageUrl?.let {
            GlideUtil.with(context!!)
                .loadString(it)
                .placeholderId(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(true)
                .into(binding.background)
        } ?: hideBackground()
    }

    /**
     * Both null and false fall to the else branch and hide the background.
     */
    fun setBackgroundImageVisibility(shouldShow: Boolean?) {

        when (shouldShow) {
            true -> showBackground()
            else -> hideBackground()
        }
    }

    private fun hideBackground() {

        binding.background.visibility = View.GONE
    }


    private fun showBackground() {
        binding.background.visibility = View.VISIBLE
    }

    /**
     * Switches to the plain loading look with the given picture behind it. The loading label keeps
     * whatever text it last had, because this method does not set it.
     */
    fun showLoading(imageUrl: String) {
        if (context == null) return
        // Exceptions from starting the image load are logged and then ignored, so the rest of the
        // loading layout is still applied.
        try {
            GlideUtil.with(context!!)
                .loadString(imageUrl)
                .errorId(R.color.black)
                .placeholderId(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(true)
                .into(binding.background)
        } catch (e: Exception) {
            Logger.logError(e)
        }

        // Sets the view's background colour, which is separate from the image Glide draws into the
        // same view.
        binding.background.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorPrimary
            )
        )
        binding.status.visibility = View.GONE
        binding.statusInfo.visibility = View.GONE
        binding.action.visibility = View.GONE
        binding.actionInfo.visibility = View.GONE
        binding.loadingStatus.visibility = View.VISIBLE
        binding.loadingPb.visibility = View.VISIBLE
        binding.background.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
        // Shows the whole overlay in case an earlier setState(9) hid it.
        visibility = View.VISIBLE
    }

    /**
     * Only the action and close ids are handled; a click from any other view does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.action -> {
                // The button text is compared case-insensitively with string resources, so the
                // action follows whatever label setState last put on the button. For example,
                // after setState(3) the text equals go_to_home and takes the second branch.
                if (binding.action.text.toString().equals(
                        context!!.getString(R.string.go_to_broadcasts),
                        true
                    )
                ) {
                    broadcasterId?.let { broadcasterId ->
                        EventLogger.logEvent(context!!, broadcasterId)
                    }
                } else {
                    if (binding.action.text.toString().equals(
                            context!!.getString(R.string.go_to_home),
                            true
                        )
                    ) {
                        // Opens the home screen and then finishes the hosting Activity. If the
                        // context is not an Activity, the cast throws.
                        context!!.startActivity(Intent(context, HomeActivity::class.java))
                        (context as Activity).finish()
                    }
                }
            }

            // Records the BroadcastOver analytics event before it performs a back press on the
            // hosting Activity.
            R.id.close -> {
                Analytics.trackEvent(
                    "BroadcastOver", null
                )
                (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * Every call first makes the overlay visible, then applies the state's views, then writes all
     * four texts. States 1, 2, 8, 9 and unknown values leave the four texts empty, so each call
     * clears the previous message.
     */
    fun setState(state: Int) {
        visibility = View.VISIBLE
        // These stay empty unless a case below fills them, and every branch writes them to the
        // views at the end.
        var statusMessage = ""
        var statusInfoMessage = ""
        var actionMessage = ""
        var actionInfoMessage = ""
        when (state) {
            // Loading
            1 -> {
                binding.loadingStatus.visibility = View.VISIBLE
                binding.loadingStatus.text = context!!.getString(R.string.loading)
                binding.loadingPb.visibility = View.VISIBLE
                binding.topGradiant.visibility = View.GONE
            }
            // Buffering
            2 -> {
                binding.loadingStatus.visibility = View.VISIBLE
                binding.loadingStatus.text = context!!.getString(R.string.buffering)
                binding.loadingPb.visibility = View.VISIBLE
                binding.topGradiant.visibility = View.GONE
            }
            // Broadcast over, shown to the broadcaster
            3 -> {
                statusMessage = context!!.getString(R.string.live_broadcast_over)
                statusInfoMessage = context!!.getString(R.string.thanks_for_broadcasting)
                actionMessage = context!!.getString(R.string.go_to_home)
                actionInfoMessage = context!!.getString(R.string.video_recording_available_soon)
                // Only the broadcast-over states hide the icon. States 5 to 7 leave it as it was.
                binding.icon.visibility = View.GONE
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
            }
            // Broadcast over, shown to a viewer
            4 -> {
                statusMessage = context!!.getString(R.string.live_broadcast_over)
                statusInfoMessage = context!!.getString(R.string.thanks_for_watching)
                actionMessage = context!!.getString(R.string.go_to_home)
                actionInfoMessage = context!!.getString(R.string.video_recording_available_soon)
                binding.icon.visibility = View.GONE
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
            }
            // Broadcast deleted
            5 -> {
                statusMessage = context!!.getString(R.string.not_found)
                statusInfoMessage = context!!.getString(R.string.broadcast_deleted)
                actionMessage = context!!.getString(R.string.go_to_home)
                actionInfoMessage = context!!.getString(R.string.watch_broadcaster_previous_videos)
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
            }
            // Video processing, recording available soon
            6 -> {
                statusMessage = context!!.getString(R.string.video_is_processing)
                statusInfoMessage = context!!.getString(R.string.please_wait_info)
                actionMessage = context!!.getString(R.string.go_to_home)
                actionInfoMessage = context!!.getString(R.string.video_recording_available_soon)
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
            }
            // Video processing, offer the broadcaster's previous videos
            7 -> {
                statusMessage = context!!.getString(R.string.video_is_processing)
                statusInfoMessage = context!!.getString(R.string.please_wait_info)
                actionMessage = context!!.getString(R.string.go_to_home)
                actionInfoMessage = context!!.getString(R.string.watch_broadcaster_previous_videos)
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
            }
            // Only the background is shown
            8 -> {
                // Hides everything except the background, which is shown even if
                // setBackgroundImageVisibility(false) hid it earlier.
                binding.status.visibility = View.GONE
                binding.statusInfo.visibility = View.GONE
                binding.action.visibility = View.GONE
                binding.actionInfo.visibility = View.GONE
                binding.loadingStatus.visibility = View.GONE
                binding.loadingPb.visibility = View.GONE
                binding.background.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                visibility = View.VISIBLE
            }
            // The whole view is hidden
            9 -> {
                // The overlay is hidden, but the texts below are still cleared, so a later visible
                // state starts blank.
                visibility = View.GONE
            }
            else -> {
                // Any number outside 1 to 9 gets the same views as state 1.
                binding.loadingStatus.visibility = View.VISIBLE
                binding.loadingStatus.text = context!!.getString(R.string.loading)
                binding.loadingPb.visibility = View.VISIBLE
                binding.topGradiant.visibility = View.GONE
            }
        }
        // Hides the action button whenever a state has no action label; only states 3 to 7 show
        // it.
        if (TextUtils.isEmpty(actionMessage)) {
            binding.action.visibility = View.GONE
        } else {
            binding.action.visibility = View.VISIBLE

        }
        binding.status.text = statusMessage
        binding.statusInfo.text = statusInfoMessage
        binding.action.text = actionMessage
        binding.actionInfo.text = actionInfoMessage
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
