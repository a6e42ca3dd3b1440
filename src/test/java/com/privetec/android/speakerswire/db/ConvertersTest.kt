/*
 * Checks the Room converters that turn the user's lists and wallet into text and back. Social
 * links must survive a round trip unchanged, and a null read gives an empty list for both social
 * links and channels. A channel keeps its id, and a null wallet is written as empty text rather
 * than null.
 */
package com.privetec.android.speakerswire.db

import com.privetec.android.speakerswire.models.ChannelModel
import com.privetec.android.speakerswire.models.SocialNetworkModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user row keeps its social links and wallet as JSON text; these are the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConvertersTest {
    private val converters = Converters()

    @Test
    fun socialLinksRoundTripAndNullReadsEmpty() {
        val links = listOf(SocialNetworkModel(1, "https://example.org/me", "TWITTER"))
        // The list goes to JSON text and back; the comparison relies on SocialNetworkModel's
        // equality.
        assertEquals(links, converters.toSocialList(converters.fromSocialList(links)))
        assertTrue(converters.toSocialList(null).isEmpty())
        assertTrue(converters.toChannelList(null).isEmpty())
    }

    @Test
    fun channelsReadBackWithTheirStoredIds() {
        // Only channelId is set here, and single() also fails if anything but one channel comes
        // back.
        val channels = converters.toChannelList(converters.fromChannelList(listOf(ChannelModel(channelId = 7))))
        assertEquals(7L, channels.single().channelId)
    }

    @Test
    fun nullWalletIsWrittenEmpty() {
        assertEquals("", converters.fromWallet(null))
    }
}
