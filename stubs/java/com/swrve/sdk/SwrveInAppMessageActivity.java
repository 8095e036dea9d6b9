// Stand-in for the Swrve messaging SDK's in-app message screen, which the package registry does not
// serve; the application only tells it apart from its own screens.
package com.swrve.sdk;

import android.app.Activity;

public class SwrveInAppMessageActivity extends Activity {
}
