package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

/**
 * No variables or observed fields. The three views go to the superclass unchanged, so this class
 * only tracks dirty state.
 */
public final class CollapsingToolbarBinding11 extends CollapsingToolbarBinding10 {

    /**
     * Maps seven view ids to indexes 1 to 7. Keys must stay unique, since SparseIntArray.put
     * replaces an earlier entry for the same id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.valteTecOwnershipContainer, 7);
    }

    /**
     * Only invalidateAll() sets this, to 1. The bind pass clears it without touching any view.
     */
    public long mDirtyFlags;

    public CollapsingToolbarBinding11(Object dataBindingComponent, final View root, final LinearLayout valteTecOwnershipContainer,
                                      final CollapsingToolbarLayout collapsingLayout, final Toolbar toolbar) {

        super(dataBindingComponent, root, valteTecOwnershipContainer, collapsingLayout, toolbar);
    }

    // Field change callback; this layout observes nothing
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the bindings and clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Variable setter; this layout has no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId, even though this layout declares no variable.
        boolean variableSet = true;
        return variableSet;
    }
}
