package com.privetec.android.speakerswire.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.util.setTransparentStatusBar

/**
* Abstract class for bottomsheet dialog
* @param mContext
* @param T extends @ViewDataBinding class
* */

abstract class BaseBottomSheetDialog<T : ViewDataBinding> : BottomSheetDialog, View.OnClickListener {
    /**
     * Bottom sheet that inflates layoutId with data binding in onCreate. binding must not be read
     * before then.
     */
    val mContext: Context
    private var ownerActivity: Activity? = null
    @LayoutRes
    private val layoutId: Int

    @StyleRes
    private var style: Int

    lateinit var binding: T

    /**
     * The style goes both to the BottomSheetDialog constructor and into the field. It defaults to
     * the full-screen bottom dialog style.
     */
    constructor(mContext: Context, @LayoutRes layoutId: Int, @StyleRes style: Int = R.style.FullScreenBottomDialog): super(mContext,style){
        this.mContext = mContext
        this.layoutId = layoutId
        this.style = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this)
        setCanceledOnTouchOutside(true)
        // Inflated with no parent, so the layout's root params do not apply until setContentView
        // attaches it.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        setContentView(binding.root)
        Analytics.trackScreen(ownerActivity, getScreenName())
        // initViews runs after setContentView, so the bound views are attached when subclasses use
        // them.
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ownerActivity stays null until the window attaches, and screen tracking in onCreate
        // passes whatever it holds at that moment.
        ownerActivity = getOwnerActivity()
    }

    abstract fun initViews()

    protected abstract fun getScreenName(): String

    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.swAnalytics.screenEvents
                .trackBack(getScreenName())
    }

    override fun onClick(view: View) {

    }
}
