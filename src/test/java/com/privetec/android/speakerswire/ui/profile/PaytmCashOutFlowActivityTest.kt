/*
 * Walks the payment-number flow, one activity moving through steps. The info step's enter-number
 * action leads to the number step and its next button, then to the code step, whose ok action
 * finishes with the number and country code as the result. Tests cover the result extras, staying
 * on the number step after instance state is saved and restored, and the server's messages for a
 * short number and a wrong code. Each test runs signed in as a guest.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The payment number: info, number, the code the server sends, then the number back to the caller. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaytmCashOutFlowActivityTest {

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        Host.signInAsGuest()
    }

    /** Opened as the profile and the cash-out screen open it (for a result), up to the code screen. */
    private fun enterNumber(number: String): PaytmCashOutFlowActivity {
        // Built without a caller, so the result is read from the shadow rather than delivered.
        val flow = Robolectric.buildActivity(PaytmCashOutFlowActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PaytmCashOutFlowActivity::class.java)).setup().get()
        flow.findViewById<TextView>(R.id.enter_number_action).performClick()
        Host.run(200)
        flow.findViewById<EditText>(R.id.payment_phone_etv).setText(number)
        flow.findViewById<TextView>(R.id.next_tv).performClick()
        // Time for the step change and the server's answer to the number.
        Host.run(1500)
        return flow
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theVerifiedNumberGoesBackToTheCaller() {
        val flow = enterNumber("9876543210")
        // The code step shows the number with a +91 prefix and a space.
        assertEquals("+91 9876543210", flow.text(R.id.verify_phone_tv))
        // Typing the code is enough to send it; no button is pressed.
        flow.findViewById<EditText>(R.id.otp_etv).setText("4321")
        Host.run(1500)
        flow.findViewById<TextView>(R.id.ok_action).performClick()
        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // The number comes back without its prefix, and the country code is a separate extra.
        assertEquals("9876543210", shadowOf(flow).resultIntent.getStringExtra("GET_PAYMENT_NUMBER"))
        assertEquals("+91", shadowOf(flow).resultIntent.getStringExtra("GET_COUNTRY_CODE"))
    }

    /** Rotated or restored after the process was stopped, on the number step: it stays there. */
    @Test
    fun aRecreatedFlowStaysOnItsStep() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaytmCashOutFlowActivity::class.java)
        val flow = Robolectric.buildActivity(PaytmCashOutFlowActivity::class.java, intent).setup()
        flow.get().findViewById<TextView>(R.id.enter_number_action).performClick()
        Host.run(200)
        val state = Bundle()
        // Runs the lifecycle through to destroy, saving state on the way, as the system does
        // before recreating an activity.
        flow.pause().saveInstanceState(state).stop().destroy()
        // setup(state) hands the bundle to both create and restore, as a recreation would.
        val restored = Robolectric.buildActivity(PaytmCashOutFlowActivity::class.java, intent).setup(state).get()
        // The number field is present, so the number step was restored rather than the info step.
        assertNotNull(restored.findViewById<EditText>(R.id.payment_phone_etv))
    }

    @Test
    fun aShortNumberAndAWrongCodeAreRefusedWithTheServersReason() {
        var flow = enterNumber("98765")
        // endsWith allows text before the server's reason in the error view.
        assertTrue(flow.text(R.id.server_error_tv).endsWith("Enter a 10-digit number"))
        // A new flow activity for the second case; the first stays on its error.
        flow = enterNumber("9876543210")
        flow.findViewById<EditText>(R.id.otp_etv).setText("1111")
        Host.run(1500)
        // 1111 is refused with the server's wording behind an asterisk, and the flow stays open.
        assertEquals("*Wrong code", flow.text(R.id.otp_directive_tv))
        assertFalse(flow.isFinishing)
    }
}
