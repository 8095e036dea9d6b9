// Stand-in for the Swrve messaging SDK's push notification settings, which the package registry does
// not serve: the activity a notification opens, its icons, channel and accent colour. The Builder
// holds what the application chooses before the settings are made.
package com.swrve.sdk;

import android.app.NotificationChannel;

public class SwrveNotificationConfig {
    public Class<?> activityClass;
    public int iconDrawableId;
    public int iconMaterialDrawableId;
    public NotificationChannel defaultNotificationChannel;
    public String accentColorHex;

    public static class Builder {
        public final NotificationChannel channel;
        public Class<?> activityClass;
        public String colorHex;

        public Builder(NotificationChannel channel) {
            this.channel = channel;
        }
    }
}
