// Stand-in for the Swrve SDK's string helpers (com.swrve.sdk.SwrveHelper), which the package
// registry does not serve.
package com.swrve.sdk;

public final class SwrveHelper {
    private SwrveHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}
