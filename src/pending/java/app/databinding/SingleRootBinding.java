/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, watching no data and setting
 * no view. mLayoutId, fixed at construction, selects a switch branch in every method, yet all
 * branches act alike. Case 0 goes through the private helpers, which do the same work the default
 * branch does inline. invalidateAll sets bit 1 and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleRootBinding extends androidx.databinding.ViewDataBinding
{

    public long mDirtyFlags;
    public final int mLayoutId;

    public SingleRootBinding(View view, int i)
    {
        super(view, 0, null);
        // Each branch ends with invalidateAll(), which replaces this with 1.
        mDirtyFlags = -1L;
        mLayoutId = i;
        // Case 1 and default build the same way: one view, the root tag cleared, then invalidateAll().
        switch (mLayoutId) {
        // There is no case 0 here, so 0 also takes this branch.
        default:
        {
            // One slot and no id map: only the root, at slot 0, is bound.
            Object bindings[] = mapBindings(view, 1, null, null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(view);
            invalidateAll();
            return;
        }

        case 1:
        {
            Object bindings[] = mapBindings(view, 1, null, null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(view);
            invalidateAll();
            return;
        }
        }
    }

    private final void clearDirtyFlags()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private final boolean hasDirtyFlags()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private final void requestRebind0()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // This class does not override requestRebind, so calling the super version directly
        // matches the plain requestRebind() in the default branch.
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        // Either branch reports pending work exactly when mDirtyFlags is non-zero.
        switch (mLayoutId) {
        default:
            synchronized (this) {
                return mDirtyFlags != 0L;
            }

        case 0:
            return hasDirtyFlags();
        }
    }

    @Override
    public final void invalidateAll()
    {
        switch (mLayoutId) {
        default:
            synchronized (this) {
                mDirtyFlags = 1L;
            }
            requestRebind();
            return;

        case 0:
            requestRebind0();
            return;
        }
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        // The answer does not depend on mLayoutId: changes are always refused here, and
        // setVariable accepts every variable.
        switch (mLayoutId) {
        default:
            return false;

        case 0:
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        switch (mLayoutId) {
        default:
            return true;

        case 0:
            return true;
        }
    }

    @Override
    public final void executeBindings()
    {
        switch (mLayoutId) {
        default:
            synchronized (this) {
                mDirtyFlags = 0L;
            }
            return;

        case 0:
            clearDirtyFlags();
            return;
        }
    }
}
