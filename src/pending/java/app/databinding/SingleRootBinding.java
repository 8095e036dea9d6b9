package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Used for layouts with one ConstraintLayout root and no bound views. mLayoutId chooses a switch
 * branch, but every branch does the same work.
 */
public final class SingleRootBinding extends androidx.databinding.b_2
{

    public long mDirtyFlags;
    public final int mLayoutId;

    public SingleRootBinding(View view, int i)
    {
        super(view, 0, null);
        // Each branch ends with b(), which replaces this with 1.
        mDirtyFlags = -1L;
        mLayoutId = i;
        // Case 1 and default build the same way: one view, the root tag cleared, then b().
        switch (mLayoutId) {
        default:
        {
            Object bindings[] = d(view, 1, null, null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            k(view);
            b();
            return;
        }

        case 1:
        {
            Object bindings[] = d(view, 1, null, null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            k(view);
            b();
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

    private final void requestRebind()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final boolean YnVtEBmwdf()
    {
        // Case 0 goes through the private helpers, which do the same locked read, write or clear
        // as the default branch.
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
    public final void b()
    {
        switch (mLayoutId) {
        default:
            synchronized (this) {
                mDirtyFlags = 1L;
            }
            g();
            return;

        case 0:
            requestRebind();
            return;
        }
    }

    @Override
    public final boolean e(Object obj, int i, int j)
    {
        switch (mLayoutId) {
        default:
            return false;

        case 0:
            return false;
        }
    }

    @Override
    public final boolean l(int i, Object obj)
    {
        // Any variable id is accepted for every layout, with no effect.
        switch (mLayoutId) {
        default:
            return true;

        case 0:
            return true;
        }
    }

    @Override
    public final void sqZsKVyrBb()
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
