/*
 * Displays an error panel with a title, description and image, switched between a no-internet
 * state and a server-error state by setMode. Retry and close taps are forwarded to listeners the
 * caller registers; a tap before registration does nothing. Either button can be hidden on its
 * own.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.MetricsBinding

class NoInternetConnectionView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
        ConstraintLayout(context, set) {

    private lateinit var binding: MetricsBinding

    private var onRetryListener: Listener? = null
    private var onCloseListener: Callback? = null

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        if (isInEditMode)
            return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_no_internet_connection, this, true) as MetricsBinding
        // textThree acts as the retry button and imageOne as the close button; the listeners are
        // read at tap time, so they can be set after inflation.
        binding.textThree.setOnClickListener {
            if (onRetryListener != null)
                onRetryListener!!.onRetry()
        }

        binding.imageOne.setOnClickListener {
            if (onCloseListener != null)
                onCloseListener!!.onClose()
        }
    }

    private fun showState(titleRes: Int, descriptionRes: Int, imageRes: Int) {
        binding.imageTwo.setImageResource(imageRes)
        binding.textOne.setText(titleRes)
        binding.textTwo.setText(descriptionRes)
    }

    private fun showNoInternetState() {
        showState(R.string.no_internet_connection, R.string.no_internet_connection_description, R.drawable.ic_snail_speed)
    }

    private fun showServerErrorState() {
        showState(R.string.server_error, R.string.server_error_description, R.drawable.ic_server_error)
    }

    /**
     * Any value other than the two constants leaves the content unchanged, e.g. setMode(2) does
     * nothing.
     */
    fun setMode(mode: Byte) {
        when (mode) {
            NO_INTERNET_CONNECTION -> {
                showNoInternetState()
            }
            ERROR_SERVER -> {
                showServerErrorState()
            }
        }
    }

    fun setOnRetryListener(retryListener: Listener) {
        onRetryListener = retryListener
    }

    fun setOnCloseListener(closeListener: Callback) {
        this.onCloseListener = closeListener
    }

    fun hideRetryButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the panel does not
        // move.
        binding.textThree.visibility = View.INVISIBLE
    }

    fun hideCloseButton() {
        binding.imageOne.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * setMode matches against these values, with 0x01 choosing the server-error texts and
         * image and 0x00 the no-internet ones.
         */
        const val ERROR_SERVER: Byte = 0x01
        const val NO_INTERNET_CONNECTION: Byte = 0x00
    }

}
