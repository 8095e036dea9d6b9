/*
 * Binding for an area-and-locations selection screen with a collapsing toolbar, an area dropdown
 * field and a locations list. The constructor maps the layout's views, hands seven of them to
 * ToolbarListBinding and calls invalidateAll(). setVariable accepts an SsmLocationsViewModel
 * without storing it, and executeBindings only clears the pending flag, so this class sets no view
 * content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.ssm.SsmLocationsViewModel;

public final class SelectAreaBinding2 extends ToolbarListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so YnVtEBmwdf reports pending work until the constructor's invalidateAll()
     * call replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_area, 7);
        sViewsWithIds.put(R.id.tv_area_heading, 8);
        sViewsWithIds.put(R.id.view_area, 9);
        sViewsWithIds.put(R.id.text_area_dropdown_heading, 10);
        sViewsWithIds.put(R.id.edt_text_area_dropdown_value, 11);
        sViewsWithIds.put(R.id.cl_locations, 12);
        sViewsWithIds.put(R.id.iv_locations, 13);
        sViewsWithIds.put(R.id.tv_locations, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.rv_locations, 16);
    }

    public SelectAreaBinding2(View root) {
        // 17 is one more than 16, the highest mapped index. Slot 0 holds the CoordinatorLayout
        // that the constructor reads.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 17, null, sViewsWithIds));
    }

    // bindings holds the views mapped from the layout, indexed as in sViewsWithIds
    private SelectAreaBinding2(View root, Object[] bindings) {
        // Passes the locations container (slot 12), the dropdown value field (11), the locations
        // list (16), the toolbar (6) and three text views (8, 5 and 4) in the order the
        // ToolbarListBinding constructor takes them.
        super(null, root, (ConstraintLayout) bindings[12], (TextInputEditText) bindings[11], (RecyclerView) bindings[16], (Toolbar) bindings[6], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2 and requests a rebind, so the binding starts out with pending work.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        // No fields in this binding
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (10 == variableId) {
            // The cast rejects a value of another type with ClassCastException; the model itself
            // is not kept.
            SsmLocationsViewModel newValue = (SsmLocationsViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag under the lock is the whole pass, and hasPendingBindings reports
            // false afterwards.
            dirtyFlags = 0;
        }
        // No dynamic bindings, so nothing to execute here
    }

}
