/*
 * Defines the Room database: its entity tables, schema version, shared type converters and one
 * accessor per DAO. Callers reach it only through getDatabase, which builds a single process-wide
 * instance under a lock on first use and returns that same instance afterward. The builder uses
 * destructive fallback, so raising the version without a matching Migration drops and recreates
 * the tables, and stored rows are lost. The builder does not allow main-thread queries, so Room
 * rejects the DAOs' synchronous methods on the main thread; queries that return LiveData run on
 * Room's own executor.
 */
package com.privetec.android.speakerswire.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room.databaseBuilder
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.db.dao.CounterDao
import com.privetec.android.speakerswire.db.dao.FollowDao
import com.privetec.android.speakerswire.db.dao.KeyValueDao
import com.privetec.android.speakerswire.db.dao.NotificationDao
import com.privetec.android.speakerswire.db.dao.ProfileDao
import com.privetec.android.speakerswire.db.dao.SessionDao
import com.privetec.android.speakerswire.db.dao.SettingsDao
import com.privetec.android.speakerswire.db.dao.StatsDao
import com.privetec.android.speakerswire.db.dao.TagDao
import com.privetec.android.speakerswire.db.dao.WalletDao
import com.privetec.android.speakerswire.db.entity.AppConfigEntity
import com.privetec.android.speakerswire.db.entity.BingoGameEntity
import com.privetec.android.speakerswire.db.entity.CRCandyStatsEntity
import com.privetec.android.speakerswire.db.entity.CandyRushGameEntity
import com.privetec.android.speakerswire.db.entity.CardGameRoundEntity
import com.privetec.android.speakerswire.db.entity.CardGameSubRndEntity
import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity
import com.privetec.android.speakerswire.db.entity.SwooperStarGameEntity
import com.privetec.android.speakerswire.models.ContestInfo
import com.privetec.android.speakerswire.models.UnitValue
import com.privetec.android.speakerswire.models.UserModel

/**
 * exportSchema asks Room to write each version's schema as JSON at build time; any change to these
 * tables needs version raised past 6, and without a Migration that triggers the destructive
 * fallback.
 */
@Database(
    entities = [UserModel::class,
        BingoGameEntity::class,
        CandyRushGameEntity::class, CRCandyStatsEntity::class,
        SwooperStarGameEntity::class, CardGameRoundEntity::class,
        CardGameSubRndEntity::class, SequenceIndexEntity::class, AppConfigEntity::class,
        ContestInfo::class, UnitValue::class],
    version = 6,
    exportSchema = true
)
/**
 * Registers Converters for the whole database, so any entity here can keep channel lists, social
 * lists or a wallet as JSON text columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun sessionDao(): SessionDao
    abstract fun followDao(): FollowDao
    abstract fun keyValueDao(): KeyValueDao
    abstract fun statsDao(): StatsDao
    abstract fun tagDao(): TagDao
    abstract fun notificationDao(): NotificationDao
    abstract fun settingsDao(): SettingsDao
    abstract fun counterDao(): CounterDao
    abstract fun walletDao(): WalletDao
    abstract fun profileDao(): ProfileDao

    companion object {
        /**
         * Volatile makes the instance written by the building thread visible to threads that read
         * INSTANCE without taking the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The unlocked read serves the common case. The second read inside synchronized stops two
         * threads that both saw null from each building a database.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

          /**
           * Passes the application context, so the singleton does not keep a caller's Activity
           * alive. The file name comes from a string resource.
           */
          private fun buildDatabase(context: Context): AppDatabase {
              val databaseName = context.getString(R.string.database)
              return databaseBuilder(
                  context.applicationContext,
                  AppDatabase::class.java, databaseName
              )
                  .fallbackToDestructiveMigration()
                  .addCallback(DatabaseCallback(context))
                  .build()
          }

        /**
         * Room calls onCreate only when it creates the database file and its tables, not on later
         * opens.
         */
        private class DatabaseCallback(private val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // onCreate runs inside Room's setup on the thread that opened the database, so the
                // work is passed to execute instead of being done inline.
                runCleanupAsync(context)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun runCleanupAsync(context: Context) {
            execute {
            }
        }
    }
}
