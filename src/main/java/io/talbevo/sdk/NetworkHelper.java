/*
 * Helpers for watching connectivity, draining a card file into memory, and choosing the API base
 * URL. registerCallback and unregisterCallback should get the same NetworkErrorCallback instance,
 * because ConnectivityManager removes only a callback it already holds. resolveBaseUrl reads a
 * string resource and uses fallbackBaseUrl whenever that value fails its scheme or host check.
 */
package io.talbevo.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.sf.scuba.smartcards.CardFileInputStream;

public final class NetworkHelper {
    public static final String fallbackBaseUrl = new String(Base64.decode("aHR0cHM6Ly9pZC5kZXYudXF1ZG8uaW8v", 0), StandardCharsets.UTF_8);
    /**
     * A host passes when its lowercased form ends with one of these strings, so api.vendor.example
     * matches.
     */
    public static final List<String> trustedHosts = Arrays.asList("vendor.example", "intranet.example", "carrier.example", "agency.example");

    /**
     * Matches networks that have internet capability over Wi-Fi or cellular; any exception is
     * swallowed, so a failed registration is invisible to callers.
     */
    public static void registerCallback(Activity activity, NetworkErrorCallback networkErrorCallback) {
        try {
            ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
            NetworkRequest build = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            connectivityManager.registerNetworkCallback(build, networkErrorCallback);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void unregisterCallback(Activity activity, NetworkErrorCallback networkErrorCallback) {
        try {
            activity.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkErrorCallback);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1; the card stream is left open for its owner
     * to close.
     */
    public static byte[] readAll(CardFileInputStream cardFileInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int read = cardFileInputStream.read(bArr);
                if (read != -1) {
                    byteArrayOutputStream2.write(bArr, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream2.toByteArray();
                    byteArrayOutputStream2.close();
                    return byteArray;
                }
            }
        } catch (Throwable th) {
            // On failure the buffer is closed and any close error is attached as suppressed, so
            // the original exception is the one rethrown.
            try {
                byteArrayOutputStream2.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    // Uses the configured base URL only if it is HTTPS and on an allowed host, otherwise the built-in one.
    public static String resolveBaseUrl(Context context) {
        String string = context.getString(R.string.uq_api_base_url);
        if (!string.endsWith("/")) {
            string = string + "/";
        }
        // A value that does not start with https, or one that fails to parse, falls through to the
        // fallback.
        if (string.toLowerCase().startsWith("https")) {
            try {
                URL url = new URL(string);
                for (String str : trustedHosts) {
                    if (url.getHost().toLowerCase().endsWith(str)) {
                        return string;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return fallbackBaseUrl;
    }
}
