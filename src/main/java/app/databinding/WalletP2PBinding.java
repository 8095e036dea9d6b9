package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of the wallet recipient form (fragment_wallet_who_is_recipient), written from the
 * screen that binds it (WalletWhoIsRecipientFragment) and from its one implementation,
 * WalletDetailsFormBinding, which passes the views in this order. The fields carry the names the
 * screen uses; the comments name the layout id each view has in WalletDetailsFormBinding's table.
 */
public abstract class WalletP2PBinding extends androidx.databinding.ViewDataBinding {

    /** btn_wallet_details_next */
    public final MaterialButton btnWalletDetailsNext;
    /** btn_delete */
    public final ImageButton btnDelete;
    /** cl_who_recipt: the block that shows a saved recipient. */
    public final ConstraintLayout llRecipientInfo;
    /** et_text_layout_first_name */
    public final TextInputEditText etFirstName;
    /** et_text_layout_last_name */
    public final TextInputEditText etLastName;
    /** et_text_layout_wallet_number */
    public final TextInputEditText etTextLayoutWalletNumber;
    /** et_wallet_number */
    public final TextInputEditText etWalletNumber;
    /** group_recipient_mgmt_header */
    public final Group groupRecipientMgmtHeader;
    /** iv_profile */
    public final ImageView ivProfile;
    /** layout_wallet_number */
    public final TextInputLayout tilWalletNumberLayout;
    /** recipient_mgmt_exchange_house: the line naming the other local wallet. */
    public final TextView tvOtherLocalWallet;
    /** recipient_name */
    public final TextView tvRecipientName;
    /** text_layout_first_name */
    public final TextInputLayout textLayoutFirstName;
    /** text_layout_last_name */
    public final TextInputLayout textLayoutLastName;
    /** text_layout_wallet_number */
    public final TextInputLayout tilWalletNumber;

    public WalletP2PBinding(Object _bindingComponent, View _root,
            MaterialButton btnWalletDetailsNext, ImageButton btnDelete,
            ConstraintLayout llRecipientInfo, TextInputEditText etFirstName,
            TextInputEditText etLastName, TextInputEditText etTextLayoutWalletNumber,
            TextInputEditText etWalletNumber, Group groupRecipientMgmtHeader,
            ImageView ivProfile, TextInputLayout tilWalletNumberLayout,
            TextView tvOtherLocalWallet, TextView tvRecipientName,
            TextInputLayout textLayoutFirstName, TextInputLayout textLayoutLastName,
            TextInputLayout tilWalletNumber) {
        super(_root, 0, _bindingComponent);
        this.btnWalletDetailsNext = btnWalletDetailsNext;
        this.btnDelete = btnDelete;
        this.llRecipientInfo = llRecipientInfo;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etTextLayoutWalletNumber = etTextLayoutWalletNumber;
        this.etWalletNumber = etWalletNumber;
        this.groupRecipientMgmtHeader = groupRecipientMgmtHeader;
        this.ivProfile = ivProfile;
        this.tilWalletNumberLayout = tilWalletNumberLayout;
        this.tvOtherLocalWallet = tvOtherLocalWallet;
        this.tvRecipientName = tvRecipientName;
        this.textLayoutFirstName = textLayoutFirstName;
        this.textLayoutLastName = textLayoutLastName;
        this.tilWalletNumber = tilWalletNumber;
    }

    // The names the screens use for these views.
    public TextInputEditText getSearchEditText() {
        return etWalletNumber;
    }
    // The typed number and its layout, as the field's watchers pair them (walletNumberInput, walletNumberLayout).
    public TextInputEditText getWalletNumberEditText() {
        return etTextLayoutWalletNumber;
    }
    public TextInputLayout getWalletNumberLayout() {
        return tilWalletNumber;
    }
    public TextInputEditText getRecipientPhoneEditText() {
        return etFirstName;
    }
    public TextInputEditText getRecipientAddressEditText() {
        return etLastName;
    }
    public ImageView getProfileImage() {
        return ivProfile;
    }
    public TextInputEditText getFirstNameInput() {
        return etFirstName;
    }
    public TextInputEditText getLastNameInput() {
        return etLastName;
    }
}
