/*
 * Binds the main navigation layout, with its toolbar, navigation host and bottom navigation bar.
 * It has no variables and no expressions, so its binding cycle only raises and clears one dirty
 * flag. The static table gives each view id its index in the mapped view array. The view fields
 * are passed up to MainNavBinding through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import qa.ooredoo.omm.R;

public final class MainNavigationBinding extends MainNavBinding {

    /**
     * Each of the eight ids maps to a distinct index from 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds 1 after invalidateAll() until executeBindings() resets it to 0. Both writes hold the
     * lock that hasPendingBindings() also takes.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.group_bottom_navigation_bar, 4);
        sViewsWithIds.put(R.id.bottom_divider, 5);
        sViewsWithIds.put(R.id.cv_bacground, 6);
        sViewsWithIds.put(R.id.ll_bottomNavigationView, 7);
        sViewsWithIds.put(R.id.bottomNavigationView, 8);
    }

    public MainNavigationBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigationView, Group groupBottomNavigationBar, ConstraintLayout mainNavigation, Toolbar toolbar) {
        super(bindingComponent, root, bottomNavigationView, groupBottomNavigationBar, mainNavigation, toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, so no variable affects the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No expression is bound, so clearing the flag is the whole update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
