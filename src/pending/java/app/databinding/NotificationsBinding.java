package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;

/**
 * Three views: bindings[0] is the root, [1] the tab layout and [2] the recycler. The superclass
 * takes the recycler before the tabs. No observables are watched.
 */
public final class NotificationsBinding extends SyncTabsBinding2
{

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutNotif, 1);
        sViewsWithIds.put(R.id.rvNotifications, 2);
    }

    public NotificationsBinding(View view)
    {
        this(view, androidx.databinding.b_2.d(view, 3, null, sViewsWithIds));
    }

    private NotificationsBinding(View view, Object bindings[])
    {
        super(null, view, (RvSyncTabsRecycleView) bindings[2], (TabLayout) bindings[1]);
        // The b() call below replaces this with 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        k(view);
        b();
    }

    @Override
    public final boolean YnVtEBmwdf()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void b()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final boolean e(Object obj, int i, int j)
    {
        return false;
    }

    @Override
    public final boolean l(int i, Object obj)
    {
        return true;
    }

    @Override
    public final void sqZsKVyrBb()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
