package qa.ooredoo.omm.ui.common;

import android.view.View;

/**
 * Receives the view that was selected and the position of its item.
 */
public interface OnItemSelectListener {
    void onItemSelected(View view, int position);

    /** The same selection under the name the operator tile's binding (OperatorItemBinding) calls. */
    default void onItemClick(View view, int position) {
        onItemSelected(view, position);
    }

    /** The same selection under the name the recharge-again row's binding (AirtimeBundleItemBinding) calls. */
    default void onItemSelect(View view, int position) {
        onItemSelected(view, position);
    }
}
