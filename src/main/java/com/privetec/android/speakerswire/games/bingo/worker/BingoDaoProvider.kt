/*
 * Supplies the session DAO from the application database as a function object, so it can be passed
 * straight to lazy.
 */
package com.privetec.android.speakerswire.games.bingo.worker

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.SessionDao

internal object BingoDaoProvider: () -> SessionDao {
    override fun invoke(): SessionDao {
      return createBingoDao()
    }

    private fun createBingoDao(): SessionDao {
        return SpeakerswireApplication.instance.appDatabase.sessionDao()
    }
}
