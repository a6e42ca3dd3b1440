package com.privetec.android.speakerswire.ui.social.helper;

import android.app.Activity;

import com.privetec.android.speakerswire.ui.social.models.AccessTokenListener;

public class SocialHelper {

    private static SocialHelper instance;

    private AccessTokenListener activity;

    private SocialHelper(Activity activity) {
        try {
            this.activity = (AccessTokenListener) activity;
        } catch (Exception e) {

        }
    }

    /**
     * The latest caller's activity is kept. Later calls return the same instance with its activity
     * replaced. If the activity does not implement AccessTokenListener, the field is null and
     * notifyActivity does nothing.
     */
    public static SocialHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new SocialHelper(activity);
        } else {
            instance.activity = activity instanceof AccessTokenListener
                    ? (AccessTokenListener) activity : null;
        }
        return instance;
    }

    public void notifyActivity() {
        if (activity != null)
            activity.onTokenRequested();
    }
}
