/*
 * Binding for the select-area layout that passes the recycler view and title text to
 * RecyclerTextBinding and binds no values, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SelectAreaBinding extends RecyclerTextBinding  {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.view_bar, 1);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.txt_select_area, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.view1, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.recyclerView, 4);
    }

    /**
     * Starts at 0 since the constructor never calls invalidateAll; hasPendingBindings stays false
     * until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public SelectAreaBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView bottomSheetRecyclerView, android.widget.TextView titleText) {
        super(bindingComponent, root, bottomSheetRecyclerView, titleText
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
                // The single bit is only a pending marker, because executeBindings has nothing to
                // write.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        // No observables are registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


}
