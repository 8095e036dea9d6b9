package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.R;

/**
 * Binding with no variables. l accepts every id, e reports nothing, and sqZsKVyrBb only clears the
 * flags.
 */
public final class TopUpBinding extends ToolbarBinding10 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public TopUpBinding(View view) {
        // the layout's views are mapped once and handed to the other constructor
        this(view, d(view, 5, null, viewIds));
    }
    private TopUpBinding(View view, Object[] views) {
        // Index 3 must be a TextView and index 2 a Toolbar, matching the viewIds entries below.
        super(view, ((TextView) views[3]), ((Toolbar) views[2]), null);
        // Every bit stays set until b() narrows it to 0x1.
        dirtyFlags = -1;
        ((CoordinatorLayout) views[0]).setTag(null);
        k(view);
        b();
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.ViewIds.appBarLayout, 1);
        viewIds.put(R.ViewIds.toolbar, 2);
        // Index 3 is looked up in the io.talbevo.sdk resource table, not the app's R.
        viewIds.put(io.talbevo.sdk.R.id_2.action_bar_title, 3);
        viewIds.put(R.ViewIds.container_topup, 4);
    }
    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        g();
    }
    @Override
    public final boolean e(Object object, int n, int v) {
        return false;
    }
    @Override
    public final boolean l(int n, @Nullable Object object) {
        return true;
    }
    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
