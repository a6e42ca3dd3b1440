/*
 * A no-argument function object that returns the application database's key-value DAO;
 * CandyRushRepository passes it to lazy, so it runs once.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.KeyValueDao as AppConfigEntityDao

internal object AppConfigDaoProvider: () -> AppConfigEntityDao {
    override operator fun invoke(): AppConfigEntityDao {
        return SpeakerswireApplication
            .instance.appDatabase.keyValueDao()
    }
}
