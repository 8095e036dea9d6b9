/*
 * Defines a binding that writes no view. It accepts a TermsModel under variable id 6, tracks
 * pending work with a single bit that invalidateAll sets, and executeBindings only clears that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.TermsModel;

public final class TermsBinding extends BaseBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_header_label, 1);
        VIEW_ID_MAP.put(R.id.tv_description, 2);
    }

    public TermsBinding(final View view, final int n, final Object o) {
        super(view, n, o);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = false;
        boolean b2 = false;
        // Returns true for id 6 so the caller treats the variable as handled. The value is cast,
        // so another type throws ClassCastException, but it is not stored and no rebind is
        // scheduled.
        if (6 != n) {
            b2 = b;
        }
        else {
            b2 = true;
            final TermsModel termsModel = (TermsModel)o;
        }
        return b2;
    }

    @Override
    public final void executeBindings() {
        // No view is written here; clearing the flags is what makes hasPendingBindings turn false
        // after a pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
