/*
 * A no-argument function object returning the application database's stats DAO, used by
 * CandyRushRepository as a lazy initializer.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.StatsDao as CandyRushDao

internal object CandyRushDaoProvider: () -> CandyRushDao {
    override fun invoke(): CandyRushDao {
        return SpeakerswireApplication
            .instance.appDatabase.statsDao()
    }

}
