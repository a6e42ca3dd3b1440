/*
 * Writes a UserModel into a Parcel, rewinds it and reads it back through CREATOR, checking that
 * id, handle, rank and phone survive the round trip.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A user handed on in a Parcel, as between screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserModelTest {

    @Test
    fun userReadBackFromAParcelKeepsItsSummary() {
        val user = UserModel(phone = "9999900001").apply { userId = 1002; handle = "asha_rao"; rank = 3 }
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Without rewinding to position 0 the read would start after the written data.
        parcel.setDataPosition(0)
        val copy = UserModel.CREATOR.createFromParcel(parcel)
        assertEquals(1002L, copy.userId)
        assertEquals("asha_rao", copy.handle)
        assertEquals(3, copy.rank)
        assertEquals("9999900001", copy.phone)
    }
}
