/*
 * Binds a notifications layout with a tab strip and a list but fills neither. It maps the views,
 * hands them to SyncTabsBinding2 and keeps one dirty bit. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears it again without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;

public final class NotificationsBinding extends SyncTabsBinding2
{

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static 
    {
        // Maps ids to slots in the bindings array; slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutNotif, 1);
        sViewsWithIds.put(R.id.rvNotifications, 2);
    }

    public NotificationsBinding(View view)
    {
        // 3 slots: the root plus the two ids above, which the private constructor casts back.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private NotificationsBinding(View view, Object bindings[])
    {
        super(null, view, (RvSyncTabsRecycleView) bindings[2], (TabLayout) bindings[1]);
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
        // No observable is ever registered, so every change report is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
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
