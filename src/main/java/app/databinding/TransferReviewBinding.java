/*
 * Concrete review-transfer binding for a screen that shows bank, recipient and transfer details
 * and the amounts before a transfer is made. Every view arrives through the constructor already
 * found and is handed unchanged to ReviewTransferBinding, which holds the fields. A static table
 * numbers the layout's view ids. The class binds no variables: its only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings resets to 0, with hasPendingBindings reporting
 * whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class TransferReviewBinding extends ReviewTransferBinding {

    /**
     * Keys are layout ids and values are indexes 1 to 39, grouped by section: bank, recipient,
     * transfer, amounts, then the button.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        // Index 1 is the review content container. Indexes 2 to 11 are the bank-details block:
        // heading image, text and edit link, then a heading and a value field each for bank name,
        // account number and account owner.
        viewIds.put(R.id.review_content_layout,               1);
        viewIds.put(R.id.review_bank_details_layout,          2);
        viewIds.put(R.id.img_bank_heading_review_local,       3);
        viewIds.put(R.id.txt_bank_heading_review_local,       4);
        viewIds.put(R.id.txt_bank_detail_edit_review,         5);
        viewIds.put(R.id.text_bank_name_heading_review,       6);
        viewIds.put(R.id.edt_text_bank_name_value_review,     7);
        viewIds.put(R.id.text_account_number_heading_review,  8);
        viewIds.put(R.id.edt_text_account_number_value_review,   9);
        viewIds.put(R.id.text_account_belongs_heading_review,   10);
        viewIds.put(R.id.edt_text_account_belongs_value_review,   11);
        // Indexes 12 to 21 are the recipient block, laid out the same way: heading image, text and
        // edit link, then a heading and a value each for first name, last name and address.
        viewIds.put(R.id.review_recipient_details_layout,   12);
        viewIds.put(R.id.img_recipient_heading_review,      13);
        viewIds.put(R.id.txt_recipient_heading_review,      14);
        viewIds.put(R.id.txt_recipient_detail_edit_review,  15);
        viewIds.put(R.id.text_first_name_heading_review,    16);
        viewIds.put(R.id.edt_text_first_name_value_review,  17);
        viewIds.put(R.id.text_last_name_heading_review,     18);
        viewIds.put(R.id.edt_text_last_name_value_review,   19);
        viewIds.put(R.id.text_address_heading_review,       20);
        viewIds.put(R.id.edt_text_address_value_review,     21);
        // Indexes 22 to 28 are the transfer block: heading image, text and edit link, then the
        // wallet-number input layout, its edit text and a divider.
        viewIds.put(R.id.review_transfer_details_layout,    22);
        viewIds.put(R.id.img_transfer_heading_review,       23);
        viewIds.put(R.id.txt_transfer_heading_review,       24);
        viewIds.put(R.id.txt_transfer_detail_edit_review,   25);
        viewIds.put(R.id.til_Wallet_number,                 26);
        viewIds.put(R.id.et_wallet_number,                  27);
        viewIds.put(R.id.divider_wallet_number,             28);
        // Indexes 29 to 38 are the amount lines (you pay, pay amount, amount, add, fee, currency
        // label), a divider, and the will-receive row with its label and amount; index 39 is the
        // make-transfer button.
        viewIds.put(R.id.txt_you_pay,                       29);
        viewIds.put(R.id.txt_pay_amount,                    30);
        viewIds.put(R.id.txt_amount,                        31);
        viewIds.put(R.id.txt_add,                           32);
        viewIds.put(R.id.txt_fee,                           33);
        viewIds.put(R.id.txt_qar,                           34);
        viewIds.put(R.id.divider_receives,                  35);
        viewIds.put(R.id.rl_will_receives,                  36);
        viewIds.put(R.id.txt_will_receive,                  37);
        viewIds.put(R.id.txt_receive_amount_review,         38);
        viewIds.put(R.id.btn_make_transfer,                 39);

        viewIdMap = viewIds;
    }

    /**
     * The constructor does no view lookups; each view must be passed in already found.
     */
    public TransferReviewBinding(Object obj, View root, MaterialButton makeTransferButton, View reviewContentLayout, View reviewBankDetailsLayout, TextInputEditText bankNameValue, TextInputEditText accountNumberValue, TextInputEditText accountBelongsValue, TextInputEditText firstNameValue, TextInputEditText lastNameValue, TextInputEditText addressValue, TextInputEditText walletNumberValue,
            ImageView bankHeadingImage,
            LinearLayout reviewRecipientDetailsLayout,
            LinearLayout reviewTransferDetailsLayout,
            NestedScrollView reviewContentScroll,
            RelativeLayout willReceiveLayout,
            TextInputLayout tilWalletNumber,
            TextInputLayout tilAddress,
            TextInputLayout tilFirstName,
            TextInputLayout tilLastName,
            TextView bankDetailEditText,
            TextView recipientDetailEditText,
            TextView transferDetailEditText,
            TextView youPayText,
            TextView payAmountText,
            TextView amountText,
            TextView addText,
            TextView feeText,
            TextView qarText) {
        // Arguments pass through in the order they arrive. ReviewTransferBinding's parameter order
        // must match, because many neighbouring parameters share a type (six TextInputEditTexts in
        // a row), so a swap would still compile.
        super(obj, root, makeTransferButton, reviewContentLayout, reviewBankDetailsLayout, bankNameValue, accountNumberValue, accountBelongsValue, firstNameValue, lastNameValue, addressValue, walletNumberValue, bankHeadingImage, reviewRecipientDetailsLayout,
                reviewTransferDetailsLayout, reviewContentScroll, willReceiveLayout, tilWalletNumber, tilAddress, tilFirstName, tilLastName, bankDetailEditText, recipientDetailEditText, transferDetailEditText, youPayText, payAmountText, amountText, addText, feeText,
                qarText);
    }

    /**
     * There is nothing to apply, so this only clears the flag under the binding's lock, pairing
     * with the locked write in invalidateAll.
     */
    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Assigns the flag instead of ORing it, then asks the framework to schedule a rebind.
     */
    @Override public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id and stores nothing, so executeBindings has nothing to bind.
     */
    @Override public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so field changes never mark this binding dirty.
     */
    @Override public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }
}
