/*
 * Binds a collapsing-toolbar layout with a title, a description and a toolbar that has no
 * variables or observed data. The dirty flag only marks that a pass is due, and executeBindings
 * clears it without touching any view. The constructor forwards the views and the component to
 * CollapsingToolbarBinding3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class FxRateToolbarBinding extends CollapsingToolbarBinding3 {

    /**
     * Maps the layout's view ids to indexes 1 to 7.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.collapsingToolbar, 2);
        sViewIds.put(R.id.collapsing_layout, 3);
        sViewIds.put(R.id.tv_title, 4);
        sViewIds.put(R.id.tv_description, 5);
        sViewIds.put(R.id.activity_toolbar, 6);
        sViewIds.put(R.id.fx_rate_fragment, 7);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings reports it until the next pass clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public FxRateToolbarBinding(View view , LinearLayout collapsingLayout3 , TextView titleTextView , TextView descriptionTextView , Toolbar activityToolbar , AppBarLayout appBarLayout , CollapsingToolbarLayout collapsingToolbar , Object dataBinding_component) {
        // The component goes last here, in the superclass's parameter order.
        super(view , collapsingLayout3 , titleTextView , descriptionTextView , activityToolbar , appBarLayout , collapsingToolbar , dataBinding_component);
    }

}
