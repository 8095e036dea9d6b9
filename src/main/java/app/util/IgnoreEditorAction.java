/*
 * Editor-action listener that returns false for every action, so none is consumed and the
 * TextView's default handling runs.
 */
package app.util;

import android.view.KeyEvent;
import android.widget.TextView;

public final class IgnoreEditorAction implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
