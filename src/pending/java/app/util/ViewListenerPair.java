package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Pairs a view with its associated listener.
 */
public final class ViewListenerPair {

    /**
     * Both references are stored as given and neither is null-checked.
     */
    public final View view;
    public final Function0 listener;

    public ViewListenerPair(View view, Function0 listener) {
        this.view = view;
        this.listener = listener;
    }

}
