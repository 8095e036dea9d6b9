/*
 * Concrete binding for a layout whose only mapped view is a RecyclerView. The constructor maps the
 * root and the list into a two-slot array, clears the root's tag and invalidates. There are no
 * variables and no binding expressions, so executeBindings only clears the dirty flag and never
 * touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class RelationsListBinding extends RecyclerListBinding3 {

    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        // The list takes slot 1; slot 0 is the root constraint layout.
        sIdsToViews.put(R.id.rv_relationslist, 1);
    }

    /**
     * -1 sets every bit; the constructor's call to invalidateAll() narrows it to 0x1, the only bit used here.
     */
    public long dirtyFlags = -1;

    public RelationsListBinding(View root) {
        this(root, mapBindings(root, 2, null, sIdsToViews));
    }

    private RelationsListBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing else to track; hasPendingBindings stays
            // true from here until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing the value, so a caller setting a variable is
        // told it succeeded though nothing changes.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
