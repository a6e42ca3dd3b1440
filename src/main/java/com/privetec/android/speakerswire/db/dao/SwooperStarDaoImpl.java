/*
 * Keeps a local list of broadcasts per game in the swooperstar table, along with a selection flag
 * on each. Single and list inserts replace conflicting rows, and updateNotification sets
 * isSelected for one game and broadcast pair. deleteAll empties the table, and findAllByUser reads
 * every row for one game id back into entities. Each write acquires an adapter or shared
 * statement, runs it in a transaction on the database passed to the constructor, and releases the
 * statement in a finally block. Reads use a pooled query and close the cursor before releasing it.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import com.privetec.android.speakerswire.db.entity.SwooperStarGameEntity;

import java.util.ArrayList;
import java.util.List;

public final class SwooperStarDaoImpl implements NotificationDao {
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfSwooperStarGameEntity;

  private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfSwooperStarGameEntity;

  private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfSwooperStarGameEntity;

  /**
   * Reused statement that sets isSelected on the row found by both game id and broadcast id.
   */
  private final androidx.room.SharedSQLiteStatement updateSelectedStatement;

  /**
   * Parameterless statement that clears the whole table.
   */
  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public SwooperStarDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfSwooperStarGameEntity = new androidx.room.EntityInsertionAdapter<SwooperStarGameEntity>(database) {
      @Override
      public String createQuery() {
        // Nine placeholders in this column order; bind below must fill indexes 1 to 9 in the same
        // order.
        return "INSERT OR REPLACE INTO `swooperstar`(`game_id`,`broadcast_Id`,`broadcaster_Id`,`broadcast_Url`,`broadcaster_Handle`,`profilePhoto_Url`,`screenShot_Url`,`isSelected`,`video_duration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SwooperStarGameEntity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        // Broadcast and broadcaster ids are primitive longs, so they bind directly with no null
        // branch.
        stmt.bindLong(2, value.getBroadcastId());
        stmt.bindLong(3, value.getBroadcasterId());
        if (value.getBroadcastUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBroadcastUrl());
        }
        if (value.getBroadcasterHandle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBroadcasterHandle());
        }
        if (value.getProfilePhotoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfilePhotoUrl());
        }
        if (value.getScreenShotUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenShotUrl());
        }
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as 1 or 0; findAllByUser turns
        // it back with != 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getVideoDuration());
      }
    };
    this.__deletionAdapterOfSwooperStarGameEntity = new androidx.room.EntityDeletionOrUpdateAdapter<SwooperStarGameEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on broadcast_Id alone, not on game_id.
        return "DELETE FROM `swooperstar` WHERE `broadcast_Id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SwooperStarGameEntity value) {
        stmt.bindLong(1, value.getBroadcastId());
      }
    };
    this.__updateAdapterOfSwooperStarGameEntity = new androidx.room.EntityDeletionOrUpdateAdapter<SwooperStarGameEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 carry new values and placeholder 10 repeats the broadcast id as the
        // key, so a row is found by its current broadcast id.
        return "UPDATE OR ABORT `swooperstar` SET `game_id` = ?,`broadcast_Id` = ?,`broadcaster_Id` = ?,`broadcast_Url` = ?,`broadcaster_Handle` = ?,`profilePhoto_Url` = ?,`screenShot_Url` = ?,`isSelected` = ?,`video_duration` = ? WHERE `broadcast_Id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SwooperStarGameEntity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getBroadcastId());
        stmt.bindLong(3, value.getBroadcasterId());
        if (value.getBroadcastUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBroadcastUrl());
        }
        if (value.getBroadcasterHandle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBroadcasterHandle());
        }
        if (value.getProfilePhotoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfilePhotoUrl());
        }
        if (value.getScreenShotUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenShotUrl());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getVideoDuration());
        // WHERE clause key
        stmt.bindLong(10, value.getBroadcastId());
      }
    };
    this.updateSelectedStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so the same broadcast id stored under another game id is left
        // unchanged.
        final String _query = "UPDATE swooperstar SET isSelected = ? WHERE game_id = ? AND broadcast_Id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM swooperstar";
        return _query;
      }
    };
  }

  @Override
  public void insert(SwooperStarGameEntity game) {
    database.beginTransaction();
    try {
      // Runs the insert in a transaction so a failure rolls back.
      __insertionAdapterOfSwooperStarGameEntity.insert(game);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends SwooperStarGameEntity> list) {
    database.beginTransaction();
    try {
      // All elements are written in one transaction; if any insert throws, none remain.
      __insertionAdapterOfSwooperStarGameEntity.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateNotification(String gameId, long broadcastId, boolean isSelected) {
    // Placeholders are bound in query order: flag, game id, broadcast id. For example, true, "g1"
    // and 42 bind 1, "g1" and 42, which sets isSelected to 1 on that row; if no row matches,
    // nothing changes and no error is raised.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateSelectedStatement.acquire();
    database.beginTransaction();
    try {
      final int _tmp;
      _tmp = isSelected ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      // A null game id binds NULL, which never equals a stored value, so no row is updated.
      if (gameId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, gameId);
      }
      _stmt.bindLong(3, broadcastId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateSelectedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends, even when
    // deleting throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<SwooperStarGameEntity> findAllByUser(String gameName) {
    final String _sql = "SELECT * FROM swooperstar WHERE game_id = ? ";
    // Pooled query object sized for one argument, returned to the pool in the finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (gameName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gameName);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfBroadcastId = _cursor.getColumnIndexOrThrow("broadcast_Id");
      final int _cursorIndexOfBroadcasterId = _cursor.getColumnIndexOrThrow("broadcaster_Id");
      final int _cursorIndexOfBroadcastUrl = _cursor.getColumnIndexOrThrow("broadcast_Url");
      final int _cursorIndexOfBroadcasterHandle = _cursor.getColumnIndexOrThrow("broadcaster_Handle");
      final int _cursorIndexOfProfileUrl = _cursor.getColumnIndexOrThrow("profilePhoto_Url");
      final int _cursorIndexOfScreenShotUrl = _cursor.getColumnIndexOrThrow("screenShot_Url");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("video_duration");
      // The list is pre-sized to the row count; no match gives an empty list, never null.
      final List<SwooperStarGameEntity> _result = new ArrayList<SwooperStarGameEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each row is read exactly once; this SQL sets no
      // ORDER BY, so order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final SwooperStarGameEntity _item;
        final String _tmpGameId;
        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        final long _tmpBroadcast_Id;
        _tmpBroadcast_Id = _cursor.getLong(_cursorIndexOfBroadcastId);
        final long _tmpBroadcaster_Id;
        _tmpBroadcaster_Id = _cursor.getLong(_cursorIndexOfBroadcasterId);
        final String _tmpBroadcast_Url;
        _tmpBroadcast_Url = _cursor.getString(_cursorIndexOfBroadcastUrl);
        final String _tmpBroadcaster_Handle;
        _tmpBroadcaster_Handle = _cursor.getString(_cursorIndexOfBroadcasterHandle);
        final String _tmpProfilePhoto_Url;
        _tmpProfilePhoto_Url = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpScreenShot_Url;
        _tmpScreenShot_Url = _cursor.getString(_cursorIndexOfScreenShotUrl);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any nonzero stored value reads as true, so a row holding 2 still counts as selected.
        _tmpIsSelected = _tmp != 0;
        final long _tmpVideo_duration;
        _tmpVideo_duration = _cursor.getLong(_cursorIndexOfVideoDuration);
        // Constructor arguments must follow the entity's parameter order; the two ids are both
        // longs, so a swap here would not be caught by the compiler.
        _item = new SwooperStarGameEntity(_tmpGameId,_tmpBroadcast_Id,_tmpBroadcaster_Id,_tmpBroadcast_Url,_tmpBroadcaster_Handle,_tmpProfilePhoto_Url,_tmpScreenShot_Url,_tmpIsSelected,_tmpVideo_duration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
