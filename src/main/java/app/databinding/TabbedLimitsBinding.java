/*
 * Binds a tabbed limits screen whose collapsing header holds a title and a description above a tab
 * layout and a ViewPager2. The constructor maps eight views and passes four of them to
 * TabbedPagerBinding. There are no variables, and every bind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.R;

public final class TabbedLimitsBinding extends TabbedPagerBinding   {
    /**
     * Pairs each of the seven layout ids with a slot from 1 to 7 so that mapBindings can find
     * them; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_desc, 5);
        sViewsWithIds.put(R.id.tabLayoutLimits, 6);
        sViewsWithIds.put(R.id.viewPagerLimits, 7);
    }
    public long mDirtyFlags;

    public TabbedLimitsBinding(View _root) {
        // A size of 8 covers the root plus the seven ids in the table.
        this(_root, ViewDataBinding.mapBindings(_root, 8, null, sViewsWithIds));
    }

    // The views are mapped once; index 0 is the root layout.
    private TabbedLimitsBinding(View _root, Object[] bindings) {
        // The superclass gets the tabs (slot 6), the toolbar (slot 2), the description text (slot
        // 5) and the pager (slot 7), in its own parameter order, not in slot order.
        super(null, _root, (TabLayout) bindings[6], (Toolbar) bindings[2], (TextView) bindings[5], (ViewPager2) bindings[7]);
        // These three views are cast from their slots but not stored in fields.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        LinearLayout collapsingLayout = (LinearLayout) bindings[3];
        TextView titleView = (TextView) bindings[4];
        // The -1 is replaced with 1 by invalidateAll below, leaving one pass pending.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Always 1, because this binding has only one dirty bit.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag without writing any view.
            mDirtyFlags = 0;
        }
    }
}
