package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.privetec.android.speakerswire.models.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stores unit_type and unit_value pairs in UserVirtualCurrency and exposes the whole table as
 * LiveData.
 */
public final class UserVirtualCurrencyDaoImpl implements WalletDao {
  private final androidx.j.f database;

  private final androidx.j.c __insertionAdapterOfUnitValue;

  public UserVirtualCurrencyDaoImpl(androidx.j.f database) {
    this.database = database;
    this.__insertionAdapterOfUnitValue = new androidx.j.c<UnitValue>(database) {
      @Override
      public String a() {
        // With OR REPLACE, writing a unit type that clashes with an existing key overwrites its
        // value instead of failing.
        return "INSERT OR REPLACE INTO `UserVirtualCurrency`(`unit_type`,`unit_value`) VALUES (?,?)";
      }

      @Override
      public void a(androidx.l.a.f stmt, UnitValue value) {
        if (value.getUnitType() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUnitType());
        }
        stmt.a(2, value.getUnitValue());
      }
    };
  }

  @Override
  public void insertAll(List<UnitValue> units) {
    database.h();
    try {
      __insertionAdapterOfUnitValue.a(units);
      database.k();
    } finally {
      database.i();
    }
  }

  @Override
  public LiveData<List<UnitValue>> getAll() {
    final String _sql = "SELECT * FROM UserVirtualCurrency";
    // Built once with no arguments and reused by every recomputation of the value below.
    final androidx.j.i _statement = androidx.j.i.a(_sql, 0);
    return new androidx.lifecycle.c<List<UnitValue>>(database.j()) {
      private androidx.j.d.b_2 _observer;

      @Override
      protected List<UnitValue> c() {
        // Register once so that changes to the table recompute the value
        if (_observer == null) {
          // Guarded by the null check above, so repeated recomputation adds no second observer.
          _observer = new androidx.j.d.b_2("UserVirtualCurrency") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          database.l().b(_observer);
        }
        final Cursor _cursor = database.a(_statement);
        try {
          final int _cursorIndexOfUnitType = _cursor.getColumnIndexOrThrow("unit_type");
          final int _cursorIndexOfUnitValue = _cursor.getColumnIndexOrThrow("unit_value");
          // An empty table yields an empty list, not null.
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
        _statement.a();
      }
    }.a();
  }
}
