// Stand-in for the Swrve messaging SDK's default callbacks object that the application hands to its
// configuration, which the package registry does not serve. The application calls nothing on it.
package com.swrve.sdk.config;

public class SwrveCallbacks {
}
