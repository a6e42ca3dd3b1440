/*
 * A no-argument function object returning the application database's tag DAO, which
 * CandyRushRepository uses lazily for per-candy stats.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.TagDao as CRCandyStatsDao

internal object CandyStatsDaoProvider: () -> CRCandyStatsDao {
    override fun invoke(): CRCandyStatsDao {
        return SpeakerswireApplication
            .instance.appDatabase.tagDao()
    }

}
