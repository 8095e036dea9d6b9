/*
 * A binding over a recipient details form. Every view reference is passed through to
 * AbstractEnterAmountBinding. This class adds only dirty-flag bookkeeping and an id-to-slot table.
 * No variable or observable field drives the views: invalidateAll sets the single flag, and
 * executeBindings just clears it. Any content must therefore be written to the views directly
 * through the inherited references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class RecipientDetailsBinding2 extends AbstractEnterAmountBinding {
    /**
     * Assigns 35 layout ids the binding slots 1 to 35, and no id takes slot 0. The constructor
     * here receives its views already resolved and does not read this table.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    /**
     * Holds only 0 or 1. It stays at its default of zero until invalidateAll sets 1, and returns
     * to zero after each executeBindings.
     */
    public long mDirtyFlags;

    public RecipientDetailsBinding2(Object _component, View root, MaterialButton btnSubmitRecipientDetails, ProgressBar btnProgress, ImageButton btnDelete, View dividerProfile, TextInputEditText edtTextIbanNumberValue, TextInputEditText edtTextAddressValue, TextInputEditText edtTextLastNameValue, TextInputEditText edtTextFirstNameValue, TextInputEditText edtTextAccountNumberValue, TextInputEditText edtTextContactNumberValue, Group groupProfileHeader, Group groupLocalBankDetails, ImageView ivProfile, TextView recipientName, TextView whoIsRecipient, TextInputLayout textIbanNumberHeading, TextInputLayout textAddressHeading, TextInputLayout textLastNameHeading, TextInputLayout textFirstNameHeading, TextInputLayout textAccountNumberHeading, TextInputLayout textContactNumberHeading, ConstraintLayout recipientDetailsWrapperLayout, TextInputLayout tilNickName, TextView txtBankName, View contactNumberInfo) {
        // Every view is forwarded to AbstractEnterAmountBinding unchanged and in the same order,
        // so the parameter names there decide which view is which.
        super(_component, root, btnSubmitRecipientDetails, btnProgress, btnDelete, dividerProfile, edtTextIbanNumberValue, edtTextAddressValue, edtTextLastNameValue, edtTextFirstNameValue, edtTextAccountNumberValue, edtTextContactNumberValue, groupProfileHeader, groupLocalBankDetails, ivProfile, recipientName, whoIsRecipient, textIbanNumberHeading, textAddressHeading, textLastNameHeading, textFirstNameHeading, textAccountNumberHeading, textContactNumberHeading, recipientDetailsWrapperLayout, tilNickName, txtBankName, contactNumberInfo);
    }

    /**
     * The pass only clears the dirty flags. No view is touched, so dirtiness raised by invalidateAll() is
     * consumed with no effect.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True only between an invalidateAll and the next pass, since nothing else raises the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all flags with bit 1 before calling requestRebind(), so YnVtEBmwdf reports true until the next
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields exist, so a field change never requests a rebind.
     */
    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int state) {
        return false;
    }

    /**
     * Reports success for any variable id, yet stores nothing and leaves the flag untouched.
     * Setting a variable therefore neither changes the views nor schedules a pass.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.who_is_recipient, 1);
        ID_INDEX_MAP.put(R.id.group_profile_header, 2);
        ID_INDEX_MAP.put(R.id.group_local_bank_details, 3);
        ID_INDEX_MAP.put(R.id.iv_profile, 4);
        ID_INDEX_MAP.put(R.id.recipient_name, 5);
        ID_INDEX_MAP.put(R.id.recipient_mgmt_del_option, 6);
        ID_INDEX_MAP.put(R.id.iv_dot, 7);
        ID_INDEX_MAP.put(R.id.recipient_mgmt_exchange_house, 8);
        ID_INDEX_MAP.put(R.id.divider_profile, 9);
        ID_INDEX_MAP.put(R.id.txt_local_transfer_bank_heading, 10);
        ID_INDEX_MAP.put(R.id.divider_header, 11);
        ID_INDEX_MAP.put(R.id.text_account_number_heading, 12);
        ID_INDEX_MAP.put(R.id.edt_text_account_number_value, 13);
        ID_INDEX_MAP.put(R.id.text_iban_number_heading, 14);
        ID_INDEX_MAP.put(R.id.edt_text_iban_number_value, 15);
        ID_INDEX_MAP.put(R.id.divider_one, 16);
        ID_INDEX_MAP.put(R.id.txt_local_transfer_recipient_heading, 17);
        ID_INDEX_MAP.put(R.id.divider_recipient_header, 18);
        ID_INDEX_MAP.put(R.id.text_first_name_heading, 19);
        ID_INDEX_MAP.put(R.id.edt_text_first_name_value, 20);
        ID_INDEX_MAP.put(R.id.divider_two, 21);
        ID_INDEX_MAP.put(R.id.text_last_name_heading, 22);
        ID_INDEX_MAP.put(R.id.edt_text_last_name_value, 23);
        ID_INDEX_MAP.put(R.id.divider_three, 24);
        ID_INDEX_MAP.put(R.id.text_contact_number_heading, 25);
        ID_INDEX_MAP.put(R.id.edt_text_contact_number_value, 26);
        ID_INDEX_MAP.put(R.id.text_address_heading, 27);
        ID_INDEX_MAP.put(R.id.edt_text_address_value, 28);
        ID_INDEX_MAP.put(R.id.divider_four, 29);
        ID_INDEX_MAP.put(R.id.btn_delete, 30);
        ID_INDEX_MAP.put(R.id.btn_submit_recipient_details, 31);
        ID_INDEX_MAP.put(R.id.btn_progress, 32);
        ID_INDEX_MAP.put(R.id.til_nick_name, 33);
        ID_INDEX_MAP.put(R.id.txt_bank_name, 34);
        ID_INDEX_MAP.put(R.id.contact_number_info, 35);
    }
}
