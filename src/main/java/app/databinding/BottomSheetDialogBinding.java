/*
 * Binding for a bottom-sheet dialog layout that binds no data. invalidateAll marks it dirty and
 * schedules a rebind, and executeBindings only clears that mark, so the views keep whatever the
 * layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class BottomSheetDialogBinding extends ConstraintBinding {

    /**
     * Maps the title, description, proceed and dismiss view ids to slot indices 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bottomsheet_title, 1);
        sViewsWithIds.put(R.id.tv_bottomsheet_desc, 2);
        sViewsWithIds.put(R.id.btn_proceed, 3);
        sViewsWithIds.put(R.id.btn_dismiss, 4);
    }

    public long mDirtyFlags;

    public BottomSheetDialogBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, rootLayout);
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
