/*
 * Gathers push-related facts for an app: a sender id taken from stored settings, the app's version
 * code and name, and which push mechanism the device offers. The version code and name are cached
 * in fields, and loadPackageInfo fills both together; the synchronized getters call it whenever
 * their own field is null. service_type caches the detected mechanism, and the package queries run
 * again only while it is 0. applicationContext must hold an Android Context before the version or
 * availability methods run.
 */
package com.swrve.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.core.view.a2_2;
import androidx.core.view.m1_2;

import animation.InterpolatorUtils;
import appconfig.AppContextProvider;
import appconfig.StoredSettings;
import platform.DeviceCapabilities;

import java.io.Serializable;
import java.util.List;

public final class PushAppInfo {
    public int version_check;
    public Serializable version_code;
    public Object applicationContext;
    public int service_type;
    public Object version_name;

    /**
     * Prefers the stored senderId. Otherwise it reads applicationId and returns it whole unless it
     * starts with "1:". For "1:12345:android:abc" it returns "12345".
     */
    public static String extractToken(AppContextProvider appContext) {
        String token;
        appContext.checkNotDeleted();
        StoredSettings storedSettings = appContext.settings;
        token = storedSettings.senderId;
        if (token != null) {
            return token;
        }

        // Fall back to the number embedded in an id of the form "1:<number>:...".
        appContext.checkNotDeleted();
        StoredSettings storedSettings2 = appContext.settings;
        token = storedSettings2.applicationId;
        if (!token.startsWith("1:")) {
            return token;
        }
        String[] split = token.split(":");
        // split drops trailing empty strings, so an id of exactly "1:" yields one element and
        // returns null.
        if (split.length < 2) {
            return null;
        }

        String senderId = split[1];
        // Covers ids such as "1::x", whose second segment is empty.
        if (senderId.isEmpty()) {
            return null;
        }

        return senderId;
    }

    /**
     * If the package lookup failed, this returns null, and the next call tries the lookup again.
     */
    public synchronized String getVersionCode() {
        if (version_code == null) {
            loadPackageInfo();
        }
        return (String) version_code;
    }

    /**
     * Walks the animations in order. For the first one whose mask has bit 8 set, it sets the
     * vertical translation of the view in version_name from an interpolation on service_type. Any
     * later matches are ignored.
     */
    public void applyInsetTranslation(a2_2 insets, List animations) {
        for (m1_2 animation : (List<m1_2>) animations) {
            if ((animation.CFu9UjXler.auOUdT6oGS() & 8) != 0) {
                float interpolatedFraction = InterpolatorUtils.interpolate(service_type, animation.CFu9UjXler.bXGpaiRC3R(), 0);
                ((View) version_name).setTranslationY(interpolatedFraction);
                break;
            }
        }
    }

    public synchronized String getVersionName() {
        if (version_name == null) {
            loadPackageInfo();
        }
        return (String) version_name;
    }

    /**
     * Codes for service_type: 0 means no mechanism found, 1 means the registration service and 2
     * means the token request receiver. Any nonzero result is cached, so only the first successful
     * detection queries the package manager.
     */
    public boolean isPushServiceAvailable() {
        boolean result = true;

        synchronized (this) {
            // 0 = not available, 1 = registration service, 2 = token request receiver
            if (service_type == 0) {
                PackageManager manager = ((Context) applicationContext).getPackageManager();
                // A denied SEND permission leaves the type at 0, so the next call checks again.
                if (manager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
                    service_type = 0;
                } else {
                    // Older platforms probe the registration service first. Recent platforms go
                    // straight to the token request receiver.
                    if (!DeviceCapabilities.isRecentPlatform()) {
                        Intent in = new Intent("com.google.android.c2dm.intent.REGISTER");
                        in.setPackage("com.google.android.gms");

                        List<ResolveInfo> services = manager.queryIntentServices(in, 0);
                        if (services != null && services.size() > 0) {
                            service_type = 1;
                        } else {
                            Intent fcm = new Intent("com.google.iid.TOKEN_REQUEST");
                            fcm.setPackage("com.google.android.gms");

                            List<ResolveInfo> fcmServices = manager.queryBroadcastReceivers(fcm, 0);
                            if (fcmServices != null && fcmServices.size() > 0) {
                                service_type = 2;
                            } else {
                                // If neither component resolves, the platform check picks the
                                // fallback type.
                                if (DeviceCapabilities.isRecentPlatform()) {
                                    service_type = 2;
                                } else {
                                    service_type = 1;
                                }
                            }
                        }
                    } else {
                        Intent fcm = new Intent("com.google.iid.TOKEN_REQUEST");
                        fcm.setPackage("com.google.android.gms");

                        List<ResolveInfo> fcmServices = manager.queryBroadcastReceivers(fcm, 0);
                        if (fcmServices != null && fcmServices.size() > 0) {
                            service_type = 2;
                        } else {
                            if (DeviceCapabilities.isRecentPlatform()) {
                                service_type = 2;
                            } else {
                                service_type = 1;
                            }
                        }
                    }
                }
            }

            result = service_type != 0;
        }

        return result;
    }

    /**
     * If NameNotFoundException is thrown, both fields keep their previous values.
     */
    public synchronized void loadPackageInfo() {
        String pkgName = ((Context) applicationContext).getPackageName();
        PackageInfo pkgInfo = null;

        try {
            pkgInfo = ((Context) applicationContext).getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }

        if (pkgInfo != null) {
            // The numeric versionCode is stored as a decimal string, so 42 becomes "42". This is
            // why the getter can cast it to String.
            version_code = Integer.toString(pkgInfo.versionCode);
            version_name = pkgInfo.versionName;
        }
    }
}
