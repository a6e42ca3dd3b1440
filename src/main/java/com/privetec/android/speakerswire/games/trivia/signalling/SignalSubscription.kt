/*
 * Base for subscriptions: subclasses must supply subscribe and unsubscribe, while the start and
 * stop hooks do nothing unless overridden.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

abstract class SignalSubscription {

    private var enabled = true


    open fun onStart() {
        // no-op
    }

    abstract fun subscribe()

    abstract fun unsubscribe()

    open fun onStop() {
        // no-op
    }

    /**
     * Returns the private flag, which starts true; subclasses may override this.
     */
    open fun isEnabled(): Boolean {
        return enabled
    }
}
