/*
 * Single-method long-click callback taking the view and position; lambda-compatible.
 */
package qa.ooredoo.omm.ui.common;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
