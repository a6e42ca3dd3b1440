/*
 * Dialog base exposing a main-thread scope that the registered LifecycleScope observer cancels
 * when the fragment is destroyed.
 */
package com.privetec.android.speakerswire.helper

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    private val lifecycleScope = LifecycleScope()
    val scope = lifecycleScope.scope

    init {
        lifecycle.addObserver(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
