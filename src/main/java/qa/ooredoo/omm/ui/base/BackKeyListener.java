package qa.ooredoo.omm.ui.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    // Identifies the dialog this listener was created for; every variant consumes the back key.
    public final int variant;

    public BackKeyListener(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes back on both key-down and key-up, so back never cancels the dialog; other keys
        // pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
