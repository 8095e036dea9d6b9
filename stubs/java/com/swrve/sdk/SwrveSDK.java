// Stand-in for the Swrve messaging SDK's entry point (com.swrve.sdk.SwrveSDK), which the package
// registry does not serve. createInstance keeps the application, app id, API key and configuration
// it is given; it contacts no server.
package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;

public final class SwrveSDK {
    private static SwrveSDK instance;

    public final Application application;
    public final int appId;
    public final String apiKey;
    public final SwrveConfig config;

    private SwrveSDK(Application application, int appId, String apiKey, SwrveConfig config) {
        this.application = application;
        this.appId = appId;
        this.apiKey = apiKey;
        this.config = config;
    }

    public static synchronized SwrveSDK createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        instance = new SwrveSDK(application, appId, apiKey, config);
        return instance;
    }

    /** The instance createInstance made, or null before it ran. */
    public static synchronized SwrveSDK getInstance() {
        return instance;
    }
}
