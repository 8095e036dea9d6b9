// Stand-in for the Swrve messaging SDK's conversation screen, which the package registry does not
// serve: it shows the text of the conversation it is opened with (SwrveSDK's conversations); the
// application only tells it apart from its own screens.
package com.swrve.sdk.conversations.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.swrve.sdk.SwrveInAppMessageActivity;

public class ConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(SwrveInAppMessageActivity.MESSAGE));
        setContentView(text);
    }
}
