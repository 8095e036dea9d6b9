/*
 * Single-method callback receiving the view and its position, implementable as lambda.
 */
package qa.ooredoo.omm.ui.common;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
