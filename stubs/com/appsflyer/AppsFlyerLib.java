// Stand-in for AppsFlyer's AppsFlyerLib (attribution service, not served): tracks nothing and
// reports nothing anywhere. The one answer it gives comes from the device itself: a listener
// registered from an Activity opened by a link gets onAppOpenAttribution with that link's query
// parameters, as the service does for a direct deep link.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void enableUninstallTracking(String senderId) {
    }

    public void startTracking(Application application) {
    }

    public void setDebugLog(boolean enabled) {
    }

    public void setAdditionalData(Map<String, Object> customData) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void setCustomerUserId(String id) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }

    public void sendDeepLinkData(Activity activity) {
    }

    public void registerConversionListener(Context context, final AppsFlyerConversionListener listener) {
        if (!(context instanceof Activity) || ((Activity) context).getIntent() == null) {
            return;
        }
        Uri link = ((Activity) context).getIntent().getData();
        if (link == null || link.isOpaque()) {
            return;
        }
        final Map<String, String> data = new HashMap<>();
        for (String name : link.getQueryParameterNames()) {
            data.put(name, link.getQueryParameter(name));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAppOpenAttribution(data);
            }
        });
    }
}
