package com.privetec.android.speakerswire

import com.privetec.android.speakerswire.games.SwooJNIInterface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import swoo.LibSwoo

/** Answers SwooJNIInterface's natives from the libswoo stand-in (stubs/swoo) for the start and the tests (robolectric.properties). */
@Implements(SwooJNIInterface::class)
class ShadowSwooJNIInterface {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }
    }

    @Implementation
    fun stringFromJNI(data: ByteArray, data2: ByteArray, data3: ByteArray): String = LibSwoo.stringFromJNI(data, data2, data3)

    @Implementation
    fun stringWithSep(data: ByteArray, data2: ByteArray): String = LibSwoo.stringWithSep(data, data2)
}
