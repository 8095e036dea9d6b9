/*
 * Binds a selectable list row that has no variables. The constructor only forwards its views to
 * the base class, and the dirty-flag methods track a single bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class SelectionBinding extends DividerItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_selected, 1);
        sViewsWithIds.put(R.id.txt_selection, 2);
        sViewsWithIds.put(R.id.txt_please_speify, 3);
        sViewsWithIds.put(R.id.view_bar, 4);
    }

    public SelectionBinding(Object object, View view, android.widget.ImageView container, android.widget.LinearLayout clItem, android.widget.TextView tvValue, android.widget.TextView tvLabel, android.view.View view2) {

        super(object, view, container, clItem, tvValue, tvLabel, view2);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, as there is nothing to bind.
        return true;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Nothing is observed, so rebinds come only from invalidateAll.
        return false;
    }

}
