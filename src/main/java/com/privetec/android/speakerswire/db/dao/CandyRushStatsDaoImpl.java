/*
 * Records per-round match counts for each candy of a game in candy_rush_stats and reads them back.
 * The delete and update adapters address a row by the triple game_id, round_num, candy_id. Inserts
 * use INSERT OR REPLACE, so a row clashing on a unique constraint is overwritten. findByTag lists
 * a game's rows by round, and countByTag totals their match_count.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.CRCandyStatsEntity;

import java.util.ArrayList;
import java.util.List;

public final class CandyRushStatsDaoImpl implements TagDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapterOfCRCandyStatsEntity;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCRCandyStatsEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCRCandyStatsEntity;

    private final SharedSQLiteStatement clearStatement;

    public CandyRushStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholders 1 to 5 follow the column list. Only gameId is null-checked; the round,
        // candy id and both counts go in through bindLong.
        this.__insertionAdapterOfCRCandyStatsEntity = new EntityInsertionAdapter<CRCandyStatsEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CRCandyStatsEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                statement.bindLong(3, value.getCandyId());
                statement.bindLong(4, value.getMatchCount());
                statement.bindLong(5, value.getSpecialMatchCount());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `candy_rush_stats`(`game_id`,`round_num`,`candy_id`,`match_count`,`special_match_count`) VALUES (?,?,?,?,?)";
            }
        };
        // Matches only on game_id, round_num and candy_id. The entity's two counts are not bound
        // and do not affect which row is removed.
        this.__deletionAdapterOfCRCandyStatsEntity = new EntityDeletionOrUpdateAdapter<CRCandyStatsEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CRCandyStatsEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                statement.bindLong(3, value.getCandyId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `candy_rush_stats` WHERE `game_id` = ? AND `round_num` = ? AND `candy_id` = ?";
            }
        };
        // Binds eight values: 1 to 5 set every column and 6 to 8 repeat the three identifying
        // fields for the WHERE clause. For an entity with game "g1", round 2, candy 7, 10 matches
        // and 1 special match, the row g1/2/7 gets match_count 10 and special_match_count 1, and
        // its identifying columns are rewritten to the same values. UPDATE OR ABORT undoes only
        // this statement if it breaks a constraint.
        this.__updateAdapterOfCRCandyStatsEntity = new EntityDeletionOrUpdateAdapter<CRCandyStatsEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CRCandyStatsEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                statement.bindLong(3, value.getCandyId());
                statement.bindLong(4, value.getMatchCount());
                statement.bindLong(5, value.getSpecialMatchCount());
                if (value.getGameId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getGameId());
                }
                statement.bindLong(7, value.getRoundNum());
                statement.bindLong(8, value.getCandyId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `candy_rush_stats` SET `game_id` = ?,`round_num` = ?,`candy_id` = ?,`match_count` = ?,`special_match_count` = ? WHERE `game_id` = ? AND `round_num` = ? AND `candy_id` = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM candy_rush_stats";
                return query;
            }
        };
    }

    @Override
    public void insert(CRCandyStatsEntity crCandyStatsEntity) {
        database.beginTransaction();
        try {
            __insertionAdapterOfCRCandyStatsEntity.insert(crCandyStatsEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends CRCandyStatsEntity> list) {
        // The whole list goes to the adapter in one call between beginTransaction() and
        // endTransaction(). setTransactionSuccessful() follows only if that call returns normally for every element.
        database.beginTransaction();
        try {
            __insertionAdapterOfCRCandyStatsEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the shared clear statement, which removes the stats of every game, not only one.
     * Nothing needs binding.
     */
    @Override
    public void deleteAll() {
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

    /**
     * Returns a game's rows ordered by round_num ascending. Rows within the same round have no set
     * order, because candy_id is not in the ORDER BY. An unknown or null gameId yields an empty
     * list.
     */
    @Override
    public List<CRCandyStatsEntity> findByTag(String gameId) {
        final String sql = "SELECT * FROM candy_rush_stats WHERE game_id = ? ORDER BY round_num ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
            final int _cursorIndexOfRoundNum = _cursor.getColumnIndexOrThrow("round_num");
            final int _cursorIndexOfCandyId = _cursor.getColumnIndexOrThrow("candy_id");
            final int _cursorIndexOfMatchCount = _cursor.getColumnIndexOrThrow("match_count");
            final int _cursorIndexOfSpecialMatchCount = _cursor.getColumnIndexOrThrow("special_match_count");
            final List<CRCandyStatsEntity> _result = new ArrayList<CRCandyStatsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CRCandyStatsEntity _item;
                final String _tmpGameId;
                _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                final int _tmpRoundNum;
                _tmpRoundNum = _cursor.getInt(_cursorIndexOfRoundNum);
                final int _tmpCandyId;
                _tmpCandyId = _cursor.getInt(_cursorIndexOfCandyId);
                final int _tmpMatchCount;
                _tmpMatchCount = _cursor.getInt(_cursorIndexOfMatchCount);
                final int _tmpSpecialMatchCount;
                _tmpSpecialMatchCount = _cursor.getInt(_cursorIndexOfSpecialMatchCount);
                _item = new CRCandyStatsEntity(_tmpGameId,_tmpRoundNum,_tmpCandyId,_tmpMatchCount,_tmpSpecialMatchCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sums match_count over all rows of the game rather than counting rows, and
     * special_match_count is left out. For example, rounds holding 4 and 6 matches give 10.
     */
    @Override
    public Integer countByTag(String gameId) {
        final String sql = "SELECT SUM(match_count) FROM candy_rush_stats WHERE game_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final Integer _result;
            // SUM over zero rows yields NULL in SQL, so for a game with no stats the method
            // returns null, not 0, and callers must handle that.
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
}
