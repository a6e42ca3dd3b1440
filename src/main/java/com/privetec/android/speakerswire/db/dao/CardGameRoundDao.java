/*
 * Stores card_game_rnd rows through Room in two ways. The insertion adapter binds a whole
 * CardGameRoundEntity, while insertSetting binds a game id, round number, points and outcome
 * directly into an equivalent INSERT OR REPLACE. Both paths, and deleteAll, run inside a
 * transaction that commits only when the statement returns. findValueByKey reads one points value
 * for a game through a pooled query, which is released once its cursor is closed.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.CardGameRoundEntity;

import java.util.List;

/**
 * Access to card_game_rnd rows, one per game and round: the points at the round and its outcome.
 */
public final class CardGameRoundDao implements SettingsDao {
    private final RoomDatabase database;

    /**
     * Reused by insert and insertAll. Its bind order follows the column list in createQuery.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCardGameRoundEntity;

    private final SharedSQLiteStatement insertRoundStatement;

    private final SharedSQLiteStatement clearStatement;

    public CardGameRoundDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCardGameRoundEntity = new EntityInsertionAdapter<CardGameRoundEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CardGameRoundEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                statement.bindDouble(3, value.getPointsCollected());
                statement.bindLong(4, value.getRoundOutCome());
            }

            @Override
            public String createQuery() {
                // A write that collides with an existing row's unique key replaces that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `card_game_rnd`(`game_id`,`round_num`,`points_collected`,`round_outcome`) VALUES (?,?,?,?)";
            }
        };
        // The round's row is written at its start and again at its end, so the second write
        // replaces the first.
        this.insertRoundStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "INSERT OR REPLACE INTO card_game_rnd (game_id,round_num,points_collected,round_outcome) VALUES (?,?,?,?)";
                return query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM card_game_rnd";
                return query;
            }
        };
    }

    @Override
    public void insert(CardGameRoundEntity cardGameRoundEntity) {
        database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls the row back.
            __insertionAdapterOfCardGameRoundEntity.insert(cardGameRoundEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends CardGameRoundEntity> list) {
        database.beginTransaction();
        try {
            // All rows of the list commit together or not at all.
            __insertionAdapterOfCardGameRoundEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertSetting(String gameId, int roundNum, double points, int outcome) {
        // The shared statement is acquired outside the transaction and released in finally after
        // endTransaction, whatever the outcome.
        final SupportSQLiteStatement _stmt = insertRoundStatement.acquire();
        database.beginTransaction();
        try {
            // A null game id goes in as SQL NULL.
            if (gameId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, gameId);
            }
            _stmt.bindLong(2, roundNum);
            _stmt.bindDouble(3, points);
            // The outcome is stored as a whole number, while the points keep their fraction as a
            // double.
            _stmt.bindLong(4, outcome);
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            insertRoundStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row of card_game_rnd, for all games.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Double findValueByKey(String gameId) {
        // The points stored for the game's first round, or null when the game has none.
        final String sql = "SELECT points_collected FROM card_game_rnd WHERE game_id = ? ORDER BY round_num LIMIT 1";
        // Takes a pooled query sized for one argument, and the release in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // With a null id, game_id = NULL matches nothing in SQL, so the method returns null.
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            // Example: rounds 1 and 2 stored with 40.5 and 12 points give 40.5, because round 1
            // sorts first. No row, or a NULL value, gives null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getDouble(0);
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
