/*
 * Callback interface that passes a single integer index to its implementer.
 */
package com.privetec.android.speakerswire.callbacks

interface IntCallback{
    fun onIndex(index:Int)
}
