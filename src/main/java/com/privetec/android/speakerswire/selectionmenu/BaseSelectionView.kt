/*
 * Provides a popup menu that is toggled from an icon; subclasses supply the default and selected
 * drawables and fill the included list in populate. Construction inflates the shared layout, and
 * each subclass then calls setupViews from its own init. setupViews draws the default icon, makes
 * an icon click toggle between show and hide, starts with the popup gone and calls populate. show
 * swaps in the selected icon, reveals the popup and notifies popupVisibilityListener; hide reverts
 * both without notifying. The key handlers close an open popup on Back.
 */
package com.privetec.android.speakerswire.selectionmenu

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ImageWithIncludeBinding

abstract class BaseSelectionView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only outside edit mode; setupViews returns before reading it in edit mode.
     */
    protected lateinit var binding: ImageWithIncludeBinding

    /**
     * Also false when the included layout is absent, so Back is then passed on.
     */
    private val isPopupVisible: Boolean
        get() = binding.included?.root?.visibility == View.VISIBLE

    abstract var imageIconIdDefault: Int
    abstract var imageIconIdSelected: Int

    var popupVisibilityListener: PopupVisibilityListener? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        if (isInEditMode) return

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        binding = DataBindingUtil.inflate<ImageWithIncludeBinding>(inflater as LayoutInflater, R.layout.view_base_selection_component, this, true)
    }

    private fun setImageIcon(selected: Boolean = false) {
        val dr = ContextCompat.getDrawable(context, if (selected) imageIconIdSelected else imageIconIdDefault)
        binding.icon.setImageDrawable(dr)
    }

    /**
     * Subclasses call this from their init blocks, because the overridden icon ids hold their
     * values only after the subclass initializers have run.
     */
    protected fun setupViews() {
        if (isInEditMode) return
        setImageIcon()
        binding.icon.setOnClickListener {
            // A missing included layout compares unequal to GONE, so the click then goes to hide.
            if (binding.included?.root?.visibility == View.GONE)
                show()
            else
                hide()
        }
        binding.included?.root?.visibility = View.GONE
        populate()
    }

    fun hide() {
        setImageIcon(false)
        binding.included?.root?.visibility = View.GONE
    }

    private fun show() {
        setImageIcon(true)
        binding.included?.root?.visibility = View.VISIBLE
        popupVisibilityListener?.onPopupShown()
    }

    private fun dismiss() {
        hide()
    }

    // Back closes the popup while it is open; other events are dispatched as usual
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (isPopupVisible && event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
        } else {
            return super.dispatchKeyEventPreIme(event)
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (isPopupVisible && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
        } else {
            return super.onKeyPreIme(keyCode, event)
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Events other than key-down are reported as handled without reaching the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (isPopupVisible && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
        } else {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    abstract fun populate()
}
