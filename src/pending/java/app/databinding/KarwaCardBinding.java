package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R.ViewIds;

/**
 * Binding for the card-number input dialog. With no values to push into views, a rebind only
 * clears the flags.
 */
public final class KarwaCardBinding extends InputDialogBinding {
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set. The constructor's call to b() replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.tv_heading, 1);
        viewIds.put(ViewIds.tv_descrip, 2);
        viewIds.put(ViewIds.edt_karwa_card_number, 3);
        viewIds.put(ViewIds.divder_view, 4);
        viewIds.put(ViewIds.btn_submit_card_number, 5);
        viewIds.put(ViewIds.btn_progress, 6);
    }

    public KarwaCardBinding(View view) {
        // The array holds 7 slots: index 0 is the root layout, and indexes 1 to 6 are assigned by
        // viewIds.
        Object[] bindings = d(view, 7, null, viewIds);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        ImageButton button = (ImageButton) bindings[5];
        View divider = (View) bindings[4];
        EditText editText = (EditText) bindings[3];
        TextView descriptionView = (TextView) bindings[2];
        TextView heading = (TextView) bindings[1];
        super(null, view, button, editText, descriptionView, heading);
        ((ConstraintLayout) bindings[0]).setTag(null);
        k(view);
        b();
    }

    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, so YnVtEBmwdf returns false until b() runs
            // again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean e(Object obj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        g();
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored, so no id is ever rejected.
        return true;
    }
}
