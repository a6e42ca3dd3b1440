package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import com.privetec.android.speakerswire.db.entity.SwooperStarGameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the swooperstar table; delete and update find a row by broadcast_Id,
 * while reads select by game_id.
 */
public final class SwooperStarDaoImpl implements NotificationDao {
  private final androidx.j.f database;

  private final androidx.j.c __insertionAdapterOfSwooperStarGameEntity;

  private final androidx.j.b_2 __deletionAdapterOfSwooperStarGameEntity;

  private final androidx.j.b_2 __updateAdapterOfSwooperStarGameEntity;

  private final androidx.j.j updateSelectedStatement;

  private final androidx.j.j deleteAllStatement;

  public SwooperStarDaoImpl(androidx.j.f database) {
    this.database = database;
    this.__insertionAdapterOfSwooperStarGameEntity = new androidx.j.c<SwooperStarGameEntity>(database) {
      @Override
      public String a() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `swooperstar`(`game_id`,`broadcast_Id`,`broadcaster_Id`,`broadcast_Url`,`broadcaster_Handle`,`profilePhoto_Url`,`screenShot_Url`,`isSelected`,`video_duration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(androidx.l.a.f stmt, SwooperStarGameEntity value) {
        if (value.getGameId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGameId());
        }
        // Broadcast and broadcaster ids are primitive longs, so unlike the string columns they
        // have no null branch.
        stmt.a(2, value.getBroadcastId());
        stmt.a(3, value.getBroadcasterId());
        if (value.getBroadcastUrl() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getBroadcastUrl());
        }
        if (value.getBroadcasterHandle() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getBroadcasterHandle());
        }
        if (value.getProfilePhotoUrl() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getProfilePhotoUrl());
        }
        if (value.getScreenShotUrl() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getScreenShotUrl());
        }
        final int _tmp;
        // The column holds the boolean as 1 for true and 0 for false.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.a(8, _tmp);
        stmt.a(9, value.getVideoDuration());
      }
    };
    this.__deletionAdapterOfSwooperStarGameEntity = new androidx.j.b_2<SwooperStarGameEntity>(database) {
      @Override
      public String a() {
        return "DELETE FROM `swooperstar` WHERE `broadcast_Id` = ?";
      }

      @Override
      public void a(androidx.l.a.f stmt, SwooperStarGameEntity value) {
        stmt.a(1, value.getBroadcastId());
      }
    };
    this.__updateAdapterOfSwooperStarGameEntity = new androidx.j.b_2<SwooperStarGameEntity>(database) {
      @Override
      public String a() {
        // Slot 10 repeats the broadcast id for the WHERE clause, so the row changed is the one
        // whose broadcast_Id equals this entity's own.
        return "UPDATE OR ABORT `swooperstar` SET `game_id` = ?,`broadcast_Id` = ?,`broadcaster_Id` = ?,`broadcast_Url` = ?,`broadcaster_Handle` = ?,`profilePhoto_Url` = ?,`screenShot_Url` = ?,`isSelected` = ?,`video_duration` = ? WHERE `broadcast_Id` = ?";
      }

      @Override
      public void a(androidx.l.a.f stmt, SwooperStarGameEntity value) {
        if (value.getGameId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGameId());
        }
        stmt.a(2, value.getBroadcastId());
        stmt.a(3, value.getBroadcasterId());
        if (value.getBroadcastUrl() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getBroadcastUrl());
        }
        if (value.getBroadcasterHandle() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getBroadcasterHandle());
        }
        if (value.getProfilePhotoUrl() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getProfilePhotoUrl());
        }
        if (value.getScreenShotUrl() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getScreenShotUrl());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.a(8, _tmp);
        stmt.a(9, value.getVideoDuration());
        // WHERE clause key
        stmt.a(10, value.getBroadcastId());
      }
    };
    this.updateSelectedStatement = new androidx.j.j(database) {
      @Override
      public String a() {
        final String _query = "UPDATE swooperstar SET isSelected = ? WHERE game_id = ? AND broadcast_Id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new androidx.j.j(database) {
      @Override
      public String a() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM swooperstar";
        return _query;
      }
    };
  }

  @Override
  public void insert(SwooperStarGameEntity game) {
    database.h();
    try {
      __insertionAdapterOfSwooperStarGameEntity.a(game);
      database.k();
    } finally {
      database.i();
    }
  }

  @Override
  public void insertAll(List<? extends SwooperStarGameEntity> list) {
    database.h();
    try {
      __insertionAdapterOfSwooperStarGameEntity.a(list);
      database.k();
    } finally {
      database.i();
    }
  }

  @Override
  public void updateSelected(String gameId, long broadcastId, boolean isSelected) {
    final androidx.l.a.f _stmt = updateSelectedStatement.c();
    database.h();
    try {
      final int _tmp;
      _tmp = isSelected ? 1 : 0;
      // Slots follow the SQL order: isSelected, then game_id, then broadcast_Id. Only rows
      // matching both ids change; if none match, nothing changes and no error is raised.
      _stmt.a(1, _tmp);
      if (gameId == null) {
        _stmt.a(2);
      } else {
        _stmt.a(2, gameId);
      }
      _stmt.a(3, broadcastId);
      _stmt.a();
      database.k();
    } finally {
      database.i();
      updateSelectedStatement.a(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final androidx.l.a.f _stmt = deleteAllStatement.c();
    database.h();
    try {
      _stmt.a();
      database.k();
    } finally {
      database.i();
      deleteAllStatement.a(_stmt);
    }
  }

  @Override
  public List<SwooperStarGameEntity> getByGameId(String gameName) {
    // gameName is compared against the game_id column.
    final String _sql = "SELECT * FROM swooperstar WHERE game_id = ? ";
    final androidx.j.i _statement = androidx.j.i.a(_sql, 1);
    if (gameName == null) {
      _statement.a(1);
    } else {
      _statement.a(1, gameName);
    }
    final Cursor _cursor = database.a(_statement);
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
      // Sized to the row count up front; with no matching rows the method returns an empty list,
      // not null.
      final List<SwooperStarGameEntity> _result = new ArrayList<SwooperStarGameEntity>(_cursor.getCount());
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
        // Any non-zero stored value reads as true, so 1 written on insert comes back as true.
        _tmpIsSelected = _tmp != 0;
        final long _tmpVideo_duration;
        _tmpVideo_duration = _cursor.getLong(_cursorIndexOfVideoDuration);
        // Arguments are passed in the same field order the insert statement binds them.
        _item = new SwooperStarGameEntity(_tmpGameId,_tmpBroadcast_Id,_tmpBroadcaster_Id,_tmpBroadcast_Url,_tmpBroadcaster_Handle,_tmpProfilePhoto_Url,_tmpScreenShot_Url,_tmpIsSelected,_tmpVideo_duration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including when building an item throws, so the cursor is not left
      // open.
      _cursor.close();
      _statement.a();
    }
  }
}
