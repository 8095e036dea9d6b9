/*
 * Binding for a passport entry layout that accepts a ForgotMpinDoneViewModel variable but binds no
 * data. It tracks pending work in dirtyFlags: invalidateAll() sets the flag and requests a rebind,
 * and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneViewModel;

public final class PassportEntryBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and the constructor does not call invalidateAll(), so YnVtEBmwdf is false until invalidateAll() sets
     * 2.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_note, 1);
        sViewsWithIds.put(R.id.et_enter_passport, 2);
        sViewsWithIds.put(R.id.tv_passport_error, 3);
    }

    public PassportEntryBinding(View root, int localFieldId, Object bindingComponent) {
        super(root, localFieldId, bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any earlier value is overwritten, not combined.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (10 == variableId) {
            // Only the value's type is checked: the cast throws ClassCastException for another
            // type, and the model is not kept.
            ForgotMpinDoneViewModel newValue = (ForgotMpinDoneViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings report false once the pass
            // ends.
            dirtyFlags = 0;
        }
    }
}
