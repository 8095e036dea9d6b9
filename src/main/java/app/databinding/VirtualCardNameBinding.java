/*
 * Concrete binding for a card-name input layout. Its submit button, text field and field layout
 * are passed in and forwarded to the superclass. It has no variables or binding expressions.
 * invalidateAll sets one dirty bit and requests a rebind, hasPendingBindings reports that bit, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class VirtualCardNameBinding extends InputFieldBinding5 {

    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.tv_heading, 1);
        sIdsToViews.put(R.id.tv_descrip, 2);
        sIdsToViews.put(R.id.til_virtual_card_name, 3);
        sIdsToViews.put(R.id.edt_virtual_card_name, 4);
        sIdsToViews.put(R.id.divder_view, 5);
        sIdsToViews.put(R.id.btn_submit_card_name, 6);
        sIdsToViews.put(R.id.btn_progress, 7);
    }

    /**
     * Starts at zero and this constructor does not call invalidateAll(), so YnVtEBmwdf reports nothing pending
     * until invalidateAll() runs.
     */
    public long dirtyFlags;

    /**
     * The views arrive already resolved; this constructor neither maps ids nor calls
     * invalidateAll.
     */
    public VirtualCardNameBinding(Object bindingComponent, View root, ImageButton button,
                                  TextInputEditText text, TextInputLayout layout) {
        super(bindingComponent, root, button, text, layout);
    }

    @Override
    public final boolean onFieldChange(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
