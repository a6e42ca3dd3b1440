/*
 * Reads and writes candy_rush rows through Room. Single rows or lists go through one insertion
 * adapter, and the table is cleared by a shared DELETE statement. Each write runs in a transaction
 * that is marked successful only after the statement returns, so a failing write is rolled back.
 * Each read binds one game id into a pooled query, and the single-integer reads share
 * queryInteger. Every read closes its cursor and returns the pooled query in a finally block.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.CandyRushGameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to candy_rush rows, one per game and round. The reads take a game id; life_consumed is
 * stored as 1 or 0.
 */
public final class CandyRushDao implements StatsDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapterOfCandyRushGameEntity;

    private final SharedSQLiteStatement clearStatement;

    public CandyRushDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCandyRushGameEntity = new EntityInsertionAdapter<CandyRushGameEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CandyRushGameEntity value) {
                // A null game id is bound as SQL NULL rather than as a string.
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                // Points are bound as a double, while the round, the swipes and the life flag are
                // bound as longs.
                statement.bindDouble(3, value.getPointsCollected());
                statement.bindLong(4, value.getSwipesMade());
                statement.bindLong(5, value.getLifeConsumed() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // A round stored again for the same game replaces the earlier row.
                return "INSERT OR REPLACE INTO `candy_rush`(`game_id`,`round_num`,`points_collected`,`swipes_made`,`life_consumed`) VALUES (?,?,?,?,?)";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM candy_rush";
                return query;
            }
        };
    }

    @Override
    public void insert(CandyRushGameEntity candyRushGameEntity) {
        database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            __insertionAdapterOfCandyRushGameEntity.insert(candyRushGameEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends CandyRushGameEntity> list) {
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure part way leaves none of
            // it stored.
            __insertionAdapterOfCandyRushGameEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the transaction and released in finally after it ends, so
        // it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public List<CandyRushGameEntity> findAllByUser(String gameId) {
        // Rows come back in ascending round order, and a game with no rows gives an empty list,
        // not null.
        final String sql = "SELECT * FROM candy_rush WHERE game_id = ? ORDER BY round_num ASC";
        final RoomSQLiteQuery _statement = acquire(sql, gameId);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, and
            // getColumnIndexOrThrow fails fast if a column is missing from the result.
            final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
            final int _cursorIndexOfRoundNum = _cursor.getColumnIndexOrThrow("round_num");
            final int _cursorIndexOfPointsCollected = _cursor.getColumnIndexOrThrow("points_collected");
            final int _cursorIndexOfSwipesMade = _cursor.getColumnIndexOrThrow("swipes_made");
            final int _cursorIndexOfLifeConsumed = _cursor.getColumnIndexOrThrow("life_consumed");
            final List<CandyRushGameEntity> _result = new ArrayList<CandyRushGameEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CandyRushGameEntity _item;
                _item = new CandyRushGameEntity(_cursor.getString(_cursorIndexOfGameId),
                        _cursor.getInt(_cursorIndexOfRoundNum),
                        _cursor.getDouble(_cursorIndexOfPointsCollected),
                        _cursor.getInt(_cursorIndexOfSwipesMade),
                        _cursor.getInt(_cursorIndexOfLifeConsumed) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Integer maxByUser(String gameId) {
        // Null when the game has no rounds stored.
        return queryInteger("SELECT MAX(points_collected) FROM candy_rush WHERE game_id = ?", gameId);
    }

    @Override
    public Integer minByUser(String gameId) {
        // Returns the smallest swipe count among rounds with life_consumed set, ignoring rounds
        // where it is 0. When no such round exists, MIN is NULL and the result is null.
        return queryInteger("SELECT MIN(swipes_made) FROM candy_rush WHERE game_id = ? AND life_consumed = 1", gameId);
    }

    @Override
    public int countStats(String gameId) {
        // Rounds played on a consumed life.
        final Integer _result = queryInteger("SELECT COUNT(*) FROM candy_rush WHERE game_id = ? AND life_consumed = 1", gameId);
        // COUNT yields a number even when no rows match, so the null check only covers a missing
        // row.
        return _result == null ? 0 : _result;
    }

    @Override
    public double averageByUser(String gameId) {
        // AVG over no rows is NULL, read here as 0.
        final String sql = "SELECT AVG(points_collected) FROM candy_rush WHERE game_id = ?";
        final RoomSQLiteQuery _statement = acquire(sql, gameId);
        final Cursor _cursor = database.query(_statement);
        try {
            final double _result;
            // An aggregate query returns one row even when nothing matches, so the else branch
            // only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a one-value query and returns the first column of the first row, or null when there is
     * no row or the value is NULL. For example, MAX over a game with no rows gives null.
     */
    private Integer queryInteger(String sql, String gameId) {
        final RoomSQLiteQuery _statement = acquire(sql, gameId);
        final Cursor _cursor = database.query(_statement);
        try {
            final Integer _result;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes a pooled query with one argument and binds the game id to it, and the caller must
     * release it. With a null id, game_id = NULL is never true in SQL, so the reads find no rows.
     */
    private static RoomSQLiteQuery acquire(String sql, String gameId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        return _statement;
    }
}
