// Stand-in for Urban Airship's AirshipConfigOptions (push service, not served): the settings the
// app's Autopilot builds.
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    public final String fcmSenderId;
    public final int notificationIcon;
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        fcmSenderId = builder.fcmSenderId;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
    }

    public static class Builder {
        private String fcmSenderId;
        private int notificationIcon;
        private int notificationAccentColor;

        /** The service would read airshipconfig.properties here; the stand-in has none to read. */
        public Builder applyDefaultProperties(Context context) {
            return this;
        }

        public Builder setFcmSenderId(String senderId) {
            fcmSenderId = senderId;
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            notificationIcon = icon;
            return this;
        }

        public Builder setNotificationAccentColor(int color) {
            notificationAccentColor = color;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
