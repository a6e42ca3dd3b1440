/*
 * Drives the cash-out screen end to end against the in-process wallet. A guest is signed in before
 * each test, cashOut opens the screen and taps its cash-out button, and sheet finds views inside
 * the confirmation dialog that opens. The first test confirms with a verified number, then checks
 * that the balance falls to zero, that the screen finishes and that the history screen lists the
 * payout. The second checks the minimum of 25 twice: once with the balance already too low when
 * the screen loads, and once with it dropping on the server between opening and confirming.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.transaction.history.TransactionHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Wallet

/** Cash-out of the CASH balance to the verified payment number, checked against the gateway's minimum. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TriviaCashOutActivityTest {

    /**
     * Set in setUp from the guest sign-in, and used by every Wallet call in the tests, so it is
     * only valid once setUp has run.
     */
    private var userId = 0L

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        userId = Host.signInAsGuest().userId
    }

    /** Opened as the Contests tab's wallet opens it (openCashOutOrLogin). */
    private fun cashOut(): TriviaCashOutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TriviaCashOutActivity::class.java).putExtra("currency_code", "")
        val screen = Robolectric.buildActivity(TriviaCashOutActivity::class.java, intent).setup().get()
        Host.run(1000)
        screen.findViewById<View>(R.id.cash_out_button).performClick()
        Host.run(1000)
        return screen
    }

    /** The confirmation sheet's visible view with this id. */
    private fun sheet(screen: TriviaCashOutActivity, id: Int): View? = screen.supportFragmentManager.fragments
        .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        .flatMap { Host.views(it).toList() }.firstOrNull { it.id == id && it.visibility == View.VISIBLE }

    private fun texts(a: Activity) = Host.views(a.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun theWholeBalanceIsPaidOutAndListedInTheHistory() {
        Wallet.setPaymentNumber(userId, "+91", "9876543210")
        val screen = cashOut()
        sheet(screen, R.id.proceed_btn)!!.performClick()
        Host.run(1000)
        assertEquals(0.0, Wallet.balance(userId, "CASH"), 0.0)
        assertTrue(screen.isFinishing)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java, TransactionHistoryActivity.createIntent(screen)).setup().get()
        Host.run(1000)
        assertTrue(texts(history).containsAll(listOf("Cash out", "- INR 50.0", "9876543210 | Paytm")))
    }

    @Test
    fun aBalanceBelowTheMinimumIsNotPaidOut() {
        Wallet.setPaymentNumber(userId, "+91", "9876543210")
        // Below the minimum when the screen loads: the sheet says so and offers nothing to confirm.
        Wallet.setBalance(userId, "CASH", 20.0)
        var screen = cashOut()
        assertEquals("The minimum balance to cash out is 25.00 INR", (sheet(screen, R.id.error_message) as TextView).text.toString())
        assertEquals(null, sheet(screen, R.id.proceed_btn))
        // Below it on the server by the time it is confirmed: the server refuses and the screen says why.
        Wallet.setBalance(userId, "CASH", 30.0)
        screen = cashOut()
        // Lowered after the sheet was built with 30, so the screen's own check passes and only the
        // server sees 10, which is under the minimum of 25.
        Wallet.setBalance(userId, "CASH", 10.0)
        sheet(screen, R.id.proceed_btn)!!.performClick()
        Host.run(1000)
        assertEquals("Your balance is below the minimum of 25.0. Transaction is failed", ShadowToast.getTextOfLatestToast())
        assertEquals(10.0, Wallet.balance(userId, "CASH"), 0.0)
        assertFalse(screen.isFinishing)
    }
}
