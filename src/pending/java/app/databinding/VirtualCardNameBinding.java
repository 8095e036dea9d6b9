package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

/**
 * Layout with no bound expressions: a binding pass only clears the pending flags, and sIdsToViews
 * lists the views reachable by id.
 */
public final class VirtualCardNameBinding extends InputFieldBinding5 {

    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.ViewIds.tv_heading, 1);
        sIdsToViews.put(R.ViewIds.tv_descrip, 2);
        sIdsToViews.put(R.ViewIds.til_virtual_card_name, 3);
        sIdsToViews.put(R.ViewIds.edt_virtual_card_name, 4);
        sIdsToViews.put(R.ViewIds.divder_view, 5);
        sIdsToViews.put(R.ViewIds.btn_submit_card_name, 6);
        sIdsToViews.put(R.ViewIds.btn_progress, 7);
    }

    /**
     * Starts at zero and this constructor does not call b(), so YnVtEBmwdf reports nothing pending
     * until b() runs.
     */
    public long dirtyFlags;

    public VirtualCardNameBinding(Object bindingComponent, View root, ImageButton button,
                                  TextInputEditText text, TextInputLayout layout) {
        super(bindingComponent, root, button, text, layout);
    }

    @Override
    public final boolean e(Object source, int fieldId, int sync) {
        return false;
    }

    /**
     * Sets 0x1 as the only pending bit, replacing whatever was there.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int variableId, Object value) {
        return true;
    }

    @Override
    public final void sqZsKVyrBb() {
        // Clears the pending bits only; no view here takes a bound value.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
