/*
 * Exercises four DAOs of an in-memory AppDatabase, the stats, settings, counter and profile DAOs.
 * Each test inserts rows keyed by game or contest ids and checks the per-game reads, aggregates,
 * in-place updates and deletes. A new database is built for each test instance and closed after
 * each test. Queries run inline on the calling thread. A LiveData read still needs the main looper
 * idled before its value is set.
 */
package com.privetec.android.speakerswire.db

import android.os.Looper
import androidx.room.Room
import com.privetec.android.speakerswire.db.entity.CandyRushGameEntity
import com.privetec.android.speakerswire.db.entity.CardGameRoundEntity
import com.privetec.android.speakerswire.db.entity.CardGameSubRndEntity
import com.privetec.android.speakerswire.models.ContestInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game DAOs that AppDatabase_Impl hands out, used the way the repositories use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameDaosTest {
    /**
     * The query executor runs each task on the caller, so writes and reads finish before the next
     * line. Main-thread queries must be allowed because the test calls the DAOs from the main
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    @Test
    fun candyRushRoundsAreReadPerGame() {
        val dao = db.statsDao()
        val first = CandyRushGameEntity("g1", 1, 10.0, 5, false)
        val second = CandyRushGameEntity("g1", 2, 20.5, 3, true)
        // The rows go in out of order and with a row of game g2, so the expected list shows that
        // the query filters to g1 and returns first before second, not in insert order.
        dao.insertAll(listOf(second, first, CandyRushGameEntity("g2", 1, 99.0, 1, true)))
        assertEquals(listOf(first, second), dao.findAllByUser("g1"))
        // 15.25 is the mean of 10.0 and 20.5, the two g1 rows.
        assertEquals(15.25, dao.averageByUser("g1"), 1e-9)
        assertEquals(1, dao.countStats("g1"))
        assertEquals(20, dao.maxByUser("g1"))
        assertEquals(3, dao.minByUser("g1"))
        // For a game with no rows the max reads null, while the average below reads 0.0.
        assertNull(dao.maxByUser("none"))
        assertEquals(0.0, dao.averageByUser("none"), 0.0)
        // deleteAll clears every game, which is checked through g2, whose row was never read
        // before.
        dao.deleteAll()
        assertTrue(dao.findAllByUser("g2").isEmpty())
    }

    @Test
    fun cardRoundEndReplacesItsStart() {
        val dao = db.settingsDao()
        dao.insert(CardGameRoundEntity("g1", 1, 500.0, -1))
        // This has the same game and round as the row above, so the value reads 700.5 rather than
        // 500.0: the second write replaces the first.
        dao.insertSetting("g1", 1, 700.5, 1)
        assertEquals(700.5, dao.findValueByKey("g1")!!, 0.0)
        // An unknown game reads null, not 0.
        assertNull(dao.findValueByKey("g2"))
        dao.deleteAll()
        assertNull(dao.findValueByKey("g1"))
    }

    @Test
    fun cardSubRoundLivesSurviveTheBet() {
        val dao = db.counterDao()
        dao.insert(CardGameSubRndEntity("g1", 1, 1, 0.0, 0, false))
        dao.insert(CardGameSubRndEntity("g1", 1, 2, 0.0, 0, false))
        dao.insert(CardGameSubRndEntity("g2", 1, 1, 0.0, 0, false))
        // The new count is the stored count plus one, so the read must come before the write; 0
        // becomes 1.
        dao.incrementCount("g1", 1, 1, dao.getCountInRange("g1", 1, 1).inc())
        dao.insertCounter("g1", 1, 1, 50.0, true)
        // The insertCounter call just above, for the same sub-round, leaves that count at 1, and
        // the sibling sub-round keeps 0.
        assertEquals(1, dao.getCountInRange("g1", 1, 1))
        assertEquals(0, dao.getCountInRange("g1", 1, 2))
        // The count covers g1's two sub-rounds only. The sum totals their counts, 1 + 0, and is 0
        // for an unknown game.
        assertEquals(2, dao.getCount("g1"))
        assertEquals(1, dao.sumByKey("g1"))
        assertEquals(0, dao.sumByKey("none"))
    }

    @Test
    fun registeredContestsAreFoundAndObserved() {
        val dao = db.profileDao()
        val observed = dao.observeProfiles()
        // The empty observer keeps the LiveData active so it queries at all.
        observed.observeForever { }
        dao.insert(ContestInfo("c1", 2, true))
        dao.insert(ContestInfo("c2", 1, false))
        val found = dao.findProfileByName("c1")
        assertEquals(2, found.tier)
        assertTrue(found.active)
        assertNull(dao.findProfileByName("c3"))
        // The rows are keyed by contestId, so the check does not depend on their order.
        assertEquals(mapOf("c1" to true, "c2" to false), dao.getAllProfiles().associate { it.contestId to it.active })
        // Idling the main looper delivers the LiveData's pending update before its value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("c1", "c2"), observed.value?.map { it.contestId })
    }
}
