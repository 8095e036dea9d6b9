/*
 * Binds the title of an options bottom sheet from a BottomSheetData item given as variable 3.
 * Setting the item sets bit 0x1 and requests a rebind, while invalidateAll() replaces the flags
 * with 2. executeBindings() copies and clears the flags under the lock and then writes the item's
 * title, or null when no item is set. The divider views and the recycler view appear only in the
 * id table and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

/**
 * Binding for the options list. Its title text comes from item.title, which every sheet of this binding sets.
 */
public final class OptionsListBinding extends RecyclerItemBinding {

    /**
     * The three listed ids map to indexes 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_bar, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.rv_options, 4);
    }

    public OptionsListBinding(View root, TextView tvTitle, ConstraintLayout containers, RecyclerView recyclerView, Object component) {
        super(root, tvTitle, containers, recyclerView, component);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Other ids return false and leave the item and the flags
        // unchanged.
        if (3 == variableId) {
            // Stores the item in the field inherited from RecyclerItemBinding, which
            // executeBindings reads.
            item = (BottomSheetData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetData item = this.item;
        String title = null;
        // After invalidateAll() the flags are 2, and after setting the item they are 1. Both pass the 0x3
        // mask, so the title is rewritten either way.
        long fieldSet = dirtyFlags & 0x3L;
        if (fieldSet != 0) {
            // A null item writes null to the title view and clears it.
            if (item != null) {
                title = item.getTitle();
            }
        }
        if (fieldSet != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
    }
}
