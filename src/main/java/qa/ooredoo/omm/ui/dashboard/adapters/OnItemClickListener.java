/*
 * Callback for a click that passes the clicked view and its adapter item.
 */
package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

import app.base.BaseAdapterItem;

public interface OnItemClickListener {

    void onItemClick(View view, BaseAdapterItem baseAdapterItem);
}
