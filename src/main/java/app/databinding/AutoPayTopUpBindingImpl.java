/*
 * Binding for the auto-pay top-up form, whose views are all passed to the base class; it binds no
 * variables and no expressions. invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear the mDirtyFlags word, so a rebind pass clears the pending state and changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class AutoPayTopUpBindingImpl extends AutoCompleteFormBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each of the form's view ids to a binding slot, numbered 1 to 10.
        sViewsWithIds.put(R.id.ll_top_up_set_pay_header, 1);
        sViewsWithIds.put(R.id.tv_top_up_set_pay_header_label, 2);
        sViewsWithIds.put(R.id.txt_top_up_day_of_month, 3);
        sViewsWithIds.put(R.id.edt_top_up_day_of_month, 4);
        sViewsWithIds.put(R.id.top_up_calender_divder, 5);
        sViewsWithIds.put(R.id.txt_top_up_start_date, 6);
        sViewsWithIds.put(R.id.edt_top_up_start_date, 7);
        sViewsWithIds.put(R.id.tvExchangeRateConsent, 8);
        sViewsWithIds.put(R.id.btn_auto_pay_top_up, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public AutoPayTopUpBindingImpl(Object bindingComponent, View root, ImageButton btnAutoPayTopUp,
            AutoCompleteTextView edtTopUpDayOfMonth, AutoCompleteTextView edtTopUpStartDate,
            TextView tvExchangeRateConsent, TextInputLayout txtTopUpDayOfMonth, TextInputLayout txtTopUpStartDate) {
        // Never calls invalidateAll(), so mDirtyFlags starts at 0 and YnVtEBmwdf reports nothing pending until
        // invalidateAll() runs.
        super(bindingComponent, root, btnAutoPayTopUp, edtTopUpDayOfMonth, edtTopUpStartDate, tvExchangeRateConsent,
                txtTopUpDayOfMonth, txtTopUpStartDate);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, which makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing the value, so callers see any
        // setVariable as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Returns false because this binding observes no fields, so no field change asks for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public long mDirtyFlags;
}
