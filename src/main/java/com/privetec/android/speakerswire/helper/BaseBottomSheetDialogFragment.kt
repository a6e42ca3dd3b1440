/*
 * Bottom sheet base giving subclasses a main-thread scope whose coroutines are cancelled when the
 * fragment lifecycle reaches onDestroy, through the observer registered at construction.
 */
package com.privetec.android.speakerswire.helper

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val lifecycleScope = LifecycleScope()
    protected val scope = lifecycleScope.scope

    init {
        lifecycle.addObserver(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
