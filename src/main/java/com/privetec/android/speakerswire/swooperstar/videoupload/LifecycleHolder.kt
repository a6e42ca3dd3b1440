/*
 * Acts as a LifecycleOwner whose state is moved by callers directly through the public
 * lifecycleRegistry.
 */
package com.privetec.android.speakerswire.swooperstar.videoupload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleHolder : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
