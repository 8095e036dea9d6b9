/*
 * Groups one-line static helpers that each forward to a single Android platform call: creating or
 * fetching notification channels, setting job constraints, enabling StrictMode detection, clipping
 * a canvas, setting a configuration color mode and building a vibration effect. The helpers hold
 * no state and need no call order, except that the availability channel lookup finds a channel
 * only if one with the matching id has already been registered.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.util.Size;

public abstract class PlatformUtils {

    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> outputClass) {
        return new OutputConfiguration(size, outputClass);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void doNothing() {
        // No operation
    }
    /**
     * Shares its channel id with getAvailabilityChannel, so changing one string without the other
     * breaks the lookup.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * Returns null when no channel with this id has been registered with the manager.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createSwrveDefaultChannel() {
        return new NotificationChannel("123", "Devapp swrve default channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * Takes importance first, unlike the NotificationChannel constructor, which wants id, name,
     * importance.
     */
    public static NotificationChannel createNotificationChannel(int importance, String channelId, String name) {
        return new NotificationChannel(channelId, name, importance);
    }

    /**
     * Mutates the passed configuration in place.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * One 200 millisecond pulse.
     */
    public static VibrationEffect createShortVibration() {
        return VibrationEffect.createOneShot(200L, -1); // VibrationEffect.DEFAULT_AMPLITUDE
    }
}
