/*
 * Opens the challenges page for a signed-in user after setting a wallet cash balance of 75.0 on
 * the fake server. It checks the first two rows of the page's list. For the cash row it checks its
 * text and that its subtitle sits directly inside the elevated card. For the lives row it checks
 * its count and that its primary text sits directly inside its card.
 */
package com.privetec.android.speakerswire.games.challenge

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.challenge.ui.SwooChallengeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import server.Wallet

/** The challenges page: the user's cash (the wallet's) and lives, each in its raised card, then the challenges. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SwooChallengeActivityTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun theCardsShowTheWalletsCashAndTheLivesOverThem() {
        val app = RuntimeEnvironment.getApplication()
        val user = Host.signIn()
        // The balance is set before the page starts, so its first load reads it.
        Wallet.setBalance(user.userId, "CASH", 75.0)
        val page = Robolectric.buildActivity(SwooChallengeActivity::class.java, SwooChallengeActivity.createIntent(app, "all_games")).setup().get()
        Host.run(1500)
        // The list is taken as the first child of the content view; the cast fails if the page's
        // root changes.
        val list = page.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        val cash = list.getChildAt(0)
        // The Double 75.0 shows with its one decimal.
        assertEquals("₹ 75.0 remaining", cash.findViewById<TextView>(R.id.title_text).text.toString())
        // The card is raised over its siblings, so what it shows must be inside it.
        val card = cash.findViewById<View>(R.id.root_layout)
        assertTrue(card.elevation > 0)
        // A view drawn outside the raised card could be hidden under it, so the subtitle's direct
        // parent must be the card.
        assertEquals(card, cash.findViewById<View>(R.id.subtitle_text).parent)
        val lives = list.getChildAt(1)
        // The count is 3 because none of the user's lives have been spent in this test.
        assertEquals("3 lives remaining", lives.findViewById<TextView>(R.id.remaining_text).text.toString())
        assertEquals(lives.findViewById<View>(R.id.card), lives.findViewById<View>(R.id.primary_text).parent)
    }
}
