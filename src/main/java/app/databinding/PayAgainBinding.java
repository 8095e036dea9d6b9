/*
 * Binds a pay-again layout with a header, headings and a list, passing only the list to
 * RecyclerViewBinding. It watches no data and sets no view: invalidateAll sets bit 1 and requests
 * a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class PayAgainBinding extends RecyclerViewBinding
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static 
    {
        // Slots 1 to 4 are filled by mapBindings but no field keeps them; only slot 5, the list,
        // leaves the constructor.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.tv_sub_heading, 3);
        sViewsWithIds.put(R.id.gift_view1, 4);
        sViewsWithIds.put(R.id.rv_intl_payments_pay_again, 5);
    }

    public PayAgainBinding(View view)
    {
        // 6 slots: root slot 0 plus the five ids above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private PayAgainBinding(View view, Object bindings[])
    {
        super(null, view, (RecyclerView) bindings[5]);
        // The invalidateAll() call below replaces this with 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        // Nothing is observed, so changes are always refused.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Every variable id is accepted and discarded.
        return true;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
