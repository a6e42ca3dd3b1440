/*
 * Saves string key/value pairs in the app_config_entity table and reads one pair back by key. The
 * constructor compiles each SQL text once into an adapter or shared statement tied to the given
 * database. insert and insertAll pass entities to the insertion adapter inside a transaction, and
 * findByKey runs a pooled one-argument query and builds an AppConfigEntity from the first row it
 * gets. Writes use INSERT OR REPLACE, so a row that clashes with a stored one on a unique
 * constraint takes its place instead of failing.
 */
package com.privetec.android.speakerswire.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.db.entity.AppConfigEntity;

import java.util.List;

public final class AppConfigDaoImpl implements KeyValueDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapterOfAppConfigEntity;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppConfigEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppConfigEntity;

    private final SharedSQLiteStatement clearStatement;

    public AppConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds key to placeholder 1 and value to placeholder 2, in the column order of
        // createQuery. A null field goes in as SQL NULL through bindNull.
        this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_config_entity`(`key`,`value`) VALUES (?,?)";
            }
        };
        // Picks the row by key alone, so the entity's value field plays no part in which row is
        // deleted.
        this.__deletionAdapterOfAppConfigEntity = new EntityDeletionOrUpdateAdapter<AppConfigEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `app_config_entity` WHERE `key` = ?";
            }
        };
        // The key is bound twice. Placeholder 1 sets the key column and placeholder 3 picks the
        // row in the WHERE clause, so an entity with key "theme" rewrites the row whose key is
        // "theme" and leaves its key unchanged. UPDATE OR ABORT stops the statement and undoes its
        // change if a constraint is broken.
        this.__updateAdapterOfAppConfigEntity = new EntityDeletionOrUpdateAdapter<AppConfigEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppConfigEntity value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `app_config_entity` SET `key` = ?,`value` = ? WHERE `key` = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM app_config_entity";
                return query;
            }
        };
    }

    @Override
    public void insert(AppConfigEntity appConfigEntity) {
        // setTransactionSuccessful() is reached only when the adapter call returns normally.
        // endTransaction() runs in the finally either way.
        database.beginTransaction();
        try {
            __insertionAdapterOfAppConfigEntity.insert(appConfigEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The whole list goes to the adapter in one call inside one transaction. If any element
     * throws, setTransactionSuccessful is skipped and the entire batch is rolled back, not only
     * the failing entity.
     */
    @Override
    public void insertAll(List<? extends AppConfigEntity> list) {
        database.beginTransaction();
        try {
            __insertionAdapterOfAppConfigEntity.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public AppConfigEntity findByKey(String key) {
        final String sql = "SELECT * FROM app_config_entity WHERE key = ? limit 1";
        // The query object comes from a pool keyed by argument count and must go back through
        // release() in the finally. The cursor is closed before that release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null key is bound as NULL. In SQL, key = NULL is never true, so such a call matches no
        // row and returns null.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once. getColumnIndexOrThrow throws
            // IllegalArgumentException if either column is missing from the result.
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final AppConfigEntity _result;
            // With limit 1 the first row is the only one. When nothing matches, the method returns
            // null rather than throwing.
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
            _cursor.close();
            _statement.release();
        }
    }
}
