/*
 * Listener told which view was selected and at what position.
 */
package app.util;

import android.view.View;

public interface ViewPositionListener {
    void onPositionSelected(View view, int position);
}
