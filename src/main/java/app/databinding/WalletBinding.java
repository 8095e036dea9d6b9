/*
 * Binding for the wallet collapsing-toolbar layout that forwards a LinearLayout, a
 * CollapsingToolbarLayout and the description and title TextViews to CollapsingToolbarTextBinding.
 * It binds nothing itself: executeBindings only clears dirtyFlags and onFieldChange reports no
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class WalletBinding extends CollapsingToolbarTextBinding  {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.collapsingToolbar, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.collapsing_layout, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_title_wallet, 4);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_description_wallet, 5);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.toolbar, 6);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.fragment_container_wallet, 7);
    }

    /**
     * Starts at 0 because this constructor does not call invalidateAll, so hasPendingBindings is
     * false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public WalletBinding(Object bindingComponent, View root, android.widget.LinearLayout clBase, com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout, android.widget.TextView descriptionText, android.widget.TextView titleText) {
        super(bindingComponent, root, clBase, collapsingLayout, descriptionText, titleText
            );
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 1 and requesting a rebind yields a pass that writes nothing and returns
                // the flags to 0.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        // No observable is registered, so field changes are never handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


}
