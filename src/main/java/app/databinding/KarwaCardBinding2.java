/*
 * Binds a card-number entry form on InputFormBinding, handing the button, input, heading,
 * description and input layout to the superclass unchanged. It binds no data: invalidateAll sets
 * bit 1 and requests a rebind, hasPendingBindings reports true until executeBindings clears the
 * flag, and setVariable accepts every id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class KarwaCardBinding2 extends InputFormBinding {

    /**
     * Ties seven view ids, from the heading through the progress view, to slots 1 to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.tv_heading, 1);
        viewIdMap.put(R.id.tv_descrip, 2);
        viewIdMap.put(R.id.txt_internation_card_number, 3);
        viewIdMap.put(R.id.edt_karwa_card_number, 4);
        viewIdMap.put(R.id.divder_view, 5);
        viewIdMap.put(R.id.btn_submit_card_number, 6);
        viewIdMap.put(R.id.btn_progress, 7);
    }

    public KarwaCardBinding2(
            Object bindingComponent, View root, ImageButton button, TextInputEditText input,
            TextView headingView, TextView descriptionView, TextInputLayout inputLayout) {
        super(bindingComponent, root, button, input, headingView, descriptionView, inputLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
