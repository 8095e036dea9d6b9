package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.b_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.R;

public final class TabbedLimitsBinding extends TabbedPagerBinding   {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.appBarLayout, 1);
        sViewsWithIds.put(R.ViewIds.toolbar, 2);
        sViewsWithIds.put(R.ViewIds.collapsing_layout, 3);
        sViewsWithIds.put(R.ViewIds.tv_title, 4);
        sViewsWithIds.put(R.ViewIds.tv_title_desc, 5);
        sViewsWithIds.put(R.ViewIds.tabLayoutLimits, 6);
        sViewsWithIds.put(R.ViewIds.viewPagerLimits, 7);
    }
    public long mDirtyFlags;

    public TabbedLimitsBinding(View _root) {
        // 8 slots: the seven mapped views at indexes 1 to 7, plus the root at 0.
        this(_root, b_2.d(_root, 8, null, sViewsWithIds));
    }

    // The views are mapped once; index 0 is the root layout.
    private TabbedLimitsBinding(View _root, Object[] bindings) {
        // Only the tabs (6), toolbar (2), description text (5) and pager (7) go to
        // TabbedPagerBinding. The casts throw if the layout holds another view type at those
        // slots.
        super(null, _root, (TabLayout) bindings[6], (Toolbar) bindings[2], (TextView) bindings[5], (ViewPager2) bindings[7]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        LinearLayout collapsingLayout = (LinearLayout) bindings[3];
        TextView titleView = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        k(_root);
        b();
    }
    @Override
    public final boolean YnVtEBmwdf() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void b() {
        synchronized(this) {
                // Overwrites the flags with 1 rather than OR-ing.
                mDirtyFlags = 1L;
        }
        g();
    }
    @Override
    public final boolean e(Object object, int localFieldId, int fieldId) {
        return false;
    }
    @Override
    public final boolean l(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void sqZsKVyrBb() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
