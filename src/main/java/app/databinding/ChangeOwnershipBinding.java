/*
 * Binds the change-ownership layout, which has no variables and no expressions, so a rebind only
 * clears one dirty flag. The static table gives each view id its index in the mapped view array.
 * The button passed to the constructor is handed up to ActionButtonBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import qa.ooredoo.omm.R;

public final class ChangeOwnershipBinding extends ActionButtonBinding {

    /**
     * Each of the seven ids maps to a distinct index from 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending. invalidateAll() sets it to 1 and executeBindings() resets
     * it to 0, both under the object lock that hasPendingBindings() also takes.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cl_change_ownership, 1);
        sViewsWithIds.put(R.id.tv_change_ownership_heading, 2);
        sViewsWithIds.put(R.id.tv_change_ownership1, 3);
        sViewsWithIds.put(R.id.tv_change_ownership2, 4);
        sViewsWithIds.put(R.id.tv_change_ownership3, 5);
        sViewsWithIds.put(R.id.tv_change_ownership4, 6);
        sViewsWithIds.put(R.id.btn_valtetec_confirm, 7);
    }

    public ChangeOwnershipBinding(Object bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, actionButton);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, so setting any variable returns true
        // and changes no view.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole update, and hasPendingBindings()
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
