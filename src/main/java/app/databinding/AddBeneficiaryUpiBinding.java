/*
 * Gives the add-UPI-ID screen its views. The constructor stores each view under its layout name
 * and again under the alias names the screen's actions use. The rebind methods only track one
 * dirty flag, because nothing in the layout is bound to a variable or an observable field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

/**
 * The views of the add-UPI-ID screen (AddBeneficiaryUPIiDActivity and its verify and submit
 * actions): the UPI id and registered-name fields, the verify block and its error text, and the
 * submit button. Written from the screen's calls; it binds no variables.
 */
public final class AddBeneficiaryUpiBinding extends ViewDataBinding {

    /**
     * Maps each view id to a slot from 1 to 10, in the same order the constructor takes the views:
     * toolbar first, submit button last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_layout_upi_id, 2);
        sViewsWithIds.put(R.id.et_text_layout_upi_id, 3);
        sViewsWithIds.put(R.id.cns_verify, 4);
        sViewsWithIds.put(R.id.btn_verify, 5);
        sViewsWithIds.put(R.id.tv_document_id_error, 6);
        sViewsWithIds.put(R.id.divider_two, 7);
        sViewsWithIds.put(R.id.text_layout_registered_name, 8);
        sViewsWithIds.put(R.id.et_registered_name, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }

    public final Toolbar toolbar;
    public final TextInputLayout textLayoutUpiId;
    public final TextInputEditText etTextLayoutUpiId;
    public final ConstraintLayout cnsVerify;
    public final MaterialButton btnVerify;
    public final TextView tvDocumentIdError;
    public final View dividerTwo;
    public final TextInputLayout textLayoutRegisteredName;
    public final TextInputEditText etRegisteredName;
    public final MaterialButton btnSubmit;
    /** The verify and submit actions read the UPI id (the account to verify) and the registered name under these names. */
    public final TextInputEditText upiIdInput;
    /**
     * A third name for the UPI id field, so it reads the same text as upiIdInput.
     */
    public final TextInputEditText accountNumberEdit;
    public final TextInputEditText registeredNameInput;
    /** The verify result handler shows the returned name in etUpi and the verified icon on layUpi. */
    public final TextInputEditText etUpi;
    public final TextInputLayout layUpi;

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, and hasPendingBindings reports
     * whether it is nonzero. Every access holds the binding's monitor.
     */
    private long dirtyFlags;

    public AddBeneficiaryUpiBinding(Object component, View root, Toolbar toolbar, TextInputLayout textLayoutUpiId,
                                    TextInputEditText etTextLayoutUpiId, ConstraintLayout cnsVerify, MaterialButton btnVerify,
                                    TextView tvDocumentIdError, View dividerTwo, TextInputLayout textLayoutRegisteredName,
                                    TextInputEditText etRegisteredName, MaterialButton btnSubmit) {
        super(root, 0, component);
        this.toolbar = toolbar;
        this.textLayoutUpiId = textLayoutUpiId;
        this.etTextLayoutUpiId = etTextLayoutUpiId;
        this.cnsVerify = cnsVerify;
        this.btnVerify = btnVerify;
        this.tvDocumentIdError = tvDocumentIdError;
        this.dividerTwo = dividerTwo;
        this.textLayoutRegisteredName = textLayoutRegisteredName;
        this.etRegisteredName = etRegisteredName;
        this.btnSubmit = btnSubmit;
        // The aliases hold the same view objects, not copies. For example, etUpi and
        // registeredNameInput are both etRegisteredName, so a name the verify handler shows in
        // etUpi is what the submit action reads.
        this.upiIdInput = etTextLayoutUpiId;
        this.accountNumberEdit = etTextLayoutUpiId;
        this.registeredNameInput = etRegisteredName;
        this.etUpi = etRegisteredName;
        this.layUpi = textLayoutUpiId;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before the rebind is requested, so hasPendingBindings
            // returns true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // There are no observed fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no view takes its value from a binding
        // expression.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
