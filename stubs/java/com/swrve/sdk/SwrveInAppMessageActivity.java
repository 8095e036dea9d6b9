// Stand-in for the Swrve messaging SDK's in-app message screen, which the package registry does not
// serve: it shows the text of the message it is opened with (SwrveSDK's campaigns); the application
// tells it apart from its own screens.
package com.swrve.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SwrveInAppMessageActivity extends Activity {
    public static final String MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(MESSAGE));
        setContentView(text);
    }
}
