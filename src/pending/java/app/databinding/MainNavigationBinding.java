package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import qa.ooredoo.omm.R;

/**
 * Binding for the main navigation layout. It binds no variables, so the only state is whether a
 * rebind is pending.
 */
public final class MainNavigationBinding extends MainNavBinding {

    /**
     * Maps the eight listed view ids to indexes 1 to 8. Each index must stay unique.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.appBar, 1);
        sViewsWithIds.put(R.ViewIds.toolbar, 2);
        sViewsWithIds.put(R.ViewIds.nav_host_fragment, 3);
        sViewsWithIds.put(R.ViewIds.group_bottom_navigation_bar, 4);
        sViewsWithIds.put(R.ViewIds.bottom_divider, 5);
        sViewsWithIds.put(R.ViewIds.cv_bacground, 6);
        sViewsWithIds.put(R.ViewIds.ll_bottomNavigationView, 7);
        sViewsWithIds.put(R.ViewIds.bottomNavigationView, 8);
    }

    public MainNavigationBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigationView, Group groupBottomNavigationBar, ConstraintLayout mainNavigation, Toolbar toolbar) {
        super(bindingComponent, root, bottomNavigationView, groupBottomNavigationBar, mainNavigation, toolbar);
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Overwrites rather than ORs, since only zero versus non-zero is checked.
            mDirtyFlags = 1;
        }
        g();
    }

    @Override
    public final boolean e(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        // No observable fields are tracked, so this is always false.
        return false;
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Reports every variable id as set, though nothing is stored.
        return true;
    }

    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            // Clearing the flag is the whole update, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
