/*
 * A no-argument function object returning the application database's follow DAO, which
 * CandyRushRepository uses lazily for round event rows.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.FollowDao as SequenceIndexDao

internal object SequenceDaoProvider: () -> SequenceIndexDao {
    override fun invoke(): SequenceIndexDao {
        return SpeakerswireApplication
            .instance.appDatabase.followDao()
    }
}
