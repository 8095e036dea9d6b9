/*
 * Binds a toolbar layout inside a CoordinatorLayout with no variables or observed data. The
 * constructor maps five views and passes the TextView at index 3 and the Toolbar at index 2 to
 * ToolbarBinding10. It then schedules one bind, whose executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.R;

public final class TopUpBinding extends ToolbarBinding10 {
    /**
     * Index 0, the root CoordinatorLayout, is read from the array by the constructor but is not
     * listed here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public TopUpBinding(View view) {
        // the layout's views are mapped once and handed to the other constructor
        this(view, mapBindings(view, 5, null, viewIds));
    }
    private TopUpBinding(View view, Object[] views) {
        // The argument order is root, the TextView at index 3, the Toolbar at index 2, then null
        // in the last position.
        super(view, ((TextView) views[3]), ((Toolbar) views[2]), null);
        // Every bit stays set until invalidateAll() narrows it to 0x1.
        dirtyFlags = -1;
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(view);
        // Replaces -1 with 0x1, so one bind stays pending until executeBindings clears it.
        invalidateAll();
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        // Index 3 is looked up in the io.talbevo.sdk resource table, not the app's R.
        viewIds.put(io.talbevo.sdk.R.id.action_bar_title, 3);
        viewIds.put(R.id.container_topup, 4);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int n, int v) {
        // No data is observed, so changes never schedule a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
