/*
 * Keeps bingo card rows and offers narrow writes and reads over them. The constructor compiles one
 * insertion adapter and five fixed SQL statements. Each update method overwrites a single integer
 * column of one card's row, and the two delete methods clear either one game or the whole table.
 * The finders map cursor rows back into BingoGameEntity objects with the same eight columns the
 * insert binds. Game-scoped calls bind gameId as a string, and a null id goes in as SQL NULL,
 * which no row matches.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.BingoGameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to bingo rows, one per card of a game, picked out by game_id and card_id. Every write
 * runs its statement between beginTransaction() and endTransaction().
 */
public final class BingoDaoImpl implements SessionDao {
    private final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE. A stored row that clashes with the new entity on a unique constraint
     * is removed and the entity is written in its place, so cell_state, life_pos and claims take
     * the entity's values rather than keeping the old ones.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBingoGameEntity;

    /**
     * These shared statements are compiled once and reused. acquire() hands one out and release()
     * gives it back, so each write method pairs the two, with release in the finally.
     */
    private final SharedSQLiteStatement updateCellStateStatement;

    private final SharedSQLiteStatement updateClaimsStatement;

    private final SharedSQLiteStatement updateLifePosStatement;

    private final SharedSQLiteStatement deleteByGameStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public BingoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholders 1 to 8 follow the column list of createQuery. The four strings are
        // null-checked, while the four numeric values go straight in through bindLong with no null
        // check.
        this.__insertionAdapterOfBingoGameEntity = new EntityInsertionAdapter<BingoGameEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BingoGameEntity value) {
                if (value.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGameId());
                }
                if (value.getCardId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCardId());
                }
                if (value.getGridData() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getGridData());
                }
                if (value.getSequence() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSequence());
                }
                statement.bindLong(5, value.getCellStates());
                statement.bindLong(6, value.getLifeConsumedPos());
                statement.bindLong(7, value.getCardNumber());
                statement.bindLong(8, value.getClaims());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bingo`(`game_id`,`card_id`,`grid`,`sequence`,`cell_state`,`life_pos`,`card_number`,`claims`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Sets cell_state only. Binding runs in the order cellState, gameId, cardId, matching the
        // three placeholders from left to right.
        this.updateCellStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE bingo SET cell_state = ? WHERE game_id = ? AND card_id = ?";
                return query;
            }
        };
        this.updateClaimsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE bingo SET claims = ? WHERE game_id = ? AND card_id = ?";
                return query;
            }
        };
        this.updateLifePosStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE bingo SET life_pos = ? WHERE game_id = ? AND card_id = ?";
                return query;
            }
        };
        this.deleteByGameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM bingo WHERE game_id = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM bingo";
                return query;
            }
        };
    }

    @Override
    public void insert(BingoGameEntity bingoGameEntity) {
        database.beginTransaction();
        try {
            __insertionAdapterOfBingoGameEntity.insert(bingoGameEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Replaces the stored cell_state outright, so the caller passes the complete new value, not a
     * change to it. If no row has both ids, executeUpdateDelete changes nothing and no error is
     * raised.
     */
    @Override
    public void update(int cellState, String gameId, String cardId) {
        // The statement comes from acquire() before beginTransaction() and goes back through
        // release(_stmt) after endTransaction() in the finally. It is handed back even if binding or execution throws.
        final SupportSQLiteStatement _stmt = updateCellStateStatement.acquire();
        database.beginTransaction();
        try {
            final long _tmp;
            _tmp = cellState;
            _stmt.bindLong(1, _tmp);
            if (gameId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, gameId);
            }
            if (cardId == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, cardId);
            }
            _stmt.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when execution returns normally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCellStateStatement.release(_stmt);
        }
    }

    /**
     * Same shape as update, but writes the claims column. The row count returned by
     * executeUpdateDelete is not read, so a call for an unknown card returns quietly.
     */
    @Override
    public void updateStatus(int claims, String gameId, String cardId) {
        final SupportSQLiteStatement _stmt = updateClaimsStatement.acquire();
        database.beginTransaction();
        try {
            final long _tmp;
            _tmp = claims;
            _stmt.bindLong(1, _tmp);
            if (gameId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, gameId);
            }
            if (cardId == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, cardId);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateClaimsStatement.release(_stmt);
        }
    }

    /**
     * Writes life_pos for one card, with the same bind order, transaction handling and statement
     * release as the two updates above.
     */
    @Override
    public void updateRecord(int lifeConsumedPos, String gameId, String cardId) {
        final SupportSQLiteStatement _stmt = updateLifePosStatement.acquire();
        database.beginTransaction();
        try {
            final long _tmp;
            _tmp = lifeConsumedPos;
            _stmt.bindLong(1, _tmp);
            if (gameId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, gameId);
            }
            if (cardId == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, cardId);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLifePosStatement.release(_stmt);
        }
    }

    /**
     * Empties the bingo table for every game. The statement has no placeholders, so nothing is
     * bound before execution.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Removes every card row of the given game at once, whatever its card_id. A null gameId
     * deletes nothing, because game_id = NULL never holds.
     */
    @Override
    public void deleteByUser(String gameId) {
        final SupportSQLiteStatement _stmt = deleteByGameStatement.acquire();
        database.beginTransaction();
        try {
            if (gameId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, gameId);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByGameStatement.release(_stmt);
        }
    }

    /**
     * Returns all cards of one game sorted by card_number ascending. With no match the result is
     * an empty list, never null.
     */
    @Override
    public List<BingoGameEntity> findByUser(String gameId) {
        final String sql = "SELECT * FROM bingo WHERE game_id = ? ORDER BY card_number";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing.
            final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
            final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("card_id");
            final int _cursorIndexOfGridData = _cursor.getColumnIndexOrThrow("grid");
            final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfCellStates = _cursor.getColumnIndexOrThrow("cell_state");
            final int _cursorIndexOfLifeConsumedPos = _cursor.getColumnIndexOrThrow("life_pos");
            final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
            final int _cursorIndexOfClaims = _cursor.getColumnIndexOrThrow("claims");
            // Sized from getCount() so the list does not grow while rows are added.
            final List<BingoGameEntity> _result = new ArrayList<BingoGameEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext() runs the body once per row
            // and not at all for an empty result.
            while(_cursor.moveToNext()) {
                final BingoGameEntity _item;
                final String _tmpGameId;
                _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                final String _tmpCardId;
                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                final String _tmpGridData;
                _tmpGridData = _cursor.getString(_cursorIndexOfGridData);
                final String _tmpSequence;
                _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
                final int _tmpCellStates;
                _tmpCellStates = _cursor.getInt(_cursorIndexOfCellStates);
                final int _tmpLifeConsumedPos;
                _tmpLifeConsumedPos = _cursor.getInt(_cursorIndexOfLifeConsumedPos);
                final int _tmpCardNumber;
                _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
                final int _tmpClaims;
                _tmpClaims = _cursor.getInt(_cursorIndexOfClaims);
                // Constructor arguments must stay in the order gameId, cardId, grid, sequence,
                // cellStates, lifeConsumedPos, cardNumber, claims. Swapping two of the int values
                // would still compile but would put numbers into the wrong fields.
                _item = new BingoGameEntity(_tmpGameId,_tmpCardId,_tmpGridData,_tmpSequence,_tmpCellStates,_tmpLifeConsumedPos,_tmpCardNumber,_tmpClaims);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows for one card of one game as a list. There is no ORDER BY, so if several
     * rows match, their order is whatever SQLite returns. A null in either argument matches
     * nothing and gives an empty list.
     */
    @Override
    public List<BingoGameEntity> findByUserAndChannel(String gameId, String cardId) {
        final String sql = "SELECT * FROM bingo WHERE game_id = ? AND card_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        if (cardId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, cardId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
            final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("card_id");
            final int _cursorIndexOfGridData = _cursor.getColumnIndexOrThrow("grid");
            final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfCellStates = _cursor.getColumnIndexOrThrow("cell_state");
            final int _cursorIndexOfLifeConsumedPos = _cursor.getColumnIndexOrThrow("life_pos");
            final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
            final int _cursorIndexOfClaims = _cursor.getColumnIndexOrThrow("claims");
            final List<BingoGameEntity> _result = new ArrayList<BingoGameEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BingoGameEntity _item;
                final String _tmpGameId;
                _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                final String _tmpCardId;
                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                final String _tmpGridData;
                _tmpGridData = _cursor.getString(_cursorIndexOfGridData);
                final String _tmpSequence;
                _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
                final int _tmpCellStates;
                _tmpCellStates = _cursor.getInt(_cursorIndexOfCellStates);
                final int _tmpLifeConsumedPos;
                _tmpLifeConsumedPos = _cursor.getInt(_cursorIndexOfLifeConsumedPos);
                final int _tmpCardNumber;
                _tmpCardNumber = _cursor.getInt(_cursorIndexOfCardNumber);
                final int _tmpClaims;
                _tmpClaims = _cursor.getInt(_cursorIndexOfClaims);
                _item = new BingoGameEntity(_tmpGameId,_tmpCardId,_tmpGridData,_tmpSequence,_tmpCellStates,_tmpLifeConsumedPos,_tmpCardNumber,_tmpClaims);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * count(*) always gives one row, so for a game with no cards the result is 0, not null. The
     * null branch only covers a cursor with no row or a NULL first column.
     */
    @Override
    public Integer countByUser(String gameId) {
        final String sql = "SELECT count(*) FROM bingo WHERE game_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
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
}
