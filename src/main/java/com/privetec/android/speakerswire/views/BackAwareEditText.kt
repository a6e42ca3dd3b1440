/*
 * Passes back-key releases on an edit text to one registered listener, while every key still goes
 * through the default pre-IME handling.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

// Notifies a listener when the back key is released before the keyboard handles it
class BackAwareEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    interface BackPressedListener {
        fun onBackPressed(view: BackAwareEditText)
    }

    private var backPressedListener: BackPressedListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP triggers the callback, so one press notifies once and the key-down is
        // ignored.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && backPressedListener != null) {
            backPressedListener!!.onBackPressed(this)
        }
        // The super result is returned unchanged, so the listener cannot consume the event and
        // default handling still runs.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setBackPressedListener(listener: BackPressedListener) {
        backPressedListener = listener
    }
}
