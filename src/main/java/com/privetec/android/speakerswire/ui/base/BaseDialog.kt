package com.privetec.android.speakerswire.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.util.setTransparentStatusBar

/**
 * Full-screen dialog that inflates getLayoutId() with data binding and hands the binding to
 * bindData once the content is set.
 */
abstract class BaseDialog : Dialog, View.OnClickListener {

    private var ownerActivity: Activity? = null

    constructor(context: Context) : super(context, R.style.FullScreenDialog)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater,
                getLayoutId(), null, false)
        setTransparentStatusBar(this)
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        Analytics.trackScreen(ownerActivity, getScreenName())
        // bindData runs after setContentView, so the bound views are already in the dialog window.
        bindData(binding)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ownerActivity holds whatever getOwnerActivity() returns when the window attaches. It
        // stays null until then.
        ownerActivity = getOwnerActivity()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.ic_close) {
            Analytics.swAnalytics.ScreenEvents()
                .leaveScreen(getScreenName())
            dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.swAnalytics.screenEvents
            .trackBack(getScreenName())
    }

    protected abstract fun getScreenName(): String

    abstract fun getLayoutId(): Int

    abstract fun bindData(binding: ViewDataBinding)
}
