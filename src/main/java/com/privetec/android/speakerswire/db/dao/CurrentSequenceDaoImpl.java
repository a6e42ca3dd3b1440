/*
 * Stores and reads per-game sequence records in the current_sequence table, each row holding a
 * game id, a sequence number, a game type and a start timestamp. The constructor builds SQL
 * adapters and reusable statements tied to one database. Each write method runs its statement
 * inside a transaction. That transaction commits only when setTransactionSuccessful is reached;
 * otherwise endTransaction rolls it back. Inserts replace a conflicting row, deletes filter by
 * game type or by id plus type, and findFollow maps at most one matching row back to an entity.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity;

import java.util.List;

public final class CurrentSequenceDaoImpl implements FollowDao {
  /**
   * The one database every adapter and statement here is bound to; all transactions begin and end
   * on it.
   */
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfSequenceIndexEntity;

  private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfSequenceIndexEntity;

  private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfSequenceIndexEntity;

  private final androidx.room.SharedSQLiteStatement deleteByTypeStatement;

  private final androidx.room.SharedSQLiteStatement deleteByIdAndTypeStatement;

  public CurrentSequenceDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    // Binds entity fields to the four placeholders in column order; null strings become SQL NULL,
    // while sequence and timestamp are primitives and always bind as integers.
    this.__insertionAdapterOfSequenceIndexEntity = new androidx.room.EntityInsertionAdapter<SequenceIndexEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts with a uniqueness constraint and
        // writes this one instead, so saving the same record twice overwrites rather than fails.
        return "INSERT OR REPLACE INTO `current_sequence`(`game_id`,`current_sequence`,`game_type`,`start_timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getCurrentSequence());
        if (value.getGameType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameType());
        }
        stmt.bindLong(4, value.getStartTimestamp());
      }
    };
    // Matches rows on game_id alone, so only that field of the entity is bound.
    this.__deletionAdapterOfSequenceIndexEntity = new androidx.room.EntityDeletionOrUpdateAdapter<SequenceIndexEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `current_sequence` WHERE `game_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfSequenceIndexEntity = new androidx.room.EntityDeletionOrUpdateAdapter<SequenceIndexEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 are the new values and 5 is the key; both game_id slots read the
        // same getter, so this rewrites the other three columns of the row it matches, and OR
        // ABORT undoes the statement on a constraint violation.
        return "UPDATE OR ABORT `current_sequence` SET `game_id` = ?,`current_sequence` = ?,`game_type` = ?,`start_timestamp` = ? WHERE `game_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getCurrentSequence());
        if (value.getGameType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameType());
        }
        stmt.bindLong(4, value.getStartTimestamp());
        // WHERE clause key
        if (value.getGameId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameId());
        }
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release its
    // statement so later calls can reuse the compiled form.
    this.deleteByTypeStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_sequence WHERE game_type = ?";
        return _query;
      }
    };
    this.deleteByIdAndTypeStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_sequence WHERE game_id = ? AND game_type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SequenceIndexEntity sequenceIndex) {
    // The transaction makes the single insert atomic: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    database.beginTransaction();
    try {
      __insertionAdapterOfSequenceIndexEntity.insert(sequenceIndex);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends SequenceIndexEntity> sequenceIndexs) {
    database.beginTransaction();
    try {
      // The adapter inserts each element in turn inside this one transaction, so a failure on any
      // element also undoes those already written; an empty list commits nothing.
      __insertionAdapterOfSequenceIndexEntity.insert(sequenceIndexs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUser(String gameType) {
    // Deletes every row whose game_type equals the argument; a null argument binds NULL, and
    // because NULL = NULL is not true in SQL, no row is deleted.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    database.beginTransaction();
    try {
      if (gameType == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, gameType);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is returned even
      // when executing throws.
      deleteByTypeStatement.release(_stmt);
    }
  }

  @Override
  public void updateFollow(String gameType, String gameId) {
    // Arguments arrive type first but are bound id first, matching the WHERE clause order; the
    // matching row is removed, not modified.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdAndTypeStatement.acquire();
    database.beginTransaction();
    try {
      if (gameId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, gameId);
      }
      if (gameType == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, gameType);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdAndTypeStatement.release(_stmt);
    }
  }

  @Override
  public SequenceIndexEntity findFollow(String gameId, String gameType) {
    final String _sql = "SELECT * FROM current_sequence WHERE game_id = ? AND game_type = ?";
    // Pooled query object sized for two arguments; the finally block must release it to return it
    // to the pool.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    if (gameId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gameId);
    }
    if (gameType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameType);
    }
    // This read runs without a transaction.
    final Cursor _cursor = database.query(_statement);
    try {
      // Each lookup throws if the result lacks that column, so a renamed column fails here rather
      // than yielding wrong data.
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("current_sequence");
      final int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("game_type");
      final int _cursorIndexOfStartTimeStamp = _cursor.getColumnIndexOrThrow("start_timestamp");
      final SequenceIndexEntity _result;
      // Only the first row is read; any further matches are ignored, and no match, including a
      // null argument, yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpGameId;
        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        final int _tmpCurrentSequence;
        _tmpCurrentSequence = _cursor.getInt(_cursorIndexOfSequence);
        final String _tmpGameType;
        _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _result = new SequenceIndexEntity(_tmpGameId,_tmpCurrentSequence,_tmpGameType,_tmpStartTimeStamp);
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
