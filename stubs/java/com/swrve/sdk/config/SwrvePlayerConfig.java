// Stand-in for a part of the Swrve messaging SDK's configuration (its player settings: loading
// spinner and foreground colours, duration), which the package registry does not serve. It keeps
// what the application sets.
package com.swrve.sdk.config;

public class SwrvePlayerConfig {
    public boolean enabled;
    public int spinnerColor;
    public int foregroundColor;
    public long durationMillis;
    public SwrveCallbacks addedGovernorate;
}
