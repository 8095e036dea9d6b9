package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The local-transfer review step (review_transfer_fragment, ui/common ReviewTransferFragment): the
 * bank or wallet details, the recipient, the transfer amounts and the make-transfer button. The
 * views come in the order its layout's binding (TransferReviewBinding) hands them; each field
 * has the name the screen reads it by.
 */
public abstract class ReviewTransferBinding extends ViewDataBinding {
    public final MaterialButton btnMakeTransfer;
    public final View reviewContentLayout;
    /** The bank (or wallet) details section. */
    public final View clBankLayout;
    public final TextInputEditText txtBankNameValueReview;
    public final TextInputEditText edtTextAccountNumberValueReview;
    /** Whom the account belongs to: the recipient's name. */
    public final TextInputEditText txtNameLabel;
    public final TextInputEditText txtFirstNameValue;
    public final TextInputEditText txtLastNameValue;
    public final TextInputEditText edtTextAddressValueReview;
    public final TextInputEditText etWalletNumber;
    /** The details section's heading icon. */
    public final ImageView icLogo;
    public final LinearLayout reviewRecipientDetailsLayout;
    public final LinearLayout reviewTransferDetailsLayout;
    public final NestedScrollView reviewContentScroll;
    public final RelativeLayout rlWillReceives;
    public final TextInputLayout tilWalletNumber;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextView txtBankDetailEditReview;
    public final TextView txtRecipientDetailEditReview;
    public final TextView txtTransferDetailEditReview;
    public final TextView txtYouPay;
    /** What the sender pays: the amount with the service charge. */
    public final TextView txtTotalAmount;
    public final TextView txtAmount;
    public final TextView txtAdd;
    /** The service charge. */
    public final TextView txtServiceCharges;
    public final TextView txtQar;

    public ReviewTransferBinding(Object bindingComponent, View root, MaterialButton btnMakeTransfer,
            View reviewContentLayout, View clBankLayout, TextInputEditText txtBankNameValueReview,
            TextInputEditText edtTextAccountNumberValueReview, TextInputEditText txtNameLabel,
            TextInputEditText txtFirstNameValue, TextInputEditText txtLastNameValue,
            TextInputEditText edtTextAddressValueReview, TextInputEditText etWalletNumber, ImageView icLogo,
            LinearLayout reviewRecipientDetailsLayout, LinearLayout reviewTransferDetailsLayout,
            NestedScrollView reviewContentScroll, RelativeLayout rlWillReceives, TextInputLayout tilWalletNumber,
            TextInputLayout tilAddress, TextInputLayout tilFirstName, TextInputLayout tilLastName,
            TextView txtBankDetailEditReview, TextView txtRecipientDetailEditReview,
            TextView txtTransferDetailEditReview, TextView txtYouPay, TextView txtTotalAmount, TextView txtAmount,
            TextView txtAdd, TextView txtServiceCharges, TextView txtQar) {
        super(root, 0, bindingComponent);
        this.btnMakeTransfer = btnMakeTransfer;
        this.reviewContentLayout = reviewContentLayout;
        this.clBankLayout = clBankLayout;
        this.txtBankNameValueReview = txtBankNameValueReview;
        this.edtTextAccountNumberValueReview = edtTextAccountNumberValueReview;
        this.txtNameLabel = txtNameLabel;
        this.txtFirstNameValue = txtFirstNameValue;
        this.txtLastNameValue = txtLastNameValue;
        this.edtTextAddressValueReview = edtTextAddressValueReview;
        this.etWalletNumber = etWalletNumber;
        this.icLogo = icLogo;
        this.reviewRecipientDetailsLayout = reviewRecipientDetailsLayout;
        this.reviewTransferDetailsLayout = reviewTransferDetailsLayout;
        this.reviewContentScroll = reviewContentScroll;
        this.rlWillReceives = rlWillReceives;
        this.tilWalletNumber = tilWalletNumber;
        this.tilAddress = tilAddress;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.txtBankDetailEditReview = txtBankDetailEditReview;
        this.txtRecipientDetailEditReview = txtRecipientDetailEditReview;
        this.txtTransferDetailEditReview = txtTransferDetailEditReview;
        this.txtYouPay = txtYouPay;
        this.txtTotalAmount = txtTotalAmount;
        this.txtAmount = txtAmount;
        this.txtAdd = txtAdd;
        this.txtServiceCharges = txtServiceCharges;
        this.txtQar = txtQar;
    }

    // The views of the layout's id table that the constructor does not hand over, looked up by id:
    // the details section's heading, "<first name> will receive" and the amount received.
    public TextView getTxtTypeName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.txt_bank_heading_review_local);
    }
    public TextView getTxtFullName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.txt_will_receive);
    }
    public TextView getTxtRecAmount() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.txt_receive_amount_review);
    }

    // The views ReviewTransferFragment reads that the layout's id table does not name, looked up by
    // their own ids: the benefits row, the account number's input layout (its hint names the
    // number's kind), the mobile and account sections, the branch name, the wallet details' copy,
    // the card-number and mobile-number rows and the name rows.
    public android.widget.FrameLayout getFlBenefitsDetails() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.fl_benefits_details);
    }
    public TextInputLayout getTiENInput() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ti_en_input);
    }
    public androidx.constraintlayout.widget.ConstraintLayout getClMobileLayout() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cl_mobile_layout);
    }
    public androidx.constraintlayout.widget.ConstraintLayout getClAccountLayout() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cl_account_layout);
    }
    public TextInputEditText getTxtBranchNameValue() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.txt_branch_name_value);
    }
    public View getCloneDetailsLayout() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.clone_details_layout);
    }
    public LinearLayout getLlCardNumberLayout() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ll_card_number_layout);
    }
    public LinearLayout getLlMobileNum() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ll_mobile_num);
    }
    public androidx.constraintlayout.widget.ConstraintLayout getClName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cl_name);
    }
    public LinearLayout getLlName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ll_name);
    }
}
