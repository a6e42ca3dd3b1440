/*
 * Bottom sheet over create_profile_layout whose screen name is supplied by the caller. initViews
 * attaches a slide animation to the root and registers this dialog as the click listener for two
 * label views. onClick only reacts to the ids ic_close and parent, logging a close event and
 * dismissing.
 */
package com.privetec.android.speakerswire.ui.dialogs

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.SocialSignInLayoutBase
import com.privetec.android.speakerswire.ui.base.BaseBottomSheetDialog

class CreateProfileDialog(mContext: Context, private val screen: String) :
    BaseBottomSheetDialog<SocialSignInLayoutBase>(mContext, R.layout.create_profile_layout) {

    override fun getScreenName(): String = screen

    override fun onClick(v: View) {
        // Clicks from any other view id fall through this when and do nothing.
        when (v?.id) {
            R.id.ic_close, R.id.parent -> {
                Analytics.swAnalytics.ScreenEvents().trackClose("Signup")
                dismiss()
            }
        }
    }

    override fun initViews() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.root.animation = animation
        binding.txtGifLabel.setOnClickListener(this)
        binding.txtMemeLabelContainer.setOnClickListener(this)
    }

}
