/*
 * Binding for the forgot-MPIN enter-amount layout that binds no values. executeBindings only
 * zeroes dirtyFlags, invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings just
 * tests it for a nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public final class ForgotMpinEnterAmountBinding extends EnterAmountBinding  {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_forgot_mpin_enter_amount_title, 1);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_forgot_mpin_enter_amount_desc, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.ll_forgot_mpin_enter_amount, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.edt_forgot_mpin_send_amount_layout, 4);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.edt_forgot_mpin_send_amount, 5);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.send_country_flag, 6);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_send_country, 7);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.btn_forgot_mpin_reset, 8);
    }

    /**
     * Defaults to 0 because the constructor never calls invalidateAll, so hasPendingBindings stays
     * false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public ForgotMpinEnterAmountBinding(Object doNotUse, View root,
                               com.google.android.material.button.MaterialButton getotpButton,
                               EnterAmountEditText enterAmountEditText,
                               com.google.android.material.textfield.TextInputLayout enterAmountInputLayout,
                               android.widget.TextView minimumAmountText) {
        // Passes the button, the amount field, its input layout and the minimum-amount text
        // straight to EnterAmountBinding without further setup.
        super(doNotUse, root, getotpButton, enterAmountEditText, enterAmountInputLayout, minimumAmountText
            );
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        // Returns false for every field, since this binding registers no observables.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


}
