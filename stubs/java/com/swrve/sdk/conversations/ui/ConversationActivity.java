// Stand-in for the Swrve messaging SDK's conversation screen, which the package registry does not
// serve; the application only tells it apart from its own screens.
package com.swrve.sdk.conversations.ui;

import android.app.Activity;

public class ConversationActivity extends Activity {
}
