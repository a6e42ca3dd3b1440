/*
 * Tracks bets and lives per sub round of a card game in card_game_sub_rnd. insertCounter writes or
 * replaces a sub round's bet while keeping its life count, and incrementCount adds to that count
 * in place. The three reads return counts or sums as ints through queryInt. bindKey fills the game
 * id and, where given, the round and sub round placeholders for these calls. Each write runs in a
 * transaction that commits only if the statement returns, and each shared or pooled statement is
 * released in a finally block.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.CardGameSubRndEntity;

import java.util.List;

/**
 * Access to card_game_sub_rnd rows, one per game, round and sub round: the bet, whether it was
 * blind, and how many lives were consumed in that sub round.
 */
public final class CardGameSubRoundDao implements CounterDao {
    private final RoomDatabase database;

    /**
     * Used by insert and insertAll to write whole entities, including a life count chosen by the
     * caller, in column order.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCardGameSubRndEntity;

    private final SharedSQLiteStatement insertBetStatement;

    private final SharedSQLiteStatement incrementStatement;

    private final SharedSQLiteStatement clearStatement;

    public CardGameSubRoundDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCardGameSubRndEntity = new EntityInsertionAdapter<CardGameSubRndEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CardGameSubRndEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                statement.bindLong(2, value.getRoundNum());
                statement.bindLong(3, value.getSubRoundNum());
                statement.bindDouble(4, value.getBetAmount());
                statement.bindLong(5, value.getLifeConsumedCount());
                statement.bindLong(6, value.isBlind() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `card_game_sub_rnd`(`game_id`,`round_num`,`sub_round_num`,`bet_amount`,`life_consumed_count`,`is_blind`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Writes the bet of a sub round. The lives already counted for that sub round are carried
        // over from the row being replaced, 0 when there is none.
        this.insertBetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 3 and 5 to 7 both take the key, 4 takes the bet and 8 takes
                // is_blind. The subquery reads the old count before the replace removes the row.
                // For example, a stored count of 2 with a new bet of 10 leaves bet 10 and count 2.
                final String query = "INSERT OR REPLACE INTO card_game_sub_rnd (game_id,round_num,sub_round_num,bet_amount,life_consumed_count,is_blind) VALUES (?,?,?,?,(SELECT IFNULL(MAX(life_consumed_count), 0) FROM card_game_sub_rnd WHERE game_id = ? AND round_num = ? AND sub_round_num = ?),?)";
                return query;
            }
        };
        this.incrementStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Adds incr to the stored count: a count of 1 with incr 2 becomes 3, and a
                // negative incr lowers it. No row changes when the sub round is not stored, so
                // insertCounter must have written it first for the increment to be kept.
                final String query = "UPDATE card_game_sub_rnd SET life_consumed_count = (life_consumed_count + ?) WHERE game_id = ? AND round_num = ? AND sub_round_num = ?";
                return query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM card_game_sub_rnd";
                return query;
            }
        };
    }

    @Override
    public void insert(CardGameSubRndEntity cardGameSubRndEntity) {
        database.beginTransaction();
        try {
            // A throw skips setTransactionSuccessful, so endTransaction discards the write.
            __insertionAdapterOfCardGameSubRndEntity.insert(cardGameSubRndEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends CardGameSubRndEntity> list) {
        database.beginTransaction();
        try {
            // The list is written in one transaction, all rows or none.
            __insertionAdapterOfCardGameSubRndEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertCounter(String gameId, int roundNum, int subRoundNum, double betAmount, boolean isBlind) {
        final SupportSQLiteStatement _stmt = insertBetStatement.acquire();
        database.beginTransaction();
        try {
            // Binds placeholders 1 to 3 for the row itself, then 5 to 7 below for the subquery
            // that looks up the old count.
            bindKey(_stmt, 1, gameId, roundNum, subRoundNum);
            _stmt.bindDouble(4, betAmount);
            bindKey(_stmt, 5, gameId, roundNum, subRoundNum);
            // Placeholder 8 comes last because is_blind follows the subquery in the column list.
            _stmt.bindLong(8, isBlind ? 1 : 0);
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            insertBetStatement.release(_stmt);
        }
    }

    @Override
    public void incrementCount(String gameId, int roundNum, int subRoundNum, int incr) {
        final SupportSQLiteStatement _stmt = incrementStatement.acquire();
        database.beginTransaction();
        try {
            // The increment takes placeholder 1, so the key starts at 2.
            _stmt.bindLong(1, incr);
            bindKey(_stmt, 2, gameId, roundNum, subRoundNum);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            incrementStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Deletes the rows of every game, not just one.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public int getCount(String gameId) {
        // Sub rounds stored for the game.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM card_game_sub_rnd WHERE game_id = ?", 1);
        // Only the game id is bound, as placeholder 1, and no round numbers are passed.
        bindKey(_statement, 1, gameId);
        return queryInt(_statement);
    }

    @Override
    public int getCountInRange(String gameId, int roundNum, int subRoundNum) {
        // Lives consumed in this sub round, 0 when it is not stored.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT life_consumed_count FROM card_game_sub_rnd WHERE game_id = ? AND round_num = ? AND sub_round_num = ?", 3);
        bindKey(_statement, 1, gameId, roundNum, subRoundNum);
        return queryInt(_statement);
    }

    @Override
    public int sumByKey(String gameId) {
        // Lives consumed over the whole game; SUM over no rows is NULL, read as 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(life_consumed_count) FROM card_game_sub_rnd WHERE game_id = ?", 1);
        bindKey(_statement, 1, gameId);
        return queryInt(_statement);
    }

    /**
     * Reads the first column of the first row as an int, and a missing row gives 0. The caller
     * hands over a statement it acquired, and the finally block here closes the cursor and
     * releases that statement.
     */
    private int queryInt(RoomSQLiteQuery _statement) {
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Binds the game id at index, then the round and sub round numbers when given.
    private static void bindKey(androidx.sqlite.db.SupportSQLiteProgram _stmt, int index, String gameId, int... numbers) {
        if (gameId == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindString(index, gameId);
        }
        // Example: index 5 with round 3 and sub round 2 binds the game id at 5, 3 at 6 and 2 at 7.
        // With no numbers, only the game id is bound.
        for (int _i = 0; _i < numbers.length; _i++) {
            _stmt.bindLong(index + 1 + _i, numbers[_i]);
        }
    }
}
