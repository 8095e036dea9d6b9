/*
 * The form's views are held as final fields that the handlers read directly, next to a table that
 * maps view ids to small indices. The binding state is one dirty-flag word guarded by the instance
 * lock. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. No binding expression writes to any view, so a
 * rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import util.CustomEditText;

/**
 * Binding of the international recipient form (fragment_ir_who_is_recipient, the layout of
 * IRWhoIsRecipientFragmentNew), written from what the form's handlers read: the bank-field rows
 * (row1), the recipient-field rows (row4), the retype-account row (row7) with its bank-branch text,
 * the relationship picker, the warning strip with its terms box, and the submit button
 * (closeButton). No variables.
 */
public final class IrWhoIsRecipientBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each of the fourteen view ids maps to its own index from 1 to 14, and no two ids share an
     * index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ir_root_layout, 1);
        sViewsWithIds.put(R.id.txt_ir_recipient_name, 2);
        sViewsWithIds.put(R.id.llay_bank_detail_dynamic, 3);
        sViewsWithIds.put(R.id.txt_bank_branch_name, 4);
        sViewsWithIds.put(R.id.retype_acc_layout, 5);
        sViewsWithIds.put(R.id.til_retype_acc_num, 6);
        sViewsWithIds.put(R.id.edt_retype_acc_num, 7);
        sViewsWithIds.put(R.id.llay_recipient_details_dynamic, 8);
        sViewsWithIds.put(R.id.text_layoyt_relationship_recipient, 9);
        sViewsWithIds.put(R.id.edt_text_layout_relationship_recipient, 10);
        sViewsWithIds.put(R.id.ly_warning, 11);
        sViewsWithIds.put(R.id.chk_warning, 12);
        sViewsWithIds.put(R.id.tv_warningtext, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }

    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout row1;
    public final TextView txtBankBranch;
    public final LinearLayout row7;
    public final TextInputLayout tilRetypeAccNum;
    public final CustomEditText edtRetypeAccNum;
    public final LinearLayout row4;
    public final TextInputLayout tilRelationship;
    public final TextInputEditText inputField;
    public final LinearLayout lyWarning;
    public final CheckBox termsCheckBox;
    public final TextView tvWarningtext;
    public final AppCompatButton closeButton;
    /**
     * Zero means nothing is waiting to be bound; 1 is the only other value this class writes.
     */
    public long mDirtyFlags;

    public IrWhoIsRecipientBinding(Object bindingComponent, View root, LinearLayout rootLayout,
            TextView titleView, LinearLayout row1, TextView txtBankBranch, LinearLayout row7,
            TextInputLayout tilRetypeAccNum, CustomEditText edtRetypeAccNum, LinearLayout row4,
            TextInputLayout tilRelationship, TextInputEditText inputField, LinearLayout lyWarning,
            CheckBox termsCheckBox, TextView tvWarningtext, AppCompatButton closeButton) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.row1 = row1;
        this.txtBankBranch = txtBankBranch;
        this.row7 = row7;
        this.tilRetypeAccNum = tilRetypeAccNum;
        this.edtRetypeAccNum = edtRetypeAccNum;
        this.row4 = row4;
        this.tilRelationship = tilRelationship;
        this.inputField = inputField;
        this.lyWarning = lyWarning;
        this.termsCheckBox = termsCheckBox;
        this.tvWarningtext = tvWarningtext;
        this.closeButton = closeButton;
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock its writers hold, so this sees the latest value.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Everything is marked stale before requestRebind, so hasPendingBindings stays true
            // until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, but nothing is stored, so a caller setting
        // any variable sees success and no view changes.
        return true;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a binding pass does; the views keep whatever the handlers
            // set on them.
            mDirtyFlags = 0;
        }
    }
}
