/*
 * Holds the signed-in user for the whole process in one lazily built instance, which reads the
 * stored UserModel under the key CURRENT_USER from AppPreferences when it is first made. Getters
 * read only the in-memory copy and fall back to an empty string or 0 when no user is held, so only
 * getUser can return null. saveUser and updatePrivilege write the user back under the same key,
 * while clearUser drops only the in-memory copy. The held user also feeds Branch: its id becomes
 * the Branch user id, and its id and name go into share links.
 */
package com.privetec.android.speakerswire.config;

import android.text.TextUtils;

import com.privetec.android.speakerswire.analytics.BranchTracker;
import com.privetec.android.speakerswire.app.SpeakerswireApplication;
import com.privetec.android.speakerswire.callbacks.StringCallback;
import com.privetec.android.speakerswire.models.UserModel;
import com.privetec.android.speakerswire.util.AppPreferences;
import com.privetec.android.speakerswire.util.Utility;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class SessionManager {
    /*
     * Class for keeping track of current logged in user
     * Called from any activity via getInstance()
     */

    private UserModel currentUser;
    /**
     * Marked volatile so a thread that skips the lock in getInstance still sees a fully built
     * instance, not a partly constructed one.
     */
    private static volatile SessionManager instance;

    private static final Object lock = new Object();

    private SessionManager() {
        this.currentUser = AppPreferences.INSTANCE.getObject("CURRENT_USER", UserModel.class);
    }

    public static SessionManager getInstance() {
        // The unlocked check keeps the common path free of locking, and the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new SessionManager();

            }
        }

        return instance;
    }

    public static boolean isFirstTimeLaunch() {
        // Gives true when the flag has never been stored, so a fresh install counts as a first
        // launch.
        return AppPreferences.INSTANCE.getBoolean("FIRST_TIME_LAUNCH", true);
    }


    public void clearUser() {
        // Only the field is cleared and no AppPreferences call is made, so the stored user is left
        // as it was.
        this.currentUser = null;
    }

    public void saveUser(UserModel user, String key) {
        // A null user is ignored, which leaves both the field and the stored copy unchanged.
        if (user != null) {
            currentUser = user;
            AppPreferences.INSTANCE.putObject("CURRENT_USER", currentUser);
        }
    }

    public String getUserHandle() {
        return this.currentUser != null ? this.currentUser.getHandle() : "";

    }

    public String getMobileNumber() {
        // Joins the country code and phone with a space, so +1 and 5550100 give "+1 5550100". Only
        // the phone is tested, and a missing user or phone gives an empty string.
        return this.currentUser != null && Utility.isMeaningfulString(this.currentUser.getPhone()) ? this.currentUser.getCountryCode() + " " + this.currentUser.getPhone() : "";
    }

    public String getCountryCode() {
        return this.currentUser != null && Utility.isMeaningfulString(this.currentUser.getCountryCode()) ? this.currentUser.getCountryCode() : "";
    }

    public long getUserId() {
        // No user and a stored id of 0 both give 0, so 0 means no known id.
        return this.currentUser != null && this.currentUser.getUserId() != 0 ? this.currentUser.getUserId() : 0;
    }

    public String getFlagUrl() {
        return this.currentUser != null && this.currentUser.getFlagUrl() != null ? this.currentUser.getFlagUrl() : "";
    }

    public UserModel getUser() {
        return this.currentUser;
    }

    public void setBranchUserId() {
        if (currentUser != null)
            BranchTracker.INSTANCE.setBranchUserId(String.valueOf(currentUser.getUserId()));

    }

    public boolean isLoggedIn() {

        // A positive id is required here. A user with a positive id and the SW_GUEST privilege
        // counts both as logged in and as a guest.
        return this.currentUser != null && this.currentUser.getUserId() > 0;
    }

    public boolean isGuest() {
        // With no user held this returns true, so the logged-out state is treated as a guest.
        return this.currentUser == null || TextUtils.equals(this.currentUser.getUserPreviledge(), "SW_GUEST");
    }

    public void generateShareLink(StringCallback callback) {
        try {

            // The name is read through getUser without a null check, so with no user this throws,
            // the catch prints it and the callback is never called.
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setCanonicalIdentifier("sharing_app")
                    .setTitle("Swoo - Live video communities")
                    .setContentDescription("Community based platform for categorized and pre-verified live video content")
                    .setContentImageUrl("https://images.example/app/brand%402x.png")
                    .addContentMetadata("userId", "" + SessionManager.getInstance().getUserId())
                    .addContentMetadata("userName", SessionManager.getInstance().getUser().getName());
            LinkProperties lp = new LinkProperties()
                    .setFeature("sharing_app");
            buo.generateShortUrl(SpeakerswireApplication.Companion.getInstance().getApplicationContext(), lp,
                    new io.branch.referral.Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            // The callback fires only on success. When link creation fails it is
                            // not called at all.
                            if (error == null) {
                                callback.onText(url);
                            }
                        }
                    });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean isCurrentUser(Long userId) {
        try {
            if (userId == null || userId == 0) {
                return false;
            }
            // With no user held, getUser returns null and the dereference throws, and the catch
            // turns that into false.
            return getUser().getUserId() == userId;
        } catch (Exception e) {
            return false;
        }
    }

    public void updatePrivilege(String userPrivilege, String userToken) {
        // Changes the privilege on the held object itself, then saveUser stores it, with userToken
        // passed as saveUser's key argument. With no user, nothing happens.
        UserModel user = getUser();
         if (user != null) {
             user.setUserPreviledge(userPrivilege);
             saveUser(user, userToken);
         }
    }
}
