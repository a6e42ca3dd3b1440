/*
 * Stores UserModel rows in a Room SQLite database and reads single users back as LiveData that
 * refreshes itself when the table changes. Writes go through a prebuilt INSERT OR REPLACE adapter
 * inside an explicit transaction, binding 45 columns by position, with the two lists and the
 * wallet turned into text by a shared Converters instance and the embedded ProfileImageModel
 * spread over four columns. Both lookups bind their argument once, then wrap a loader in
 * ComputableLiveData that runs on the database's query executor, maps the first matching row into
 * a new UserModel, and registers a table observer whose callback recomputes the value. The write
 * and read paths share the database reference and the converters, so the insert column list, the
 * bind indices and the column reads must change together.
 */
package com.privetec.android.speakerswire.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetec.android.speakerswire.models.ProfileImageModel;
import com.privetec.android.speakerswire.models.UserModel;

import java.util.List;
import java.util.Set;

/**
 * Implements UserDao against one RoomDatabase. Every statement and query built here targets the
 * UserModel table, so a field added to the entity has to be added to the insert column list, to
 * the bind indices and to the column reads in both loaders at the same time.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * The single database all adapters and queries are built on; besides running statements it
     * supplies the transactions used by the inserts, and the query executor and invalidation
     * tracker that the LiveData lookups depend on.
     */
    private final RoomDatabase __db;

    /**
     * Holds the compiled insert statement so it is prepared once and reused; insert and insertAll
     * both go through it, and its bind method is the only place where a UserModel is turned into
     * column values for writing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserModel;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserModel;

    private final SharedSQLiteStatement __updateWalletStatement;

    /**
     * One converter instance, created with the DAO, handles both directions: it turns the channel
     * list, social list and wallet into strings when binding, and the loaders call its matching
     * to-methods on the same columns when reading.
     */
    private final Converters __converters = new Converters();

    /**
     * Builds every adapter and statement up front against the given database, so later calls only
     * bind values; the database passed here must be the one the adapters run on for the life of
     * this object.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in the query text and the indices in bind must agree: placeholder k
        // receives whatever bind writes to index k, and the list names 45 columns, from phone at 1
        // to blur_400x400 at 45.
        this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that collides with an existing one on a unique key
                // has the old row removed and the new one written, so inserting a user that is
                // already stored overwrites it instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `UserModel`(`phone`,`aboutMe`,`brief`,`country`,`followingCount`,`userSecureKey`,`userInterestChannels`,`isExistingUser`,`invitesLeft`,`referralCode`,`userSocialNetworks`,`contactRegisteredUsers`,`branchShareableLink`,`isObsSupported`,`isDeferredLiveStreamingSupported`,`email`,`showsCount`,`deviceOS`,`age`,`gender`,`city`,`paymentNumber`,`flagUrl`,`countryCode`,`userId`,`originalImageUrl`,`name`,`profilePhotoUrl`,`handle`,`isFollowing`,`isFollower`,`fullName`,`isReported`,`totalBroadcasts`,`broadcastStatus`,`followersCount`,`isWinner`,`rank`,`userWallet`,`userPreviledge`,`winningBroadcastId`,`scale_100x100`,`blur_100x100`,`scale_400x400`,`blur_400x400`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModel value) {
                // Index 1 is phone because phone heads the column list; reordering the list
                // without renumbering these binds would store values under the wrong columns.
                if (value.getPhone() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhone());
                }
                if (value.getAboutMe() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAboutMe());
                }
                if (value.getBrief() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBrief());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCountry());
                }
                // The following count has no null branch, so this column is always written as a
                // number.
                stmt.bindLong(5, value.getFollowingCount());
                if (value.getUserSecureKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserSecureKey());
                }
                final String _tmp;
                // The interest channel list is stored as one text value produced by the shared
                // converter; a null return is written as SQL NULL at index 7 rather than as a
                // string.
                _tmp = __converters.fromChannelList(value.getUserInterestChannels());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final int _tmp_1;
                // Stored as 1 for true and 0 for false; the loaders read any non-zero value back
                // as true.
                _tmp_1 = value.getExistingUser() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                stmt.bindLong(9, value.getInvitesLeft());
                if (value.getReferralCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReferralCode());
                }
                final String _tmp_2;
                // Same pattern as the channel list: the social network list becomes one string
                // from the converter, and a null result binds NULL at index 11.
                _tmp_2 = __converters.fromSocialList(value.getUserSocialNetworks());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                // The contact count is boxed, so null must be checked before longValue is called;
                // absent values become NULL and the loaders restore them as null instead of 0.
                if (value.getContactRegisteredUsers() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getContactRegisteredUsers().longValue());
                }
                if (value.getBranchShareableLink() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBranchShareableLink());
                }
                final Integer _tmp_3;
                // This flag keeps three states: null stays NULL, true becomes 1 and false becomes
                // 0. The loaders check isNull first, so a user saved with an unknown value reads
                // back as null rather than false.
                if (value.getObsSupported() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getObsSupported() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_3.intValue());
                }
                final int _tmp_4;
                // Unlike the flag above, this one is a plain boolean, so the column always
                // receives 0 or 1 and never NULL.
                _tmp_4 = value.getDeferredLiveStreamingSupported() ? 1 : 0;
                stmt.bindLong(15, _tmp_4);
                if (value.getEmail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEmail());
                }
                if (value.getShowsCount() == null) {
                    stmt.bindNull(17);
                } else {
                    // Null shows count binds NULL; otherwise the boxed value is unwrapped and
                    // stored as a long.
                    stmt.bindLong(17, value.getShowsCount().longValue());
                }
                if (value.getDeviceOS() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeviceOS());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getGender());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCity());
                }
                if (value.getPaymentNumber() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPaymentNumber());
                }
                if (value.getFlagUrl() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFlagUrl());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCountryCode());
                }
                // userId goes to index 25 with no null branch; findById filters on this column, so
                // the value written here is the one a later lookup must pass.
                stmt.bindLong(25, value.getUserId());
                if (value.getOriginalImageUrl() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOriginalImageUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getName());
                }
                if (value.getProfilePhotoUrl() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getProfilePhotoUrl());
                }
                if (value.getHandle() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getHandle());
                }
                // isFollowing, isFollower and isReported in the next lines are each stored as 1 or
                // 0 in that order at indices 30, 31 and 33.
                final int _tmp_5;
                _tmp_5 = value.isFollowing() ? 1 : 0;
                stmt.bindLong(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isFollower() ? 1 : 0;
                stmt.bindLong(31, _tmp_6);
                if (value.getFullName() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getFullName());
                }
                final int _tmp_7;
                _tmp_7 = value.isReported() ? 1 : 0;
                stmt.bindLong(33, _tmp_7);
                // Broadcast and follower totals are bound as numbers with no null branch, at
                // indices 34 and 36.
                stmt.bindLong(34, value.getTotalBroadcasts());
                if (value.getBroadcastStatus() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getBroadcastStatus());
                }
                stmt.bindLong(36, value.getFollowersCount());
                final int _tmp_8;
                // isWinner becomes 1 or 0 at index 37.
                _tmp_8 = value.isWinner() ? 1 : 0;
                stmt.bindLong(37, _tmp_8);
                // Rank is a boxed integer; when present its int value is widened to a long for
                // bindLong, and when absent the column gets NULL so the loaders can return a null
                // rank.
                if (value.getRank() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.getRank().intValue());
                }
                final String _tmp_9;
                // The wallet object is flattened by the converter into a single text column at
                // index 39; a null string from the converter binds NULL.
                _tmp_9 = __converters.fromWallet(value.getUserWallet());
                if (_tmp_9 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_9);
                }
                if (value.getUserPreviledge() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getUserPreviledge());
                }
                // winningBroadcastId is bound directly as a number at index 41.
                stmt.bindLong(41, value.getWinningBroadcastId());
                final ProfileImageModel _tmpProfileImageModel;
                // The embedded profile image has no column of its own; its four values are spread
                // over indices 42 to 45 right after winningBroadcastId, matching the end of the
                // column list.
                _tmpProfileImageModel = value.getProfileImages();
                // With an image object present, each of its four strings is checked on its own, so
                // an object with only some sizes filled stores values for those and NULL for the
                // rest.
                if(_tmpProfileImageModel!=null){
                    if (_tmpProfileImageModel.getScale_100x100() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmpProfileImageModel.getScale_100x100());
                    }
                    if (_tmpProfileImageModel.getBlur_100x100() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpProfileImageModel.getBlur_100x100());
                    }
                    if (_tmpProfileImageModel.getScale_400x400() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpProfileImageModel.getScale_400x400());
                    }
                    if (_tmpProfileImageModel.getBlur_400x400() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, _tmpProfileImageModel.getBlur_400x400());
                    }
                }
                else{
                    // With no image object, all four columns must still be bound, because every
                    // placeholder needs a value; writing NULL to all four is what lets the loaders
                    // read the image back as null.
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                }
            }
        };
        this.__deletionAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserModel` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModel value) {
                stmt.bindLong(1, value.getUserId());
            }
        };
        this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `UserModel` SET `phone` = ?,`aboutMe` = ?,`brief` = ?,`country` = ?,`followingCount` = ?,`userSecureKey` = ?,`userInterestChannels` = ?,`isExistingUser` = ?,`invitesLeft` = ?,`referralCode` = ?,`userSocialNetworks` = ?,`contactRegisteredUsers` = ?,`branchShareableLink` = ?,`isObsSupported` = ?,`isDeferredLiveStreamingSupported` = ?,`email` = ?,`showsCount` = ?,`deviceOS` = ?,`age` = ?,`gender` = ?,`city` = ?,`paymentNumber` = ?,`flagUrl` = ?,`countryCode` = ?,`userId` = ?,`originalImageUrl` = ?,`name` = ?,`profilePhotoUrl` = ?,`handle` = ?,`isFollowing` = ?,`isFollower` = ?,`fullName` = ?,`isReported` = ?,`totalBroadcasts` = ?,`broadcastStatus` = ?,`followersCount` = ?,`isWinner` = ?,`rank` = ?,`userWallet` = ?,`userPreviledge` = ?,`winningBroadcastId` = ?,`scale_100x100` = ?,`blur_100x100` = ?,`scale_400x400` = ?,`blur_400x400` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModel value) {
                if (value.getPhone() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhone());
                }
                if (value.getAboutMe() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAboutMe());
                }
                if (value.getBrief() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBrief());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCountry());
                }
                stmt.bindLong(5, value.getFollowingCount());
                if (value.getUserSecureKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserSecureKey());
                }
                final String _tmp;
                _tmp = __converters.fromChannelList(value.getUserInterestChannels());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = value.getExistingUser() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                stmt.bindLong(9, value.getInvitesLeft());
                if (value.getReferralCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReferralCode());
                }
                final String _tmp_2;
                _tmp_2 = __converters.fromSocialList(value.getUserSocialNetworks());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                if (value.getContactRegisteredUsers() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getContactRegisteredUsers().longValue());
                }
                if (value.getBranchShareableLink() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBranchShareableLink());
                }
                final Integer _tmp_3;
                if (value.getObsSupported() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getObsSupported() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_3.intValue());
                }
                final int _tmp_4;
                _tmp_4 = value.getDeferredLiveStreamingSupported() ? 1 : 0;
                stmt.bindLong(15, _tmp_4);
                if (value.getEmail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEmail());
                }
                if (value.getShowsCount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getShowsCount().longValue());
                }
                if (value.getDeviceOS() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeviceOS());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getGender());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCity());
                }
                if (value.getPaymentNumber() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPaymentNumber());
                }
                if (value.getFlagUrl() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFlagUrl());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCountryCode());
                }
                stmt.bindLong(25, value.getUserId());
                if (value.getOriginalImageUrl() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOriginalImageUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getName());
                }
                if (value.getProfilePhotoUrl() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getProfilePhotoUrl());
                }
                if (value.getHandle() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getHandle());
                }
                final int _tmp_5;
                _tmp_5 = value.isFollowing() ? 1 : 0;
                stmt.bindLong(30, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isFollower() ? 1 : 0;
                stmt.bindLong(31, _tmp_6);
                if (value.getFullName() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getFullName());
                }
                final int _tmp_7;
                _tmp_7 = value.isReported() ? 1 : 0;
                stmt.bindLong(33, _tmp_7);
                stmt.bindLong(34, value.getTotalBroadcasts());
                if (value.getBroadcastStatus() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getBroadcastStatus());
                }
                stmt.bindLong(36, value.getFollowersCount());
                final int _tmp_8;
                _tmp_8 = value.isWinner() ? 1 : 0;
                stmt.bindLong(37, _tmp_8);
                if (value.getRank() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.getRank().intValue());
                }
                final String _tmp_9;
                _tmp_9 = __converters.fromWallet(value.getUserWallet());
                if (_tmp_9 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_9);
                }
                if (value.getUserPreviledge() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getUserPreviledge());
                }
                stmt.bindLong(41, value.getWinningBroadcastId());
                final ProfileImageModel _tmpProfileImageModel;
                _tmpProfileImageModel = value.getProfileImages();
                if(_tmpProfileImageModel!=null){
                    if (_tmpProfileImageModel.getScale_100x100() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmpProfileImageModel.getScale_100x100());
                    }
                    if (_tmpProfileImageModel.getBlur_100x100() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpProfileImageModel.getBlur_100x100());
                    }
                    if (_tmpProfileImageModel.getScale_400x400() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpProfileImageModel.getScale_400x400());
                    }
                    if (_tmpProfileImageModel.getBlur_400x400() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, _tmpProfileImageModel.getBlur_400x400());
                    }
                }
                else{
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                }
                stmt.bindLong(46, value.getUserId());
            }
        };
        this.__updateWalletStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UserModel SET userWallet = ?  WHERE userId = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the single-row insert inside its own transaction. setTransactionSuccessful is reached
     * only if the adapter returns normally; if it throws, the finally block ends the transaction
     * without that mark and the write is rolled back. Ending the transaction is also when Room's
     * invalidation tracker can notify the observers registered by the lookups.
     */
    @Override
    public void insert(UserModel user) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserModel.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction, so a failure partway leaves none of the rows
     * written. The adapter reuses the one compiled statement, rebinding it for each element; an
     * empty list binds nothing and the transaction commits with no change.
     */
    @Override
    public void insertAll(List<? extends UserModel> users) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserModel.insert(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns a LiveData for the user whose userId equals id. The query is acquired and bound once
     * here, outside the loader, so each recompute re-runs the same bound statement; when no row
     * matches, the LiveData emits null.
     */
    @Override
    public LiveData<UserModel> findById(long id) {
        // Takes a query object from Room's pool with room for one argument; it is returned to the
        // pool only by finalize below, since every recompute reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserModel where userId=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The value is computed on the database's query executor, not on the caller's thread;
        // compute runs when the LiveData first becomes active and again each time invalidate is
        // called.
        return new ComputableLiveData<UserModel>(__db.getQueryExecutor()) {
            // Kept in a field so the observer is created and registered once, and so a strong
            // reference to it lives as long as this ComputableLiveData does.
            private InvalidationTracker.Observer observer;

            @Override
            protected UserModel compute() {
                return loadUser();
            }

            protected com.privetec.android.speakerswire.models.UserModel loadUser(){
                // The null check makes registration happen on the first load only; without it
                // every recompute would add another observer and each table change would trigger
                // several reloads.
                if (observer == null) {
                    // Watches the whole UserModel table, not just this user's row, so a write to
                    // any user invalidates this value and causes a reload even when the returned
                    // user is unchanged.
                    observer = new InvalidationTracker.Observer("UserModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Registered weakly, so the tracker does not keep this LiveData alive; the
                    // field above holds the only strong reference.
                    __db.getInvalidationTracker().addWeakObserver(observer);
                }
                // Executes the shared bound statement; the cursor is closed in the finally block
                // even when a column lookup below throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are found by name, so the order SELECT * returns them in does not
                    // matter; getColumnIndexOrThrow throws IllegalArgumentException if any listed
                    // column is absent from the table.
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfAboutMe = _cursor.getColumnIndexOrThrow("aboutMe");
                    final int _cursorIndexOfBrief = _cursor.getColumnIndexOrThrow("brief");
                    final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
                    final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
                    final int _cursorIndexOfUserSecureKey = _cursor.getColumnIndexOrThrow("userSecureKey");
                    final int _cursorIndexOfUserInterestChannels = _cursor.getColumnIndexOrThrow("userInterestChannels");
                    final int _cursorIndexOfExistingUser = _cursor.getColumnIndexOrThrow("isExistingUser");
                    final int _cursorIndexOfInvitesLeft = _cursor.getColumnIndexOrThrow("invitesLeft");
                    final int _cursorIndexOfReferralCode = _cursor.getColumnIndexOrThrow("referralCode");
                    final int _cursorIndexOfUserSocialNetworks = _cursor.getColumnIndexOrThrow("userSocialNetworks");
                    final int _cursorIndexOfContactRegisteredUsers = _cursor.getColumnIndexOrThrow("contactRegisteredUsers");
                    final int _cursorIndexOfBranchShareableLink = _cursor.getColumnIndexOrThrow("branchShareableLink");
                    final int _cursorIndexOfObsSupported = _cursor.getColumnIndexOrThrow("isObsSupported");
                    final int _cursorIndexOfDeferredLiveStreamingSupported = _cursor.getColumnIndexOrThrow("isDeferredLiveStreamingSupported");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfShowsCount = _cursor.getColumnIndexOrThrow("showsCount");
                    final int _cursorIndexOfDeviceOS = _cursor.getColumnIndexOrThrow("deviceOS");
                    final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
                    final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfPaymentNumber = _cursor.getColumnIndexOrThrow("paymentNumber");
                    final int _cursorIndexOfFlagUrl = _cursor.getColumnIndexOrThrow("flagUrl");
                    final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfOriginalImageUrl = _cursor.getColumnIndexOrThrow("originalImageUrl");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfProfilePhotoUrl = _cursor.getColumnIndexOrThrow("profilePhotoUrl");
                    final int _cursorIndexOfHandle = _cursor.getColumnIndexOrThrow("handle");
                    final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("isFollowing");
                    final int _cursorIndexOfFollower = _cursor.getColumnIndexOrThrow("isFollower");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                    final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("isReported");
                    final int _cursorIndexOfTotalBroadcasts = _cursor.getColumnIndexOrThrow("totalBroadcasts");
                    final int _cursorIndexOfBroadcastStatus = _cursor.getColumnIndexOrThrow("broadcastStatus");
                    final int _cursorIndexOfFollowersCount = _cursor.getColumnIndexOrThrow("followersCount");
                    final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("isWinner");
                    final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
                    final int _cursorIndexOfUserWallet = _cursor.getColumnIndexOrThrow("userWallet");
                    final int _cursorIndexOfUserPreviledge = _cursor.getColumnIndexOrThrow("userPreviledge");
                    final int _cursorIndexOfWinningBroadcastId = _cursor.getColumnIndexOrThrow("winningBroadcastId");
                    final int _cursorIndexOfScale100x100 = _cursor.getColumnIndexOrThrow("scale_100x100");
                    final int _cursorIndexOfBlur100x100 = _cursor.getColumnIndexOrThrow("blur_100x100");
                    final int _cursorIndexOfScale400x400 = _cursor.getColumnIndexOrThrow("scale_400x400");
                    final int _cursorIndexOfBlur400x400 = _cursor.getColumnIndexOrThrow("blur_400x400");
                    final UserModel _result;
                    // Only the first row is read; with no matching row the result is null, and any
                    // further rows would be ignored.
                    if(_cursor.moveToFirst()) {
                        // the embedded profile image stays null when all of its columns are null
                        final ProfileImageModel _tmpProfileImageModel;
                        // Example: if only blur_400x400 holds a value, the test still passes and a
                        // ProfileImageModel is built with three null sizes and that one value.
                        if (!(_cursor.isNull(_cursorIndexOfScale100x100) && _cursor.isNull(_cursorIndexOfBlur100x100) && _cursor.isNull(_cursorIndexOfScale400x400) && _cursor.isNull(_cursorIndexOfBlur400x400))) {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfScale100x100);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfBlur100x100);
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfScale400x400);
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfBlur400x400);
                            // The constructor takes the sizes in the order scale 100, blur 100,
                            // scale 400, blur 400, the same order the insert binds them at 42 to
                            // 45.
                            _tmpProfileImageModel = new ProfileImageModel(_tmp, _tmp_1, _tmp_2, _tmp_3);
                        }
                        else{
                            _tmpProfileImageModel = null;
                        }
                        // A new UserModel is built on every compute, so observers receive a fresh
                        // object after each invalidation rather than a mutated old one.
                        _result= new com.privetec.android.speakerswire.models.UserModel();
                        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _result.setAboutMe(_cursor.getString(_cursorIndexOfAboutMe));
                        _result.setBrief(_cursor.getString(_cursorIndexOfBrief));
                        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
                        _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
                        _result.setUserSecureKey(_cursor.getString(_cursorIndexOfUserSecureKey));
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfUserInterestChannels);
                        // The channel text written by fromChannelList is turned back into a list
                        // by the converter's reverse method.
                        _result.setUserInterestChannels(__converters.toChannelList(_tmp_4));
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfExistingUser);
                        // Any non-zero stored value reads as true, matching the 1 or 0 the insert
                        // writes.
                        _result.setExistingUser(_tmp_5 != 0);
                        _result.setInvitesLeft(_cursor.getInt(_cursorIndexOfInvitesLeft));
                        _result.setReferralCode(_cursor.getString(_cursorIndexOfReferralCode));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfUserSocialNetworks);
                        _result.setUserSocialNetworks(__converters.toSocialList(_tmp_6));
                        final Long _tmp_7;
                        // The isNull check is what keeps an absent contact count as null; reading
                        // the long directly would give a number instead.
                        if (_cursor.isNull(_cursorIndexOfContactRegisteredUsers)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfContactRegisteredUsers);
                        }
                        _result.setContactRegisteredUsers(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfBranchShareableLink);
                        _result.setBranchShareableLink(_tmp_8);
                        final Integer _tmp_9;
                        // The nullable flag is rebuilt in two steps: NULL becomes a null Integer,
                        // then a null Boolean; otherwise non-zero means true. This reverses the
                        // three-state encoding used when binding.
                        if (_cursor.isNull(_cursorIndexOfObsSupported)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfObsSupported);
                        }
                        final Boolean _tmp_10;
                        if (_tmp_9 == null) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _tmp_9 != 0;
                        }
                        _result.setObsSupported(_tmp_10);
                        final boolean _tmp_11;
                        // The non-nullable flag skips the null check and simply compares against
                        // zero.
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDeferredLiveStreamingSupported) != 0;
                        _result.setDeferredLiveStreamingSupported(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfEmail);
                        _result.setEmail(_tmp_12);
                        final Long _tmp_13;
                        // showsCount follows the same null-preserving read as the contact count.
                        if (_cursor.isNull(_cursorIndexOfShowsCount)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getLong(_cursorIndexOfShowsCount);
                        }
                        _result.setShowsCount(_tmp_13);
                        final String _tmp_14;
                        _tmp_14 = _cursor.getString(_cursorIndexOfDeviceOS);
                        _result.setDeviceOS(_tmp_14);
                        final String _tmp_15;
                        _tmp_15 = _cursor.getString(_cursorIndexOfAge);
                        _result.setAge(_tmp_15);
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfGender);
                        _result.setGender(_tmp_16);
                        final String _tmp_17;
                        _tmp_17 = _cursor.getString(_cursorIndexOfCity);
                        _result.setCity(_tmp_17);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfPaymentNumber);
                        _result.setPaymentNumber(_tmp_18);
                        final String _tmp_19;
                        _tmp_19 = _cursor.getString(_cursorIndexOfFlagUrl);
                        _result.setFlagUrl(_tmp_19);
                        final String _tmp_20;
                        _tmp_20 = _cursor.getString(_cursorIndexOfCountryCode);
                        _result.setCountryCode(_tmp_20);
                        final long _tmp_21;
                        // userId is read like any other column even though it was the filter, so
                        // the returned model carries the stored id.
                        _tmp_21 = _cursor.getLong(_cursorIndexOfUserId);
                        _result.setUserId(_tmp_21);
                        final String _tmp_22;
                        _tmp_22 = _cursor.getString(_cursorIndexOfOriginalImageUrl);
                        _result.setOriginalImageUrl(_tmp_22);
                        final String _tmp_23;
                        _tmp_23 = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmp_23);
                        final String _tmp_24;
                        _tmp_24 = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
                        _result.setProfilePhotoUrl(_tmp_24);
                        final String _tmp_25;
                        _tmp_25 = _cursor.getString(_cursorIndexOfHandle);
                        _result.setHandle(_tmp_25);
                        final boolean _tmp_26;
                        _tmp_26 = _cursor.getInt(_cursorIndexOfFollowing) != 0;
                        _result.setFollowing(_tmp_26);
                        final boolean _tmp_27;
                        _tmp_27 = _cursor.getInt(_cursorIndexOfFollower) != 0;
                        _result.setFollower(_tmp_27);
                        final String _tmp_28;
                        _tmp_28 = _cursor.getString(_cursorIndexOfFullName);
                        _result.setFullName(_tmp_28);
                        final boolean _tmp_29;
                        _tmp_29 = _cursor.getInt(_cursorIndexOfReported) != 0;
                        _result.setReported(_tmp_29);
                        final long _tmp_30;
                        _tmp_30 = _cursor.getLong(_cursorIndexOfTotalBroadcasts);
                        _result.setTotalBroadcasts(_tmp_30);
                        final String _tmp_31;
                        _tmp_31 = _cursor.getString(_cursorIndexOfBroadcastStatus);
                        _result.setBroadcastStatus(_tmp_31);
                        final long _tmp_32;
                        _tmp_32 = _cursor.getLong(_cursorIndexOfFollowersCount);
                        _result.setFollowersCount(_tmp_32);
                        final boolean _tmp_33;
                        _tmp_33 = _cursor.getInt(_cursorIndexOfWinner) != 0;
                        _result.setWinner(_tmp_33);
                        final Integer _tmp_34;
                        // Rank keeps null the same way: a NULL column yields a null Integer
                        // instead of 0.
                        if (_cursor.isNull(_cursorIndexOfRank)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getInt(_cursorIndexOfRank);
                        }
                        _result.setRank(_tmp_34);
                        final String _tmp_35;
                        _tmp_35 = _cursor.getString(_cursorIndexOfUserWallet);
                        // The wallet text is handed to the converter's reverse method to rebuild
                        // the wallet object.
                        _result.setUserWallet(__converters.toWallet(_tmp_35));
                        final String _tmp_36;
                        _tmp_36 = _cursor.getString(_cursorIndexOfUserPreviledge);
                        _result.setUserPreviledge(_tmp_36);
                        final long _tmp_37;
                        _tmp_37 = _cursor.getLong(_cursorIndexOfWinningBroadcastId);
                        _result.setWinningBroadcastId(_tmp_37);
                        // The profile image built or left null before the user object is attached
                        // last.
                        _result.setProfileImages(_tmpProfileImageModel);
                    }
                    else {
                        // No matching row leaves the LiveData value null, which observers must
                        // handle.
                        _result=null;
                    }
                    return _result;
                } finally {
                    // Closing here releases the cursor on every path, including a thrown exception
                    // during mapping.
                    _cursor.close();
                }
            }

            // Returns the pooled query object when this ComputableLiveData is garbage collected;
            // it cannot be released earlier because each recompute reuses the bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Despite the parameter name, the query filters on the handle column, not the name column. A
     * null argument binds NULL, and since handle = NULL is never true in SQL, that LiveData emits
     * null.
     */
    @Override
    public LiveData<UserModel> findByName(String name) {
        // Without ORDER BY, if several rows share a handle the first row SQLite returns is the one
        // mapped, and which one that is is not fixed by the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserModel where handle=?", 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Same loading scheme as findById: computed on the query executor, recomputed whenever the
        // observer below calls invalidate.
        return new ComputableLiveData<UserModel>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer observer;

            @Override
            protected UserModel compute() {
                return loadUser();
            }

            protected com.privetec.android.speakerswire.models.UserModel loadUser(){
                // Registered on the first load only, for the same reason as in findById, so
                // repeated recomputes do not stack observers.
                if (observer == null) {
                    // Any write to the UserModel table, not only to the user with this handle,
                    // triggers a reload.
                    observer = new InvalidationTracker.Observer("UserModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(observer);
                }
                // Re-runs the statement bound once with the handle; the cursor is closed in the
                // finally block.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Name-based column lookup, which throws if the table lacks any listed column.
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfAboutMe = _cursor.getColumnIndexOrThrow("aboutMe");
                    final int _cursorIndexOfBrief = _cursor.getColumnIndexOrThrow("brief");
                    final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
                    final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
                    final int _cursorIndexOfUserSecureKey = _cursor.getColumnIndexOrThrow("userSecureKey");
                    final int _cursorIndexOfUserInterestChannels = _cursor.getColumnIndexOrThrow("userInterestChannels");
                    final int _cursorIndexOfExistingUser = _cursor.getColumnIndexOrThrow("isExistingUser");
                    final int _cursorIndexOfInvitesLeft = _cursor.getColumnIndexOrThrow("invitesLeft");
                    final int _cursorIndexOfReferralCode = _cursor.getColumnIndexOrThrow("referralCode");
                    final int _cursorIndexOfUserSocialNetworks = _cursor.getColumnIndexOrThrow("userSocialNetworks");
                    final int _cursorIndexOfContactRegisteredUsers = _cursor.getColumnIndexOrThrow("contactRegisteredUsers");
                    final int _cursorIndexOfBranchShareableLink = _cursor.getColumnIndexOrThrow("branchShareableLink");
                    final int _cursorIndexOfObsSupported = _cursor.getColumnIndexOrThrow("isObsSupported");
                    final int _cursorIndexOfDeferredLiveStreamingSupported = _cursor.getColumnIndexOrThrow("isDeferredLiveStreamingSupported");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfShowsCount = _cursor.getColumnIndexOrThrow("showsCount");
                    final int _cursorIndexOfDeviceOS = _cursor.getColumnIndexOrThrow("deviceOS");
                    final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
                    final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfPaymentNumber = _cursor.getColumnIndexOrThrow("paymentNumber");
                    final int _cursorIndexOfFlagUrl = _cursor.getColumnIndexOrThrow("flagUrl");
                    final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfOriginalImageUrl = _cursor.getColumnIndexOrThrow("originalImageUrl");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfProfilePhotoUrl = _cursor.getColumnIndexOrThrow("profilePhotoUrl");
                    final int _cursorIndexOfHandle = _cursor.getColumnIndexOrThrow("handle");
                    final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("isFollowing");
                    final int _cursorIndexOfFollower = _cursor.getColumnIndexOrThrow("isFollower");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                    final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("isReported");
                    final int _cursorIndexOfTotalBroadcasts = _cursor.getColumnIndexOrThrow("totalBroadcasts");
                    final int _cursorIndexOfBroadcastStatus = _cursor.getColumnIndexOrThrow("broadcastStatus");
                    final int _cursorIndexOfFollowersCount = _cursor.getColumnIndexOrThrow("followersCount");
                    final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("isWinner");
                    final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
                    final int _cursorIndexOfUserWallet = _cursor.getColumnIndexOrThrow("userWallet");
                    final int _cursorIndexOfUserPreviledge = _cursor.getColumnIndexOrThrow("userPreviledge");
                    final int _cursorIndexOfWinningBroadcastId = _cursor.getColumnIndexOrThrow("winningBroadcastId");
                    final int _cursorIndexOfScale100x100 = _cursor.getColumnIndexOrThrow("scale_100x100");
                    final int _cursorIndexOfBlur100x100 = _cursor.getColumnIndexOrThrow("blur_100x100");
                    final int _cursorIndexOfScale400x400 = _cursor.getColumnIndexOrThrow("scale_400x400");
                    final int _cursorIndexOfBlur400x400 = _cursor.getColumnIndexOrThrow("blur_400x400");
                    final UserModel _result;
                    // First row only; an empty result gives null.
                    if(_cursor.moveToFirst()) {
                        // the embedded profile image stays null when all of its columns are null
                        final ProfileImageModel _tmpProfileImageModel;
                        // A single non-null size among the four is enough to build an image
                        // object.
                        if (!(_cursor.isNull(_cursorIndexOfScale100x100) && _cursor.isNull(_cursorIndexOfBlur100x100) && _cursor.isNull(_cursorIndexOfScale400x400) && _cursor.isNull(_cursorIndexOfBlur400x400))) {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfScale100x100);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfBlur100x100);
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfScale400x400);
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfBlur400x400);
                            _tmpProfileImageModel = new ProfileImageModel(_tmp, _tmp_1, _tmp_2, _tmp_3);
                        }
                        else{
                            _tmpProfileImageModel = null;
                        }
                        // A fresh model for each compute.
                        _result= new com.privetec.android.speakerswire.models.UserModel();
                        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _result.setAboutMe(_cursor.getString(_cursorIndexOfAboutMe));
                        _result.setBrief(_cursor.getString(_cursorIndexOfBrief));
                        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
                        _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
                        _result.setUserSecureKey(_cursor.getString(_cursorIndexOfUserSecureKey));
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfUserInterestChannels);
                        _result.setUserInterestChannels(__converters.toChannelList(_tmp_4));
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfExistingUser);
                        _result.setExistingUser(_tmp_5 != 0);
                        _result.setInvitesLeft(_cursor.getInt(_cursorIndexOfInvitesLeft));
                        _result.setReferralCode(_cursor.getString(_cursorIndexOfReferralCode));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfUserSocialNetworks);
                        _result.setUserSocialNetworks(__converters.toSocialList(_tmp_6));
                        final Long _tmp_7;
                        // Null-preserving read for the boxed contact count.
                        if (_cursor.isNull(_cursorIndexOfContactRegisteredUsers)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfContactRegisteredUsers);
                        }
                        _result.setContactRegisteredUsers(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfBranchShareableLink);
                        _result.setBranchShareableLink(_tmp_8);
                        final Integer _tmp_9;
                        // Restores the three-state flag: NULL stays null, otherwise non-zero is
                        // true.
                        if (_cursor.isNull(_cursorIndexOfObsSupported)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfObsSupported);
                        }
                        final Boolean _tmp_10;
                        if (_tmp_9 == null) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _tmp_9 != 0;
                        }
                        _result.setObsSupported(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDeferredLiveStreamingSupported) != 0;
                        _result.setDeferredLiveStreamingSupported(_tmp_11);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfEmail);
                        _result.setEmail(_tmp_12);
                        final Long _tmp_13;
                        // Null-preserving read for showsCount.
                        if (_cursor.isNull(_cursorIndexOfShowsCount)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getLong(_cursorIndexOfShowsCount);
                        }
                        _result.setShowsCount(_tmp_13);
                        final String _tmp_14;
                        _tmp_14 = _cursor.getString(_cursorIndexOfDeviceOS);
                        _result.setDeviceOS(_tmp_14);
                        final String _tmp_15;
                        _tmp_15 = _cursor.getString(_cursorIndexOfAge);
                        _result.setAge(_tmp_15);
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfGender);
                        _result.setGender(_tmp_16);
                        final String _tmp_17;
                        _tmp_17 = _cursor.getString(_cursorIndexOfCity);
                        _result.setCity(_tmp_17);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfPaymentNumber);
                        _result.setPaymentNumber(_tmp_18);
                        final String _tmp_19;
                        _tmp_19 = _cursor.getString(_cursorIndexOfFlagUrl);
                        _result.setFlagUrl(_tmp_19);
                        final String _tmp_20;
                        _tmp_20 = _cursor.getString(_cursorIndexOfCountryCode);
                        _result.setCountryCode(_tmp_20);
                        final long _tmp_21;
                        _tmp_21 = _cursor.getLong(_cursorIndexOfUserId);
                        _result.setUserId(_tmp_21);
                        final String _tmp_22;
                        _tmp_22 = _cursor.getString(_cursorIndexOfOriginalImageUrl);
                        _result.setOriginalImageUrl(_tmp_22);
                        final String _tmp_23;
                        _tmp_23 = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmp_23);
                        final String _tmp_24;
                        _tmp_24 = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
                        _result.setProfilePhotoUrl(_tmp_24);
                        final String _tmp_25;
                        _tmp_25 = _cursor.getString(_cursorIndexOfHandle);
                        _result.setHandle(_tmp_25);
                        final boolean _tmp_26;
                        _tmp_26 = _cursor.getInt(_cursorIndexOfFollowing) != 0;
                        _result.setFollowing(_tmp_26);
                        final boolean _tmp_27;
                        _tmp_27 = _cursor.getInt(_cursorIndexOfFollower) != 0;
                        _result.setFollower(_tmp_27);
                        final String _tmp_28;
                        _tmp_28 = _cursor.getString(_cursorIndexOfFullName);
                        _result.setFullName(_tmp_28);
                        final boolean _tmp_29;
                        _tmp_29 = _cursor.getInt(_cursorIndexOfReported) != 0;
                        _result.setReported(_tmp_29);
                        final long _tmp_30;
                        _tmp_30 = _cursor.getLong(_cursorIndexOfTotalBroadcasts);
                        _result.setTotalBroadcasts(_tmp_30);
                        final String _tmp_31;
                        _tmp_31 = _cursor.getString(_cursorIndexOfBroadcastStatus);
                        _result.setBroadcastStatus(_tmp_31);
                        final long _tmp_32;
                        _tmp_32 = _cursor.getLong(_cursorIndexOfFollowersCount);
                        _result.setFollowersCount(_tmp_32);
                        final boolean _tmp_33;
                        _tmp_33 = _cursor.getInt(_cursorIndexOfWinner) != 0;
                        _result.setWinner(_tmp_33);
                        final Integer _tmp_34;
                        // Null-preserving read for rank.
                        if (_cursor.isNull(_cursorIndexOfRank)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getInt(_cursorIndexOfRank);
                        }
                        _result.setRank(_tmp_34);
                        final String _tmp_35;
                        _tmp_35 = _cursor.getString(_cursorIndexOfUserWallet);
                        // Rebuilds the wallet object from its stored text through the shared
                        // converter.
                        _result.setUserWallet(__converters.toWallet(_tmp_35));
                        final String _tmp_36;
                        _tmp_36 = _cursor.getString(_cursorIndexOfUserPreviledge);
                        _result.setUserPreviledge(_tmp_36);
                        final long _tmp_37;
                        _tmp_37 = _cursor.getLong(_cursorIndexOfWinningBroadcastId);
                        _result.setWinningBroadcastId(_tmp_37);
                        // Attaches the image object, which stays null when all four image columns
                        // were NULL.
                        _result.setProfileImages(_tmpProfileImageModel);
                    }
                    else {
                        // No row with that handle, so the emitted value is null.
                        _result=null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once this LiveData source is collected; it stays
                // acquired until then because every recompute reuses it.
                _statement.release();
            }
        }.getLiveData();
    }

}
