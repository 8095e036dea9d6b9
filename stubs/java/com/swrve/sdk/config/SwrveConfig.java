// Stand-in for the Swrve messaging SDK's configuration, which the package registry does not serve.
// It keeps the settings the application gives the SDK at start.
package com.swrve.sdk.config;

import com.swrve.sdk.SwrveNotificationConfig;

public class SwrveConfig {
    public boolean enabled;
    public int logLevel;
    public boolean autoShowDisabled;
    public SwrveNotificationConfig pushConfig;
    public SwrveCallbacks addedGovernorate;
    public SwrvePlayerConfig playerConfig;
}
