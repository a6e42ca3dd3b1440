/*
 * Callback interface that passes one nullable string to its implementer.
 */
package com.privetec.android.speakerswire.callbacks

interface StringCallback {
    fun onText(text:String?)
}
