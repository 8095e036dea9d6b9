/*
 * Callback that receives a clicked item's view and its position.
 */
package app.binding.contract;

import android.view.View;

public interface ItemClickCallback {

    void onItemClick(View itemView, int position);
}
