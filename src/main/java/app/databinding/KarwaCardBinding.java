/*
 * Builds an input dialog binding straight from an inflated view whose ids name a heading, a
 * description, a card number field, a divider, a submit button and a progress bar. The constructor
 * maps the views by id into a 7-slot array, passes the button, the field and the two texts to the
 * parent, tags the root and invalidates. No variables are bound, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class KarwaCardBinding extends InputDialogBinding {
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_heading, 1);
        viewIds.put(R.id.tv_descrip, 2);
        viewIds.put(R.id.edt_karwa_card_number, 3);
        viewIds.put(R.id.divder_view, 4);
        viewIds.put(R.id.btn_submit_card_number, 5);
        viewIds.put(R.id.btn_progress, 6);
    }

    public KarwaCardBinding(View view) {
        // Seven slots: the root constraint layout at 0, plus ids 1 to 6 from viewIds.
        this(view, mapBindings(view, 7, null, viewIds));
    }

    private KarwaCardBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[5], (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // The progress bar and the divider are not passed to the parent constructor.
        ProgressBar progressBar = (ProgressBar) bindings[6];
        ImageButton button = (ImageButton) bindings[5];
        View divider = (View) bindings[4];
        EditText editText = (EditText) bindings[3];
        TextView descriptionView = (TextView) bindings[2];
        TextView heading = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(view);
        // This runs last, after every field is set, because requestRebind may schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, so YnVtEBmwdf returns false until invalidateAll() runs
            // again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id, although nothing is stored.
        return true;
    }
}
