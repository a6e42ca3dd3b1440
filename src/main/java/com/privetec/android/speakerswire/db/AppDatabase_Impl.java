/*
 * Defines the app's SQLite schema through Room: it creates, drops, checks and clears twelve tables
 * and hands out data-access objects bound to this database. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLiteOpenHelper factory. On a new database the
 * delegate creates the tables, after a migration it checks each table's shape, and on every open
 * it records the database and starts the invalidation tracker before notifying callbacks. The same
 * twelve table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing all
 * five together. The eleven DAO getters share one double-checked lazy pattern over volatile
 * fields, and clearAllTables runs all its deletes in one transaction.
 */
package com.privetec.android.speakerswire.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.privetec.android.speakerswire.db.dao.AppConfigDaoImpl;
import com.privetec.android.speakerswire.db.dao.BingoDaoImpl;
import com.privetec.android.speakerswire.db.dao.CandyRushDao;
import com.privetec.android.speakerswire.db.dao.CandyRushStatsDaoImpl;
import com.privetec.android.speakerswire.db.dao.CardGameRoundDao;
import com.privetec.android.speakerswire.db.dao.CardGameSubRoundDao;
import com.privetec.android.speakerswire.db.dao.ContestDao;
import com.privetec.android.speakerswire.db.dao.CounterDao;
import com.privetec.android.speakerswire.db.dao.CurrentSequenceDaoImpl;
import com.privetec.android.speakerswire.db.dao.FollowDao;
import com.privetec.android.speakerswire.db.dao.KeyValueDao;
import com.privetec.android.speakerswire.db.dao.NotificationDao;
import com.privetec.android.speakerswire.db.dao.ProfileDao;
import com.privetec.android.speakerswire.db.dao.SessionDao;
import com.privetec.android.speakerswire.db.dao.SettingsDao;
import com.privetec.android.speakerswire.db.dao.StatsDao;
import com.privetec.android.speakerswire.db.dao.SwooperStarDaoImpl;
import com.privetec.android.speakerswire.db.dao.TagDao;
import com.privetec.android.speakerswire.db.dao.UserVirtualCurrencyDaoImpl;
import com.privetec.android.speakerswire.db.dao.WalletDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Final subclass of AppDatabase. Every DAO getter below is an override of a method inherited
 * through AppDatabase, and each getter returns the interface type while building a specific
 * implementation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for userDao(), null until its first call. volatile lets the getter's unlocked first
  // check see an instance that is fully built, once that instance has been published inside the
  // synchronized block.
  private volatile UserDao _userDao;

  // Holds the SessionDao that sessionDao() builds as a BingoDaoImpl. It follows the same lazy,
  // volatile rule as _userDao.
  private volatile SessionDao _bingoDao;

  // Holds the FollowDao that followDao() builds as a CurrentSequenceDaoImpl.
  private volatile FollowDao _sequenceDao;

  // Holds the KeyValueDao that keyValueDao() builds as an AppConfigDaoImpl.
  private volatile KeyValueDao _configDao;

  // Holds the StatsDao that statsDao() builds as a CandyRushDao.
  private volatile StatsDao _candyRushDao;

  // Holds the TagDao that tagDao() builds as a CandyRushStatsDaoImpl.
  private volatile TagDao _candyStatsDao;

  // Holds the NotificationDao that notificationDao() builds as a SwooperStarDaoImpl.
  private volatile NotificationDao _swooperStarDao;

  // Holds the SettingsDao that settingsDao() builds as a CardGameRoundDao.
  private volatile SettingsDao _cardSubRoundDao;

  // Holds the CounterDao that counterDao() builds as a CardGameSubRoundDao.
  private volatile CounterDao _cardRoundDao;

  // Holds the WalletDao that walletDao() builds as a UserVirtualCurrencyDaoImpl.
  private volatile WalletDao _videoDao;

  // Holds the ProfileDao that profileDao() builds as a ContestDao.
  private volatile ProfileDao _currencyDao;

  // Builds the helper through which connections to this database are obtained. The helper it
  // returns is what getOpenHelper() yields in clearAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 16 is the schema version this delegate describes; when it differs from the stored version,
    // RoomOpenHelper runs migrations and then validateMigration. The two strings passed after the
    // delegate are the identity hash and the legacy hash. The first equals the value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs when RoomOpenHelper creates the database. IF NOT EXISTS turns each statement into a
      // no-op for a table that is already present, so running it again keeps existing rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the only key column. INTEGER NOT NULL columns must always hold a value, while
        // plain INTEGER columns such as rank and showsCount may be NULL. The names, types and
        // nullability here must match the UserModel map in validateMigration exactly, or opening
        // after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`phone` TEXT, `aboutMe` TEXT, `brief` TEXT, `country` TEXT, `followingCount` INTEGER NOT NULL, `userSecureKey` TEXT, `userInterestChannels` TEXT, `isExistingUser` INTEGER NOT NULL, `invitesLeft` INTEGER NOT NULL, `referralCode` TEXT, `userSocialNetworks` TEXT, `contactRegisteredUsers` INTEGER, `branchShareableLink` TEXT, `isObsSupported` INTEGER, `isDeferredLiveStreamingSupported` INTEGER NOT NULL, `email` TEXT, `showsCount` INTEGER, `deviceOS` TEXT, `age` TEXT, `gender` TEXT, `city` TEXT, `paymentNumber` TEXT, `flagUrl` TEXT, `countryCode` TEXT, `userId` INTEGER NOT NULL, `originalImageUrl` TEXT, `name` TEXT, `profilePhotoUrl` TEXT, `handle` TEXT, `isFollowing` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `fullName` TEXT, `isReported` INTEGER NOT NULL, `totalBroadcasts` INTEGER NOT NULL, `broadcastStatus` TEXT, `followersCount` INTEGER NOT NULL, `isWinner` INTEGER NOT NULL, `rank` INTEGER, `userWallet` TEXT, `userPreviledge` TEXT, `winningBroadcastId` INTEGER NOT NULL, `scale_100x100` TEXT, `blur_100x100` TEXT, `scale_400x400` TEXT, `blur_400x400` TEXT, PRIMARY KEY(`userId`))");
        // Keyed by card_id alone, so many cards may share one game_id. Inserting a second row with
        // an existing card_id conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bingo` (`game_id` TEXT NOT NULL, `card_id` TEXT NOT NULL, `grid` TEXT NOT NULL, `sequence` TEXT NOT NULL, `cell_state` INTEGER NOT NULL, `life_pos` INTEGER NOT NULL, `card_number` INTEGER NOT NULL, `claims` INTEGER NOT NULL, PRIMARY KEY(`card_id`))");
        // One row per game_id. start_timestamp is an INTEGER column, so whatever time value is
        // stored keeps only whole units.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_sequence` (`game_id` TEXT NOT NULL, `current_sequence` INTEGER NOT NULL, `game_type` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, PRIMARY KEY(`game_id`))");
        // Key-value rows with a unique key and a NOT NULL value. An absent entry is therefore a
        // missing row, never a row with a NULL value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_entity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The composite key (game_id, round_num) gives one row per round of a game. For example,
        // game "g1" with rounds 1 and 2 is two rows, and a second row for round 1 conflicts.
        // points_collected is REAL, so fractional points keep their fraction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `candy_rush` (`game_id` TEXT NOT NULL, `round_num` INTEGER NOT NULL, `points_collected` REAL NOT NULL, `swipes_made` INTEGER NOT NULL, `life_consumed` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `round_num`))");
        // Adding candy_id to game and round gives one counter row per candy id within each round.
        // For example, rounds 1 and 2 with candies 3 and 4 make four rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `candy_rush_stats` (`game_id` TEXT NOT NULL, `round_num` INTEGER NOT NULL, `candy_id` INTEGER NOT NULL, `match_count` INTEGER NOT NULL, `special_match_count` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `round_num`, `candy_id`))");
        // Keyed by broadcast_Id rather than game_id, so a broadcast id can appear at most once
        // across all games in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `swooperstar` (`game_id` TEXT NOT NULL, `broadcast_Id` INTEGER NOT NULL, `broadcaster_Id` INTEGER NOT NULL, `broadcast_Url` TEXT NOT NULL, `broadcaster_Handle` TEXT NOT NULL, `profilePhoto_Url` TEXT NOT NULL, `screenShot_Url` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, PRIMARY KEY(`broadcast_Id`))");
        // The three-part key nests sub-rounds under a game and round. No foreign key ties a row to
        // card_game_rnd, so a sub-round can exist without its round row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_game_sub_rnd` (`game_id` TEXT NOT NULL, `round_num` INTEGER NOT NULL, `sub_round_num` INTEGER NOT NULL, `bet_amount` REAL NOT NULL, `life_consumed_count` INTEGER NOT NULL, `is_blind` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `round_num`, `sub_round_num`))");
        // One row per (game_id, round_num). round_outcome is a NOT NULL integer, so every stored
        // round must carry an outcome value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_game_rnd` (`game_id` TEXT NOT NULL, `round_num` INTEGER NOT NULL, `points_collected` REAL NOT NULL, `round_outcome` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `round_num`))");
        // All three columns are NOT NULL, so a video row cannot be stored without both a thumbnail
        // and a video URL string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`video_id` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `videourl` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
        // unit_type is the key, so each unit type has exactly one REAL balance row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserVirtualCurrency` (`unit_type` TEXT NOT NULL, `unit_value` REAL NOT NULL, PRIMARY KEY(`unit_type`))");
        // One row per contestId. Both state columns are NOT NULL integers, so a contest row always
        // carries both values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contests` (`contestId` TEXT NOT NULL, `contestState` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`contestId`))");
        // room_master_table holds the schema identity. It is absent from the drop, clear and
        // invalidation lists, so clearing app data keeps the hash in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 instead of adding one per run.
        // RoomOpenHelper compares this stored hash with the one it was given, to catch a schema
        // that changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4d8c6ed1c4a44e416b394da19b539929\")");
      }

      // Drops the twelve app tables but not room_master_table. It is used when the database is
      // rebuilt from scratch, so every app row is lost and createAllTables must follow.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `bingo`");
        _db.execSQL("DROP TABLE IF EXISTS `current_sequence`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `candy_rush`");
        _db.execSQL("DROP TABLE IF EXISTS `candy_rush_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `swooperstar`");
        _db.execSQL("DROP TABLE IF EXISTS `card_game_sub_rnd`");
        _db.execSQL("DROP TABLE IF EXISTS `card_game_rnd`");
        _db.execSQL("DROP TABLE IF EXISTS `video`");
        _db.execSQL("DROP TABLE IF EXISTS `UserVirtualCurrency`");
        _db.execSQL("DROP TABLE IF EXISTS `Contests`");
      }

      // Runs once the tables exist on a new database, and forwards the event to each registered
      // callback in list order. The null check covers a database configured with no callback list.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // _size is read once before the loop, so a callback added while the loop runs is not
          // visited in this pass.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the database was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so that the invalidation tracker and any callback run
        // afterwards all work against this open database.
        AppDatabase_Impl.this.mDatabase = _db;
        // Sets up the tracker on this connection, so that writes to the tables listed in
        // createInvalidationTracker can notify observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // Callbacks see the database only after the tracker is ready, so writes they make are
          // tracked too.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, checks that each table on disk has exactly the columns, types,
      // nullability and key positions expected here. Tables are checked in a fixed order, and the
      // first mismatch throws IllegalStateException with both descriptions, so the app never runs
      // against a shape its DAOs cannot read.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 45 equals the number of UserModel columns. Each Column takes a name, an SQL
        // type, a notNull flag and a primary-key position, where 0 means the column is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(45);
        _columnsUserModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserModel.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0));
        _columnsUserModel.put("brief", new TableInfo.Column("brief", "TEXT", false, 0));
        _columnsUserModel.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserModel.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0));
        _columnsUserModel.put("userSecureKey", new TableInfo.Column("userSecureKey", "TEXT", false, 0));
        _columnsUserModel.put("userInterestChannels", new TableInfo.Column("userInterestChannels", "TEXT", false, 0));
        _columnsUserModel.put("isExistingUser", new TableInfo.Column("isExistingUser", "INTEGER", true, 0));
        _columnsUserModel.put("invitesLeft", new TableInfo.Column("invitesLeft", "INTEGER", true, 0));
        _columnsUserModel.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0));
        _columnsUserModel.put("userSocialNetworks", new TableInfo.Column("userSocialNetworks", "TEXT", false, 0));
        _columnsUserModel.put("contactRegisteredUsers", new TableInfo.Column("contactRegisteredUsers", "INTEGER", false, 0));
        _columnsUserModel.put("branchShareableLink", new TableInfo.Column("branchShareableLink", "TEXT", false, 0));
        _columnsUserModel.put("isObsSupported", new TableInfo.Column("isObsSupported", "INTEGER", false, 0));
        _columnsUserModel.put("isDeferredLiveStreamingSupported", new TableInfo.Column("isDeferredLiveStreamingSupported", "INTEGER", true, 0));
        _columnsUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserModel.put("showsCount", new TableInfo.Column("showsCount", "INTEGER", false, 0));
        _columnsUserModel.put("deviceOS", new TableInfo.Column("deviceOS", "TEXT", false, 0));
        _columnsUserModel.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsUserModel.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserModel.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserModel.put("paymentNumber", new TableInfo.Column("paymentNumber", "TEXT", false, 0));
        _columnsUserModel.put("flagUrl", new TableInfo.Column("flagUrl", "TEXT", false, 0));
        _columnsUserModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        // Position 1 marks userId as the first and only key column, matching PRIMARY KEY(`userId`)
        // in the create statement.
        _columnsUserModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUserModel.put("originalImageUrl", new TableInfo.Column("originalImageUrl", "TEXT", false, 0));
        _columnsUserModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserModel.put("profilePhotoUrl", new TableInfo.Column("profilePhotoUrl", "TEXT", false, 0));
        _columnsUserModel.put("handle", new TableInfo.Column("handle", "TEXT", false, 0));
        _columnsUserModel.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0));
        _columnsUserModel.put("isFollower", new TableInfo.Column("isFollower", "INTEGER", true, 0));
        _columnsUserModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsUserModel.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0));
        _columnsUserModel.put("totalBroadcasts", new TableInfo.Column("totalBroadcasts", "INTEGER", true, 0));
        _columnsUserModel.put("broadcastStatus", new TableInfo.Column("broadcastStatus", "TEXT", false, 0));
        _columnsUserModel.put("followersCount", new TableInfo.Column("followersCount", "INTEGER", true, 0));
        _columnsUserModel.put("isWinner", new TableInfo.Column("isWinner", "INTEGER", true, 0));
        _columnsUserModel.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        _columnsUserModel.put("userWallet", new TableInfo.Column("userWallet", "TEXT", false, 0));
        _columnsUserModel.put("userPreviledge", new TableInfo.Column("userPreviledge", "TEXT", false, 0));
        _columnsUserModel.put("winningBroadcastId", new TableInfo.Column("winningBroadcastId", "INTEGER", true, 0));
        _columnsUserModel.put("scale_100x100", new TableInfo.Column("scale_100x100", "TEXT", false, 0));
        _columnsUserModel.put("blur_100x100", new TableInfo.Column("blur_100x100", "TEXT", false, 0));
        _columnsUserModel.put("scale_400x400", new TableInfo.Column("scale_400x400", "TEXT", false, 0));
        _columnsUserModel.put("blur_400x400", new TableInfo.Column("blur_400x400", "TEXT", false, 0));
        // The empty foreign-key and index sets are part of the expected shape, so an extra foreign
        // key or index on disk also counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        // TableInfo.read inspects the live table. If a migration lost the table entirely, the
        // result has no columns and the comparison below fails.
        final TableInfo _existingUserModel = TableInfo.read(_db, "UserModel");
        // The comparison covers name, columns, foreign keys and indices. A renamed column, a
        // changed type or a dropped NOT NULL therefore all throw here.
        if (!_infoUserModel.equals(_existingUserModel)) {
          throw new IllegalStateException("Migration didn't properly handle UserModel(com.privetec.android.speakerswire.models.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        // Only card_id has position 1. game_id has 0 because it is an ordinary NOT NULL column in
        // bingo, not part of the key.
        final HashMap<String, TableInfo.Column> _columnsBingo = new HashMap<String, TableInfo.Column>(8);
        _columnsBingo.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 0));
        _columnsBingo.put("card_id", new TableInfo.Column("card_id", "TEXT", true, 1));
        _columnsBingo.put("grid", new TableInfo.Column("grid", "TEXT", true, 0));
        _columnsBingo.put("sequence", new TableInfo.Column("sequence", "TEXT", true, 0));
        _columnsBingo.put("cell_state", new TableInfo.Column("cell_state", "INTEGER", true, 0));
        _columnsBingo.put("life_pos", new TableInfo.Column("life_pos", "INTEGER", true, 0));
        _columnsBingo.put("card_number", new TableInfo.Column("card_number", "INTEGER", true, 0));
        _columnsBingo.put("claims", new TableInfo.Column("claims", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBingo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBingo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBingo = new TableInfo("bingo", _columnsBingo, _foreignKeysBingo, _indicesBingo);
        final TableInfo _existingBingo = TableInfo.read(_db, "bingo");
        if (!_infoBingo.equals(_existingBingo)) {
          throw new IllegalStateException("Migration didn't properly handle bingo(com.privetec.android.speakerswire.db.entities.BingoGameEntity).\n"
                  + " Expected:\n" + _infoBingo + "\n"
                  + " Found:\n" + _existingBingo);
        }
        // game_id at position 1 is the whole key, matching the single-row-per-game layout of
        // current_sequence.
        final HashMap<String, TableInfo.Column> _columnsCurrentSequence = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrentSequence.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
        _columnsCurrentSequence.put("current_sequence", new TableInfo.Column("current_sequence", "INTEGER", true, 0));
        _columnsCurrentSequence.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 0));
        _columnsCurrentSequence.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentSequence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentSequence = new TableInfo("current_sequence", _columnsCurrentSequence, _foreignKeysCurrentSequence, _indicesCurrentSequence);
        final TableInfo _existingCurrentSequence = TableInfo.read(_db, "current_sequence");
        if (!_infoCurrentSequence.equals(_existingCurrentSequence)) {
          throw new IllegalStateException("Migration didn't properly handle current_sequence(com.privetec.android.speakerswire.db.entities.SequenceIndexEntity).\n"
                  + " Expected:\n" + _infoCurrentSequence + "\n"
                  + " Found:\n" + _existingCurrentSequence);
        }
        // Both columns are TEXT NOT NULL, and key is the single key column.
        final HashMap<String, TableInfo.Column> _columnsAppConfigEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAppConfigEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsAppConfigEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfigEntity = new TableInfo("app_config_entity", _columnsAppConfigEntity, _foreignKeysAppConfigEntity, _indicesAppConfigEntity);
        final TableInfo _existingAppConfigEntity = TableInfo.read(_db, "app_config_entity");
        if (!_infoAppConfigEntity.equals(_existingAppConfigEntity)) {
          throw new IllegalStateException("Migration didn't properly handle app_config_entity(com.privetec.android.speakerswire.db.entities.AppConfigEntity).\n"
                  + " Expected:\n" + _infoAppConfigEntity + "\n"
                  + " Found:\n" + _existingAppConfigEntity);
        }
        // Positions 1 and 2 record the key order game_id then round_num, as in PRIMARY
        // KEY(`game_id`, `round_num`).
        final HashMap<String, TableInfo.Column> _columnsCandyRush = new HashMap<String, TableInfo.Column>(5);
        _columnsCandyRush.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
        _columnsCandyRush.put("round_num", new TableInfo.Column("round_num", "INTEGER", true, 2));
        _columnsCandyRush.put("points_collected", new TableInfo.Column("points_collected", "REAL", true, 0));
        _columnsCandyRush.put("swipes_made", new TableInfo.Column("swipes_made", "INTEGER", true, 0));
        _columnsCandyRush.put("life_consumed", new TableInfo.Column("life_consumed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCandyRush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCandyRush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandyRush = new TableInfo("candy_rush", _columnsCandyRush, _foreignKeysCandyRush, _indicesCandyRush);
        final TableInfo _existingCandyRush = TableInfo.read(_db, "candy_rush");
        if (!_infoCandyRush.equals(_existingCandyRush)) {
          throw new IllegalStateException("Migration didn't properly handle candy_rush(com.privetec.android.speakerswire.db.entities.CandyRushGameEntity).\n"
                  + " Expected:\n" + _infoCandyRush + "\n"
                  + " Found:\n" + _existingCandyRush);
        }
        // Worked key example: game_id is 1, round_num is 2 and candy_id is 3, so the rows (g1, 1,
        // 7) and (g1, 2, 7) are distinct, while a second (g1, 1, 7) is a duplicate key.
        final HashMap<String, TableInfo.Column> _columnsCandyRushStats = new HashMap<String, TableInfo.Column>(5);
        _columnsCandyRushStats.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
        _columnsCandyRushStats.put("round_num", new TableInfo.Column("round_num", "INTEGER", true, 2));
        _columnsCandyRushStats.put("candy_id", new TableInfo.Column("candy_id", "INTEGER", true, 3));
        _columnsCandyRushStats.put("match_count", new TableInfo.Column("match_count", "INTEGER", true, 0));
        _columnsCandyRushStats.put("special_match_count", new TableInfo.Column("special_match_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCandyRushStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCandyRushStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandyRushStats = new TableInfo("candy_rush_stats", _columnsCandyRushStats, _foreignKeysCandyRushStats, _indicesCandyRushStats);
        final TableInfo _existingCandyRushStats = TableInfo.read(_db, "candy_rush_stats");
        if (!_infoCandyRushStats.equals(_existingCandyRushStats)) {
          throw new IllegalStateException("Migration didn't properly handle candy_rush_stats(com.privetec.android.speakerswire.db.entities.CRCandyStatsEntity).\n"
                  + " Expected:\n" + _infoCandyRushStats + "\n"
                  + " Found:\n" + _existingCandyRushStats);
        }
        // broadcast_Id alone has position 1. game_id and the other eight columns are NOT NULL
        // values outside the key.
        final HashMap<String, TableInfo.Column> _columnsSwooperstar = new HashMap<String, TableInfo.Column>(9);
        _columnsSwooperstar.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 0));
        _columnsSwooperstar.put("broadcast_Id", new TableInfo.Column("broadcast_Id", "INTEGER", true, 1));
        _columnsSwooperstar.put("broadcaster_Id", new TableInfo.Column("broadcaster_Id", "INTEGER", true, 0));
        _columnsSwooperstar.put("broadcast_Url", new TableInfo.Column("broadcast_Url", "TEXT", true, 0));
        _columnsSwooperstar.put("broadcaster_Handle", new TableInfo.Column("broadcaster_Handle", "TEXT", true, 0));
        _columnsSwooperstar.put("profilePhoto_Url", new TableInfo.Column("profilePhoto_Url", "TEXT", true, 0));
        _columnsSwooperstar.put("screenShot_Url", new TableInfo.Column("screenShot_Url", "TEXT", true, 0));
        _columnsSwooperstar.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsSwooperstar.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwooperstar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwooperstar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwooperstar = new TableInfo("swooperstar", _columnsSwooperstar, _foreignKeysSwooperstar, _indicesSwooperstar);
        final TableInfo _existingSwooperstar = TableInfo.read(_db, "swooperstar");
        if (!_infoSwooperstar.equals(_existingSwooperstar)) {
          throw new IllegalStateException("Migration didn't properly handle swooperstar(com.privetec.android.speakerswire.db.entities.SwooperStarGameEntity).\n"
                  + " Expected:\n" + _infoSwooperstar + "\n"
                  + " Found:\n" + _existingSwooperstar);
        }
        // Three key positions, 1 to 3, with bet_amount stored as REAL and both remaining counters
        // as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsCardGameSubRnd = new HashMap<String, TableInfo.Column>(6);
        _columnsCardGameSubRnd.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
        _columnsCardGameSubRnd.put("round_num", new TableInfo.Column("round_num", "INTEGER", true, 2));
        _columnsCardGameSubRnd.put("sub_round_num", new TableInfo.Column("sub_round_num", "INTEGER", true, 3));
        _columnsCardGameSubRnd.put("bet_amount", new TableInfo.Column("bet_amount", "REAL", true, 0));
        _columnsCardGameSubRnd.put("life_consumed_count", new TableInfo.Column("life_consumed_count", "INTEGER", true, 0));
        _columnsCardGameSubRnd.put("is_blind", new TableInfo.Column("is_blind", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardGameSubRnd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardGameSubRnd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardGameSubRnd = new TableInfo("card_game_sub_rnd", _columnsCardGameSubRnd, _foreignKeysCardGameSubRnd, _indicesCardGameSubRnd);
        final TableInfo _existingCardGameSubRnd = TableInfo.read(_db, "card_game_sub_rnd");
        if (!_infoCardGameSubRnd.equals(_existingCardGameSubRnd)) {
          throw new IllegalStateException("Migration didn't properly handle card_game_sub_rnd(com.privetec.android.speakerswire.db.entities.CardGameSubRndEntity).\n"
                  + " Expected:\n" + _infoCardGameSubRnd + "\n"
                  + " Found:\n" + _existingCardGameSubRnd);
        }
        // Same two-part key as candy_rush, with points_collected REAL and round_outcome INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCardGameRnd = new HashMap<String, TableInfo.Column>(4);
        _columnsCardGameRnd.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
        _columnsCardGameRnd.put("round_num", new TableInfo.Column("round_num", "INTEGER", true, 2));
        _columnsCardGameRnd.put("points_collected", new TableInfo.Column("points_collected", "REAL", true, 0));
        _columnsCardGameRnd.put("round_outcome", new TableInfo.Column("round_outcome", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardGameRnd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardGameRnd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardGameRnd = new TableInfo("card_game_rnd", _columnsCardGameRnd, _foreignKeysCardGameRnd, _indicesCardGameRnd);
        final TableInfo _existingCardGameRnd = TableInfo.read(_db, "card_game_rnd");
        if (!_infoCardGameRnd.equals(_existingCardGameRnd)) {
          throw new IllegalStateException("Migration didn't properly handle card_game_rnd(com.privetec.android.speakerswire.db.entities.CardGameRoundEntity).\n"
                  + " Expected:\n" + _infoCardGameRnd + "\n"
                  + " Found:\n" + _existingCardGameRnd);
        }
        // video_id is the key. thumbnail and videourl must be non-null TEXT on disk as well.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(3);
        _columnsVideo.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1));
        _columnsVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0));
        _columnsVideo.put("videourl", new TableInfo.Column("videourl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.privetec.android.speakerswire.db.entities.VideoEntity).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // unit_type is the key. unit_value is expected as REAL NOT NULL, so an INTEGER column left
        // by a migration fails here.
        final HashMap<String, TableInfo.Column> _columnsUserVirtualCurrency = new HashMap<String, TableInfo.Column>(2);
        _columnsUserVirtualCurrency.put("unit_type", new TableInfo.Column("unit_type", "TEXT", true, 1));
        _columnsUserVirtualCurrency.put("unit_value", new TableInfo.Column("unit_value", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVirtualCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVirtualCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVirtualCurrency = new TableInfo("UserVirtualCurrency", _columnsUserVirtualCurrency, _foreignKeysUserVirtualCurrency, _indicesUserVirtualCurrency);
        final TableInfo _existingUserVirtualCurrency = TableInfo.read(_db, "UserVirtualCurrency");
        if (!_infoUserVirtualCurrency.equals(_existingUserVirtualCurrency)) {
          throw new IllegalStateException("Migration didn't properly handle UserVirtualCurrency(com.privetec.android.speakerswire.models.UserVirtualCurrency).\n"
                  + " Expected:\n" + _infoUserVirtualCurrency + "\n"
                  + " Found:\n" + _existingUserVirtualCurrency);
        }
        // The last table checked. Reaching the end without an exception lets the open proceed to
        // onOpen.
        final HashMap<String, TableInfo.Column> _columnsContests = new HashMap<String, TableInfo.Column>(3);
        _columnsContests.put("contestId", new TableInfo.Column("contestId", "TEXT", true, 1));
        _columnsContests.put("contestState", new TableInfo.Column("contestState", "INTEGER", true, 0));
        _columnsContests.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContests = new TableInfo("Contests", _columnsContests, _foreignKeysContests, _indicesContests);
        final TableInfo _existingContests = TableInfo.read(_db, "Contests");
        if (!_infoContests.equals(_existingContests)) {
          throw new IllegalStateException("Migration didn't properly handle Contests(com.privetec.android.speakerswire.models.Contests).\n"
                  + " Expected:\n" + _infoContests + "\n"
                  + " Found:\n" + _existingContests);
        }
      }
    }, "4d8c6ed1c4a44e416b394da19b539929", "ef071cf319c0162a45cdbf5047b52d4f");
    // RoomOpenHelper is installed as the callback, so create, upgrade and open events from the
    // SQLite helper reach the delegate above. config.name names the database the helper manages.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete helper. This method only builds and
    // returns it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the tracker that onOpen initialises for this database's connection.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The twelve observable tables, in the same order as the create list. A table left out here
    // could change without notifying anything that observes it.
    return new InvalidationTracker(this, "UserModel","bingo","current_sequence","app_config_entity","candy_rush","candy_rush_stats","swooperstar","card_game_sub_rnd","card_game_rnd","video","UserVirtualCurrency","Contests");
  }

  // Deletes every row of the twelve app tables while keeping their schema and room_master_table,
  // then compacts the file.
  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread unless the database allows main-thread queries,
    // because the deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    // The writable connection comes from the same helper that the transaction methods below act
    // on, so the deletes join that transaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any fails, endTransaction rolls them all back, so no
      // table is left cleared while another still holds its rows.
      super.beginTransaction();
      // DELETE removes rows but keeps each table, so the schema still matches the stored identity
      // hash afterwards.
      _db.execSQL("DELETE FROM `UserModel`");
      _db.execSQL("DELETE FROM `bingo`");
      _db.execSQL("DELETE FROM `current_sequence`");
      _db.execSQL("DELETE FROM `app_config_entity`");
      _db.execSQL("DELETE FROM `candy_rush`");
      _db.execSQL("DELETE FROM `candy_rush_stats`");
      _db.execSQL("DELETE FROM `swooperstar`");
      _db.execSQL("DELETE FROM `card_game_sub_rnd`");
      _db.execSQL("DELETE FROM `card_game_rnd`");
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `UserVirtualCurrency`");
      _db.execSQL("DELETE FROM `Contests`");
      // Marks the transaction as successful. Without this call, endTransaction would discard every
      // delete above it.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is closed even when a delete throws.
      // The checkpoint and VACUUM after it run in both cases.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main database file. The returned
      // cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in a caller's
      // transaction, that outer transaction is still open here, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. An existing instance is returned without locking; otherwise the
  // lock ensures that only one UserDaoImpl is built, even when threads race, and every later call
  // reuses it.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on this database object, which all eleven getters share, so one getter's first call
      // briefly blocks the others' first calls.
      synchronized(this) {
        // Checks again under the lock, because another thread may have built and stored the
        // instance between the unlocked check and taking the lock.
        if(_userDao == null) {
          // The DAO receives this database instance, so it works against the same open helper that
          // this class builds.
          _userDao = new UserDaoImpl(this);
        }
        // Returned while still holding the lock, so a caller never sees a null value from this
        // branch.
        return _userDao;
      }
    }
  }

  // Same lazy pattern as userDao(). The SessionDao is built as a BingoDaoImpl and cached in
  // _bingoDao.
  @Override
  public SessionDao sessionDao() {
    if (_bingoDao != null) {
      return _bingoDao;
    } else {
      synchronized(this) {
        if(_bingoDao == null) {
          _bingoDao = new BingoDaoImpl(this);
        }
        return _bingoDao;
      }
    }
  }

  // Same lazy pattern. The FollowDao is built as a CurrentSequenceDaoImpl and cached in
  // _sequenceDao.
  @Override
  public FollowDao followDao() {
    if (_sequenceDao != null) {
      return _sequenceDao;
    } else {
      synchronized(this) {
        if(_sequenceDao == null) {
          _sequenceDao = new CurrentSequenceDaoImpl(this);
        }
        return _sequenceDao;
      }
    }
  }

  // Same lazy pattern. The KeyValueDao is built as an AppConfigDaoImpl and cached in _configDao.
  @Override
  public KeyValueDao keyValueDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new AppConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  // Same lazy pattern. The StatsDao is built as a CandyRushDao and cached in _candyRushDao.
  @Override
  public StatsDao statsDao() {
    if (_candyRushDao != null) {
      return _candyRushDao;
    } else {
      synchronized(this) {
        if(_candyRushDao == null) {
          _candyRushDao = new CandyRushDao(this);
        }
        return _candyRushDao;
      }
    }
  }

  // Same lazy pattern. The TagDao is built as a CandyRushStatsDaoImpl and cached in
  // _candyStatsDao.
  @Override
  public TagDao tagDao() {
    if (_candyStatsDao != null) {
      return _candyStatsDao;
    } else {
      synchronized(this) {
        if(_candyStatsDao == null) {
          _candyStatsDao = new CandyRushStatsDaoImpl(this);
        }
        return _candyStatsDao;
      }
    }
  }

  // Same lazy pattern. The NotificationDao is built as a SwooperStarDaoImpl and cached in
  // _swooperStarDao.
  @Override
  public NotificationDao notificationDao() {
    if (_swooperStarDao != null) {
      return _swooperStarDao;
    } else {
      synchronized(this) {
        if(_swooperStarDao == null) {
          _swooperStarDao = new SwooperStarDaoImpl(this);
        }
        return _swooperStarDao;
      }
    }
  }

  // Same lazy pattern. The SettingsDao is built as a CardGameRoundDao and cached in
  // _cardSubRoundDao.
  @Override
  public SettingsDao settingsDao() {
    if (_cardSubRoundDao != null) {
      return _cardSubRoundDao;
    } else {
      synchronized(this) {
        if(_cardSubRoundDao == null) {
          _cardSubRoundDao = new CardGameRoundDao(this);
        }
        return _cardSubRoundDao;
      }
    }
  }

  // Same lazy pattern. The CounterDao is built as a CardGameSubRoundDao and cached in
  // _cardRoundDao.
  @Override
  public CounterDao counterDao() {
    if (_cardRoundDao != null) {
      return _cardRoundDao;
    } else {
      synchronized(this) {
        if(_cardRoundDao == null) {
          _cardRoundDao = new CardGameSubRoundDao(this);
        }
        return _cardRoundDao;
      }
    }
  }

  // Same lazy pattern. The WalletDao is built as a UserVirtualCurrencyDaoImpl and cached in
  // _videoDao.
  @Override
  public WalletDao walletDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new UserVirtualCurrencyDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  // Same lazy pattern. The ProfileDao is built as a ContestDao and cached in _currencyDao, and
  // after the first call every call returns that one instance.
  @Override
  public ProfileDao profileDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new ContestDao(this);
        }
        return _currencyDao;
      }
    }
  }
}
