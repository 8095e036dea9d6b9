package app.util;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

/**
 * Pairs a view with its associated listener: the callback FeedbackHelper adds to a snack bar shown
 * on that view, running the listener once the bar is dismissed.
 */
public final class ViewListenerPair extends BaseTransientBottomBar.BaseCallback<Snackbar> {

    /**
     * Both references are stored as given and neither is null-checked.
     */
    public final View view;
    public final Function0 listener;

    public ViewListenerPair(View view, Function0 listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        listener.invoke();
    }

}
