/*
 * Saves and observes wallet balances in the UserVirtualCurrency table, one row per unit type with
 * its numeric value. saveWallets writes a whole list in one transaction, replacing conflicting
 * rows. observeWallets returns LiveData whose value is computed on the database's query executor.
 * On the first computation it registers a table observer, so any later change to
 * UserVirtualCurrency invalidates the LiveData and triggers a fresh read of all rows.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.privetec.android.speakerswire.models.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class UserVirtualCurrencyDaoImpl implements WalletDao {
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfUnitValue;

  public UserVirtualCurrencyDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfUnitValue = new androidx.room.EntityInsertionAdapter<UnitValue>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserVirtualCurrency`(`unit_type`,`unit_value`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, UnitValue value) {
        if (value.getUnitType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnitType());
        }
        // The value is bound as a double, so balances are stored and read back as floating point.
        stmt.bindDouble(2, value.getValue());
      }
    };
  }

  @Override
  public void saveWallets(List<UnitValue> units) {
    database.beginTransaction();
    try {
      // Every unit is inserted inside this one transaction, so a failure on any element rolls back
      // the whole list.
      __insertionAdapterOfUnitValue.insert(units);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<UnitValue>> observeWallets() {
    final String _sql = "SELECT * FROM UserVirtualCurrency";
    // The query object is acquired once and reused by every recompute; it is released only in
    // finalize, not after each read.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new androidx.lifecycle.ComputableLiveData<List<UnitValue>>(database.getQueryExecutor()) {
      private androidx.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<UnitValue> compute() {
        // Register once so that changes to the table recompute the value
        if (_observer == null) {
          // Observes only this table; onInvalidated calls invalidate, which schedules compute to
          // run again.
          _observer = new androidx.room.InvalidationTracker.Observer("UserVirtualCurrency") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive
          // for as long as this LiveData source is reachable.
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUnitType = _cursor.getColumnIndexOrThrow("unit_type");
          final int _cursorIndexOfUnitValue = _cursor.getColumnIndexOrThrow("unit_value");
          // An empty table yields an empty list, never null.
          final List<UnitValue> _result = new ArrayList<UnitValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnitValue _item;
            final String _tmpUnitType;
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
            final double _tmpUnitValue;
            _tmpUnitValue = _cursor.getDouble(_cursorIndexOfUnitValue);
            _item = new UnitValue(_tmpUnitType,_tmpUnitValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
