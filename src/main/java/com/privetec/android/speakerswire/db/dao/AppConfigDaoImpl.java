package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.j.b_2;
import androidx.j.c;
import androidx.j.f;
import androidx.j.i;
import androidx.j.j;

import com.privetec.android.speakerswire.db.entity.AppConfigEntity;

import java.util.List;

/**
 * Access to app_config_entity rows, each holding a key and a value. findByKey returns at most one
 * row per key.
 */
public final class AppConfigDaoImpl implements KeyValueDao {
    private final f database;

    private final c __insertionAdapterOfAppConfigEntity;

    private final b_2 __deletionAdapterOfAppConfigEntity;

    private final b_2 __updateAdapterOfAppConfigEntity;

    private final j clearStatement;

    public AppConfigDaoImpl(f database) {
        this.database = database;
        // Placeholder 1 takes the key and 2 the value, in the INSERT's column order. A null getter
        // result takes the one-argument branch instead of being passed on.
        this.__insertionAdapterOfAppConfigEntity = new c<AppConfigEntity>(database) {
            @Override
            public void a(androidx.l.a.f statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getValue());
                }
            }

            @Override
            public String a() {
                // OR REPLACE means inserting a row that clashes on a unique column overwrites the
                // stored row instead of failing.
                return "INSERT OR REPLACE INTO `app_config_entity`(`key`,`value`) VALUES (?,?)";
            }
        };
        // Only the key is bound, so every row with that key is removed, whatever its value.
        this.__deletionAdapterOfAppConfigEntity = new b_2<AppConfigEntity>(database) {
            @Override
            public void a(androidx.l.a.f statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getKey());
                }
            }

            @Override
            public String a() {
                return "DELETE FROM `app_config_entity` WHERE `key` = ?";
            }
        };
        // Placeholder 3 feeds the WHERE clause, so the row is found by the entity's own key. The
        // key column is then rewritten with that same value.
        this.__updateAdapterOfAppConfigEntity = new b_2<AppConfigEntity>(database) {
            @Override
            public void a(androidx.l.a.f statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getValue());
                }
                if (value.getKey() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getKey());
                }
            }

            @Override
            public String a() {
                // OR ABORT stops this statement on a constraint clash instead of replacing another
                // row.
                return "UPDATE OR ABORT `app_config_entity` SET `key` = ?,`value` = ? WHERE `key` = ?";
            }
        };
        this.clearStatement = new j(database) {
            @Override
            public String a() {
                final String query = "DELETE FROM app_config_entity";
                return query;
            }
        };
    }

    @Override
    public void insert(AppConfigEntity appConfigEntity) {
        // k() is reached only when the adapter call returns normally. i() runs in the finally
        // either way.
        database.h();
        try {
            __insertionAdapterOfAppConfigEntity.a(appConfigEntity);
            database.k();
        } finally {
            database.i();
        }
    }

    @Override
    public void insertAll(List<? extends AppConfigEntity> list) {
        database.h();
        try {
            __insertionAdapterOfAppConfigEntity.a(list);
            database.k();
        } finally {
            database.i();
        }
    }

    @Override
    public AppConfigEntity findByKey(String key) {
        // limit 1 keeps a single row even if several share the key.
        final String sql = "SELECT * FROM app_config_entity WHERE key = ? limit 1";
        final i _statement = i.a(sql, 1);
        if (key == null) {
            _statement.a(1);
        } else {
            _statement.a(1, key);
        }
        final Cursor _cursor = database.a(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
            // column, before any row is read.
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final AppConfigEntity _result;
            // When no row matches, the result is null, not an empty entity.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result = new AppConfigEntity(_tmpKey,_tmpValue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and statement are released in the finally, including when a column lookup
            // throws.
            _cursor.close();
            _statement.a();
        }
    }
}
