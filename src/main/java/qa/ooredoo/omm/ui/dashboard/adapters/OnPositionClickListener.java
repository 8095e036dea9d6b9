package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

/**
 * Callback that receives the clicked view and its integer position.
 */
public interface OnPositionClickListener {

    void onPositionClick(View view, int i);

    /** The same click under the name the flag and schedule rows' binding (DashboardItemBinding) calls. */
    default void onClick(View view, int position) {
        onPositionClick(view, position);
    }

    /** The same click under the name the list rows' binding (ListItemBinding) calls. */
    default void onItemClick(View view, int position) {
        onPositionClick(view, position);
    }
}
