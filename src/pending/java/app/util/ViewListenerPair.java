package app.util;

import android.view.View;

import app.function.NoArgFunction;

/**
 * Pairs a view with its associated listener.
 */
public final class ViewListenerPair {

    /**
     * Both references are stored as given and neither is null-checked.
     */
    public final View view;
    public final NoArgFunction listener;

    public ViewListenerPair(View view, NoArgFunction listener) {
        this.view = view;
        this.listener = listener;
    }

}
