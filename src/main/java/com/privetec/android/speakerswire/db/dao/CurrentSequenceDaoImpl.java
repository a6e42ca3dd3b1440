package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity;

import java.util.List;

/**
 * Reads and writes rows of the current_sequence table, one SQL statement per operation, with each
 * value bound to its placeholder by position.
 */
public final class CurrentSequenceDaoImpl implements FollowDao {
  private final androidx.j.f database;

  private final androidx.j.c __insertionAdapterOfSequenceIndexEntity;

  private final androidx.j.b_2 __deletionAdapterOfSequenceIndexEntity;

  private final androidx.j.b_2 __updateAdapterOfSequenceIndexEntity;

  private final androidx.j.j deleteByTypeStatement;

  private final androidx.j.j deleteByIdAndTypeStatement;

  public CurrentSequenceDaoImpl(androidx.j.f database) {
    this.database = database;
    this.__insertionAdapterOfSequenceIndexEntity = new androidx.j.c<SequenceIndexEntity>(database) {
      @Override
      public String a() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key is
        // deleted and this one written in its place, so inserting the same key twice leaves one
        // row.
        return "INSERT OR REPLACE INTO `current_sequence`(`game_id`,`current_sequence`,`game_type`,`start_timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(androidx.l.a.f stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGameId());
        }
        // Sequence and timestamp are primitives and are bound directly; only the two string
        // columns need the null branch.
        stmt.a(2, value.getCurrentSequence());
        if (value.getGameType() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getGameType());
        }
        stmt.a(4, value.getStartTimestamp());
      }
    };
    this.__deletionAdapterOfSequenceIndexEntity = new androidx.j.b_2<SequenceIndexEntity>(database) {
      @Override
      public String a() {
        return "DELETE FROM `current_sequence` WHERE `game_id` = ?";
      }

      @Override
      public void a(androidx.l.a.f stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfSequenceIndexEntity = new androidx.j.b_2<SequenceIndexEntity>(database) {
      @Override
      public String a() {
        // OR ABORT makes a constraint clash undo this statement's changes and fail, instead of
        // replacing another row.
        return "UPDATE OR ABORT `current_sequence` SET `game_id` = ?,`current_sequence` = ?,`game_type` = ?,`start_timestamp` = ? WHERE `game_id` = ?";
      }

      @Override
      public void a(androidx.l.a.f stmt, SequenceIndexEntity value) {
        if (value.getGameId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGameId());
        }
        stmt.a(2, value.getCurrentSequence());
        if (value.getGameType() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getGameType());
        }
        stmt.a(4, value.getStartTimestamp());
        // WHERE clause key
        if (value.getGameId() == null) {
          // Slot 5 takes the same game id as slot 1, so the row is found by the entity's own id
          // and game_id is written back unchanged.
          stmt.a(5);
        } else {
          stmt.a(5, value.getGameId());
        }
      }
    };
    this.deleteByTypeStatement = new androidx.j.j(database) {
      @Override
      public String a() {
        final String _query = "DELETE FROM current_sequence WHERE game_type = ?";
        return _query;
      }
    };
    this.deleteByIdAndTypeStatement = new androidx.j.j(database) {
      @Override
      public String a() {
        final String _query = "DELETE FROM current_sequence WHERE game_id = ? AND game_type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SequenceIndexEntity sequenceIndex) {
    database.h();
    try {
      __insertionAdapterOfSequenceIndexEntity.a(sequenceIndex);
      database.k();
    } finally {
      database.i();
    }
  }

  @Override
  public void insertAll(List<? extends SequenceIndexEntity> sequenceIndexs) {
    database.h();
    try {
      __insertionAdapterOfSequenceIndexEntity.a(sequenceIndexs);
      database.k();
    } finally {
      database.i();
    }
  }

  @Override
  public void deleteByType(String gameType) {
    final androidx.l.a.f _stmt = deleteByTypeStatement.c();
    database.h();
    try {
      if (gameType == null) {
        _stmt.a(1);
      } else {
        _stmt.a(1, gameType);
      }
      _stmt.a();
      database.k();
    } finally {
      database.i();
      deleteByTypeStatement.a(_stmt);
    }
  }

  @Override
  public void deleteByTypeAndGameId(String gameType, String gameId) {
    final androidx.l.a.f _stmt = deleteByIdAndTypeStatement.c();
    database.h();
    try {
      // The SQL names game_id first, so gameId goes in slot 1 and gameType in slot 2, the reverse
      // of the parameter order; swapping them would compare each value against the other column.
      if (gameId == null) {
        _stmt.a(1);
      } else {
        _stmt.a(1, gameId);
      }
      if (gameType == null) {
        _stmt.a(2);
      } else {
        _stmt.a(2, gameType);
      }
      _stmt.a();
      database.k();
    } finally {
      database.i();
      deleteByIdAndTypeStatement.a(_stmt);
    }
  }

  @Override
  public SequenceIndexEntity getSequence(String gameId, String gameType) {
    final String _sql = "SELECT * FROM current_sequence WHERE game_id = ? AND game_type = ?";
    final androidx.j.i _statement = androidx.j.i.a(_sql, 2);
    if (gameId == null) {
      _statement.a(1);
    } else {
      _statement.a(1, gameId);
    }
    if (gameType == null) {
      _statement.a(2);
    } else {
      _statement.a(2, gameType);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      // Each lookup throws if the column is absent from the result, so the table must keep these
      // four column names.
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("current_sequence");
      final int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("game_type");
      final int _cursorIndexOfStartTimeStamp = _cursor.getColumnIndexOrThrow("start_timestamp");
      final SequenceIndexEntity _result;
      // Only the first matching row is read; with no match the method returns null rather than
      // throwing.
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
      // Runs whether or not reading the row throws, so the cursor is not left open.
      _cursor.close();
      _statement.a();
    }
  }
}
