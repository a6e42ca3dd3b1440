/*
 * Stores and reads ContestInfo rows in the Contests table through Room's statement APIs. insert
 * binds a contest into an INSERT OR REPLACE statement inside a transaction. Each of the three
 * reads acquires a RoomSQLiteQuery and hands it to readContests, which turns every cursor row back
 * into a ContestInfo. The one-off reads release their statement as soon as they finish, while the
 * observed query keeps its statement for as long as its callable lives.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.models.ContestInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to Contests rows: a ContestInfo's tier is stored in contestState and its active flag in
 * isRegistered (1 or 0).
 */
public final class ContestDao implements ProfileDao {
    private final RoomDatabase database;

    /**
     * Binds in a fixed order: 1 is contestId, 2 is contestState taken from the tier, and 3 is
     * isRegistered taken from the active flag.
     */
    private final EntityInsertionAdapter __insertionAdapterOfContestInfo;

    public ContestDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfContestInfo = new EntityInsertionAdapter<ContestInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContestInfo value) {
                if (value.getContestId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getContestId());
                }
                statement.bindLong(2, value.getTier());
                // The flag is stored as 1 or 0, and readContests reads any nonzero value back as
                // true.
                statement.bindLong(3, value.getActive() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // Registering a stored contest again replaces its row.
                return "INSERT OR REPLACE INTO `Contests`(`contestId`,`contestState`,`isRegistered`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public void insert(ContestInfo contest) {
        // setTransactionSuccessful runs only after the insert returns, so an insert that throws is
        // rolled back; endTransaction in the finally block closes the transaction either way.
        database.beginTransaction();
        try {
            __insertionAdapterOfContestInfo.insert(contest);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ContestInfo findProfileByName(String contestId) {
        // Null when the contest is not stored.
        final String sql = "SELECT * FROM Contests WHERE contestId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id is bound as SQL NULL, and `contestId = NULL` matches no row, so the lookup
        // then returns null.
        if (contestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contestId);
        }
        try {
            final List<ContestInfo> _result = readContests(_statement);
            // LIMIT 1 keeps the list to at most one element.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            // Releasing in finally returns the pooled statement to Room even when the query
            // throws.
            _statement.release();
        }
    }

    @Override
    public List<ContestInfo> getAllProfiles() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contests", 0);
        try {
            return readContests(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ContestInfo>> observeProfiles() {
        // The statement cannot be released on return, because the callable reruns it on every
        // recomputation; it is released only when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contests", 0);
        // Computed again on every change to Contests while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"Contests"}, false, new Callable<List<ContestInfo>>() {
            @Override
            public List<ContestInfo> call() {
                return readContests(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<ContestInfo> readContests(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            // Each column index is looked up by name once; a missing column throws instead of
            // reading a wrong column.
            final int _cursorIndexOfContestId = _cursor.getColumnIndexOrThrow("contestId");
            final int _cursorIndexOfContestState = _cursor.getColumnIndexOrThrow("contestState");
            final int _cursorIndexOfIsRegistered = _cursor.getColumnIndexOrThrow("isRegistered");
            // The list is sized to the row count, and a cursor with no rows gives an empty list
            // rather than null.
            final List<ContestInfo> _result = new ArrayList<ContestInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContestInfo _item;
                _item = new ContestInfo(_cursor.getString(_cursorIndexOfContestId),
                        _cursor.getInt(_cursorIndexOfContestState),
                        _cursor.getInt(_cursorIndexOfIsRegistered) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, so it is closed even when mapping a row throws.
            _cursor.close();
        }
    }
}
