/*
 * Binds a card number entry layout that has no variables. The constructor maps seven views and
 * hands the submit button and the edit text to SearchInputBinding. Every bind pass only clears the
 * dirty flag and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;

public final class KarwaCardNumberBinding extends SearchInputBinding   {
    /**
     * Maps layout ids to slots 1 to 6 so that mapBindings can find these views without binding
     * tags; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 1);
        sViewsWithIds.put(R.id.tv_descrip, 2);
        sViewsWithIds.put(R.id.edt_karwa_card_number, 3);
        sViewsWithIds.put(R.id.divder_view, 4);
        sViewsWithIds.put(R.id.btn_submit_card_number, 5);
        sViewsWithIds.put(R.id.btn_progress, 6);
    }
    public long mDirtyFlags;

    public KarwaCardNumberBinding(View root) {
        // A size of 7 covers the root plus the six ids in the table.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    // The views are mapped once; index 0 is the root layout.
    private KarwaCardNumberBinding(View root, Object[] bindings) {
        // Slot 5 (btn_submit_card_number) and slot 3 (edt_karwa_card_number) go to the superclass
        // in the order its constructor expects.
        super(null, root, (ImageButton) bindings[5], (EditText) bindings[3]);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        View dividerView = (View) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView headingView = (TextView) bindings[1];
        // The -1 is replaced with 1 by invalidateAll below, so one pass is pending after
        // construction.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Only clears the flag, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
