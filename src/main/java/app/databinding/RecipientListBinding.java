/*
 * Binds a recipient list layout with no variables or observed data, so invalidateAll and
 * executeBindings only set and clear one pending bit. The constructor forwards the empty view,
 * constraint layout and list to ListContentBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.talbevo.sdk.R;

public final class RecipientListBinding extends ListContentBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        // Ids are written with the full qa.ooredoo.omm.R name because the simple name R in this
        // file refers to the imported io.talbevo.sdk.R class.
        sViewIds = new SparseIntArray();
        sViewIds.put(qa.ooredoo.omm.R.id.constraintLayout, 1);
        sViewIds.put(qa.ooredoo.omm.R.id.view_bar, 2);
        sViewIds.put(qa.ooredoo.omm.R.id.txt_add_recipient, 3);
        sViewIds.put(qa.ooredoo.omm.R.id.bottom_recyl_layout, 4);
        sViewIds.put(qa.ooredoo.omm.R.id.view_divider, 5);
        sViewIds.put(qa.ooredoo.omm.R.id.recyclerView, 6);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public RecipientListBinding(View view , TextView emptyView , ConstraintLayout constraintLayout , RecyclerView listView , Object lazyVarsComponent) {
        // The component is the last argument, in the superclass's order.
        super(view , emptyView , constraintLayout , listView , lazyVarsComponent);
    }

}
