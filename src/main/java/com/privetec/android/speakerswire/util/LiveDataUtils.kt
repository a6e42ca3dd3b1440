/*
 * LiveData helpers. combineLatest pairs the latest values of two sources, and the observe
 * extensions let callers pass a plain lambda, optionally skipping nulls.
 */
package com.privetec.android.speakerswire.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <A, B> combineLatest(
    first: LiveData<A>,
    second: LiveData<B>
): LiveData<Pair<A, B>> {

    val mediator = MediatorLiveData<Pair<A, B>>()
    var firstValue: A? = null
    var secondValue: B? = null

    // Emits only once both sides hold non-null values. A null from either source blocks emission
    // until that source delivers a non-null value.
    fun update() {
        val a = firstValue ?: return
        val b = secondValue ?: return
        mediator.value = a to b
    }

    mediator.addSource(first) {
        firstValue = it
        update()
    }

    mediator.addSource(second) {
        secondValue = it
        update()
    }

    return mediator
}

fun <A, B> LiveData<A>.combineWith(
    second: LiveData<B>
): LiveData<Pair<A, B>> {
    return combineLatest(this, second)
}

fun <T> LiveData<T>.observe(
    owner: LifecycleOwner,
    observer: (T) -> Unit
) {
    observe(owner, Observer { value ->
        observer(value)
    })
}

fun <T> LiveData<T>.observeNonNull(
    owner: LifecycleOwner,
    observer: (T) -> Unit
) {
    observe(owner, Observer { value ->
        if (value != null) observer(value)
    })
}
