/*
 * Holds typed references to the views of an amount-entry layout so screens can reach them without
 * looking them up. Each view passed to the constructor is stored twice: once under an amount-entry
 * name and once under a recipient-details name. Both fields of a pair point at the same object, so
 * a change made through either name shows through the other. The last three constructor arguments
 * are stored only under their recipient-details names. Callers supply the views, and nothing here
 * reads or updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractEnterAmountBinding extends ViewDataBinding {

    /**
     * Amount-entry names; each is final and assigned once in the constructor, so the views cannot
     * be swapped after construction.
     */
    public final Group balanceGroup;
    public final ImageButton cashButton;
    public final View divider;
    public final ImageView countryFlag;
    public final TextInputEditText amountInput;
    public final TextInputEditText minAmountInput;
    public final TextInputEditText limitInput;
    public final TextInputEditText qidInput;
    public final TextInputEditText cardInput;
    public final TextInputEditText tooltipInput;
    public final ProgressBar progressBar;
    public final Group tooltipGroup;
    public final MaterialButton submitButton;
    public final TextInputLayout amountLayout;
    public final TextInputLayout minAmountLayout;
    public final TextInputLayout limitLayout;
    public final TextInputLayout qidLayout;
    public final TextInputLayout cardLayout;
    public final TextInputLayout tooltipLayout;
    public final TextView descriptionText;
    public final TextView sendLimitText;
    public final ConstraintLayout rootLayout;

    /*
     * The same views under the names the recipient-details screen (WhoIsRecipientFragment and its
     * watchers) reads them by, in the order RecipientDetailsBinding2 hands them in, and the views
     * that screen reads that the renamed fields lack.
     */
    public final MaterialButton btnSubmitRecipientDetails;
    /**
     * Shares its name with a constructor parameter, so the constructor must write this.btnProgress
     * for the assignment to reach the field.
     */
    public final ProgressBar btnProgress;
    public final ImageButton btnDelete;
    public final TextInputEditText edtTextIbanNumberValue;
    public final TextInputEditText edtTextAddressValue;
    public final TextInputEditText edtTextLastNameValue;
    public final TextInputEditText edtTextFirstNameValue;
    public final TextInputEditText edtTextAccountNumberValue;
    public final TextInputEditText edtTextContactNumberValue;
    public final Group groupProfileHeader;
    public final ImageView ivProfile;
    public final TextView txtProfileName;
    public final TextInputLayout tilIbanNumber;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilAccountNumber;
    public final TextInputLayout tilContactNumber;
    /**
     * This field and the two below have no amount-entry twin; they come straight from the
     * constructor's last three parameters.
     */
    public final TextInputLayout tilNickName;
    public final TextView txtBankName;
    public final View contactNumberInfo;

    /**
     * Parameter names follow layout ids while the stored names differ, so when adding a view,
     * match it by position and type rather than by name. The constructor only stores references,
     * so it does no checking of its own on the views it receives.
     */
    public AbstractEnterAmountBinding(Object component, View root, MaterialButton btnSubmitAmount,
                                      ProgressBar btnProgress, ImageButton imgBtnCash, View dividerView,
                                      TextInputEditText editTextEnterAmount, TextInputEditText editLocalEnterAmount,
                                      TextInputEditText editLocalLimit, TextInputEditText editLocalQid,
                                      TextInputEditText editLocalWagorCard, TextInputEditText editLocalToolTip,
                                      Group groupCurrentBalance, Group groupTooltip, ImageView icSendCountryFlag,
                                      TextView tvAmountDescription, TextView tvSendLimit,
                                      TextInputLayout tilAmount, TextInputLayout tilLocalAmount,
                                      TextInputLayout tilLocalLimit, TextInputLayout tilLocalQid,
                                      TextInputLayout tilLocalWagorCard, TextInputLayout tilLocalToolTip,
                                      ConstraintLayout llRoot, TextInputLayout tilNickName, TextView txtBankName, View contactNumberInfo) {

        // The superclass call has to come first; after it, every final field below must be
        // assigned exactly once or the class will not compile.
        super(root, 0, component);
        // Pairing is not by name: for example tilLocalAmount goes to minAmountLayout and
        // tilLocalWagorCard to cardLayout.
        this.amountLayout = tilAmount;
        this.minAmountLayout = tilLocalAmount;
        this.limitLayout = tilLocalLimit;
        this.qidLayout = tilLocalQid;
        this.cardLayout = tilLocalWagorCard;
        this.tooltipLayout = tilLocalToolTip;

        this.amountInput = editTextEnterAmount;
        this.minAmountInput = editLocalEnterAmount;
        this.limitInput = editLocalLimit;
        this.qidInput = editLocalQid;
        this.cardInput = editLocalWagorCard;
        this.tooltipInput = editLocalToolTip;

        this.descriptionText = tvAmountDescription;
        this.sendLimitText = tvSendLimit;

        this.balanceGroup = groupCurrentBalance;
        this.tooltipGroup = groupTooltip;
        this.countryFlag = icSendCountryFlag;
        this.divider = dividerView;

        this.cashButton = imgBtnCash;
        this.progressBar = btnProgress;
        this.submitButton = btnSubmitAmount;
        this.rootLayout = llRoot;

        // The second set reuses the same parameters, so btnSubmitAmount becomes both submitButton
        // and btnSubmitRecipientDetails, and editTextEnterAmount both amountInput and
        // edtTextIbanNumberValue; any edit to the mapping must keep both halves in step.
        this.btnSubmitRecipientDetails = btnSubmitAmount;
        this.btnProgress = btnProgress;
        this.btnDelete = imgBtnCash;
        this.edtTextIbanNumberValue = editTextEnterAmount;
        this.edtTextAddressValue = editLocalEnterAmount;
        this.edtTextLastNameValue = editLocalLimit;
        this.edtTextFirstNameValue = editLocalQid;
        this.edtTextAccountNumberValue = editLocalWagorCard;
        this.edtTextContactNumberValue = editLocalToolTip;
        this.groupProfileHeader = groupCurrentBalance;
        this.ivProfile = icSendCountryFlag;
        this.txtProfileName = tvAmountDescription;
        this.tilIbanNumber = tilAmount;
        this.tilAddress = tilLocalAmount;
        this.tilLastName = tilLocalLimit;
        this.tilFirstName = tilLocalQid;
        this.tilAccountNumber = tilLocalWagorCard;
        this.tilContactNumber = tilLocalToolTip;
        // These three parameters shadow fields of the same name, hence the this. prefix; without
        // it the line would assign the parameter to itself and the final field would stay
        // unassigned, which fails compilation.
        this.tilNickName = tilNickName;
        this.txtBankName = txtBankName;
        this.contactNumberInfo = contactNumberInfo;
    }
}
