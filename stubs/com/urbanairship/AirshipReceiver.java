// Stand-in for Urban Airship's AirshipReceiver (push service, not served): the callbacks the app's
// receiver overrides. There is no push service: a host (the start command's push step, a test) sends it
// what the service would, a push received or its notification opened, the push's extras in the bundle
// EXTRA_PUSH_MESSAGE_BUNDLE.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

import java.util.Map;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";

    /** A received push goes to onPushReceived. An opened one goes to onNotificationOpened; unless that
     * says the app opened itself, the launcher starts; then the push's actions run as opened (situation 2). */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage message = new PushMessage(intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE));
        if (ACTION_PUSH_RECEIVED.equals(intent.getAction())) {
            onPushReceived(context, message, false);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (!onNotificationOpened(context, new NotificationInfo(message))) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            Bundle metadata = new Bundle();
            metadata.putParcelable("com.urbanairship.PUSH_MESSAGE", message);
            for (Map.Entry<String, ActionValue> action : message.getActions().entrySet()) {
                UAirship.shared().getActionRegistry().run(action.getKey(), new ActionArguments(2, action.getValue(), metadata));
            }
        }
    }

    protected void onChannelCreated(Context context, String channelId) {
    }

    protected void onChannelUpdated(Context context, String channelId) {
    }

    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
    }

    public static class NotificationInfo {
        private final PushMessage message;

        public NotificationInfo(PushMessage message) {
            this.message = message;
        }

        public PushMessage getMessage() {
            return message;
        }
    }

    public static class ActionButtonInfo {
    }
}
