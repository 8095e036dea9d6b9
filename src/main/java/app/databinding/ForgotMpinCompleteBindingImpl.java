/*
 * Keeps only the pending-rebind state of a layout with nothing to bind: invalidateAll marks it
 * dirty and requests a rebind, and executeBindings just clears the mark, so no view is ever
 * written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/**
 * This binding has no variables or observed fields. Its only bit is 0x1, the full-rebind bit set
 * by invalidateAll().
 */
public final class ForgotMpinCompleteBindingImpl extends TitleBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_forgot_mpin_complete, 1);
        VIEW_IDS.put(R.id.tv_forgot_mpin_complete, 2);
        VIEW_IDS.put(R.id.tv_forgot_mpin_complete_desc, 3);
        VIEW_IDS.put(R.id.btn_forgot_mpin_dismiss, 4);
    }


    public ForgotMpinCompleteBindingImpl(Object source, View rootView, TextView v0) {
        super(source,rootView,v0);
    }

    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll runs.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variableId as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        // No observed field can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll writes under makes hasPendingBindings
        // false after a single pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

//       flag mapping
//        flag 0 (0x1L): null
//    flag mapping end

}
