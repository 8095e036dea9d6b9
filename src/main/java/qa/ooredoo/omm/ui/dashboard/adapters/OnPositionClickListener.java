package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

/**
 * Callback that receives the clicked view and its integer position.
 */
public interface OnPositionClickListener {

    void onPositionClick(View view, int i);
}
