package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import qa.ooredoo.omm.R;

/**
 * Binds the app-rating toolbar layout. It has no variables, so executeBindings only clears the dirty
 * flags.
 */
public final class AppRatingToolbarBinding extends ToolbarBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.action_bar_title, 3);
        sViewsWithIds.put(R.id.container_app_rating, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;


    public AppRatingToolbarBinding(View root) {
        // A size of 5 covers slot 0 plus the four mapped views in slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    // The views are mapped once so the toolbar can be handed to the parent constructor
    private AppRatingToolbarBinding(View root, Object[] bindings) {
        super((Object) null, root, (Toolbar) bindings[2]);
        TextView actionBarTitle = (TextView) bindings[3];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        FragmentContainerView containerAppRating = (FragmentContainerView) bindings[4];
        CoordinatorLayout rootContainer = (CoordinatorLayout) bindings[0];
        rootContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
