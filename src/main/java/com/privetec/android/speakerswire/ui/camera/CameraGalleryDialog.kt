/*
 * Dialog that offers to pick an image from the gallery, take one with the camera, or remove it,
 * and passes the choice to a CaptureCallback. Each handled tap is first logged to analytics under
 * the screen name given to the constructor and then forwarded to the callback. The dialog
 * dismisses itself after every click that reaches onClick, including a tap on the background.
 */
package com.privetec.android.speakerswire.ui.camera

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.CameraPickerBase
import com.privetec.android.speakerswire.ui.base.BaseDialog

class CameraGalleryDialog(mContext: Context, private val listener: CaptureCallback, private val hideRemove: Boolean = false,private val screen:String) :
    BaseDialog(mContext) {

    /**
     * Holds the screen argument; getScreenName returns it, and it labels every analytics event
     * here except trackDefault.
     */
    private val screenName:String

    init {
        screenName = screen
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.pick_gallery_ll -> {
                Analytics.swAnalytics.UploadSourceEvents().trackChooseFromGallery(screenName)
                listener.onGallerySelected()
            }

            R.id.take_a_pic_ll -> {
                Analytics.swAnalytics.UploadSourceEvents().trackUseCamera(screenName)
                listener.onCameraSelected()
            }

            R.id.remove -> {
                Analytics.swAnalytics.UploadSourceEvents().trackDefault()
                listener.onRemoveSelected()
            }

            // A tap on the background only logs a cancel, and the dismiss below closes the dialog.
            R.id.dialog_background_rl -> {
                Analytics.swAnalytics.screenEvents.trackCancel(screenName)
            }
        }
        dismiss()
    }

    override fun getScreenName(): String {
       return this.screenName
    }

    override fun getLayoutId(): Int {
        return R.layout.camera_gallery_dialog
    }

    override fun bindData(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as CameraPickerBase
        //animate
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.cameraGalleryMainContainerLay.animation = animation

        // The dialog itself listens for these clicks, and onClick tells them apart by view id.
        binding.labelChooseFromGallery.setOnClickListener(this)
        binding.labelUseCamera.setOnClickListener(this)
        binding.cropImageLayout.setOnClickListener(this)
        binding.labelDefault.setOnClickListener(this)
        // When hideRemove is true the default option is hidden, so the remove choice cannot be
        // made from it.
        if(hideRemove){
            binding.labelDefault.visibility = View.GONE
        }

    }

}
