package com.privetec.android.speakerswire.games.bingo.worker

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.SessionDao as BingoDao

/**
 * BingoStatWorker uses this as a lazy initializer, so the database is reached only on first
 * access.
 */
internal object BingoDaoProvider: () -> BingoDao {
    override fun invoke(): BingoDao {
      return createBingoDao()
    }

    private fun createBingoDao(): BingoDao {
        return SpeakerswireApplication.instance.appDatabase.sessionDao()
    }
}
