package com.privetec.android.speakerswire.models.game

/**
 * A [Signal] built entirely from the default values of its constructor.
 */
class DefaultSignal : Signal()
