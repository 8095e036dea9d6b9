package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * The enter-amount screens' binding type (the virtual card load and unload amount): the cash button,
 * the amount field and its layout, the current-balance and tooltip groups, the country flag, the
 * description and limit texts and the minimum amount row. EnterAmountBinding8 is the class made for
 * it. The screens read some views under other names (the amount field as amountInput or
 * etVcEnterAmount) and the submit button, title, tooltip icon and fee row by their layout ids.
 */
public abstract class EnterAmountBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton imgBtnCash;
    public final EnterAmountEditText editTextEnterAmount;
    public final Group groupCurrentBalance;
    public final Group groupTooltip;
    public final ImageView icSendCountryFlag;
    public final TextInputLayout tilAmount;
    public final TextView tvAmountDescription;
    public final TextView tvSendLimit;
    public final TextView tvVcMinimumLbl;
    public final TextView tvVcMinAmount;
    public final TextView tvVcMinCurrency;

    public final EnterAmountEditText amountInput;
    public final EnterAmountEditText etVcEnterAmount;
    public final TextInputLayout inputLayout;
    public final TextView tvAmountSubheading;
    public final TextView tvAmountTitle;
    public final View btnSubmitAmount;
    public final View submitButton;
    public final View ivLimitTooltip;
    public final View layoutFees;
    /** The current-balance row's amount (the card amount screen's balance reply shows it). */
    public final TextView txtCurrentBalance;

    protected EnterAmountBindingBase(Object bindingComponent, View root, ImageButton imgBtnCash,
            EnterAmountEditText editTextEnterAmount, Group groupCurrentBalance, Group groupTooltip,
            ImageView icSendCountryFlag, TextInputLayout tilAmount, TextView tvAmountDescription,
            TextView tvSendLimit, TextView tvVcMinimumLbl, TextView tvVcMinAmount, TextView tvVcMinCurrency) {
        super(root, 0, bindingComponent);
        this.imgBtnCash = imgBtnCash;
        this.editTextEnterAmount = editTextEnterAmount;
        this.groupCurrentBalance = groupCurrentBalance;
        this.groupTooltip = groupTooltip;
        this.icSendCountryFlag = icSendCountryFlag;
        this.tilAmount = tilAmount;
        this.tvAmountDescription = tvAmountDescription;
        this.tvSendLimit = tvSendLimit;
        this.tvVcMinimumLbl = tvVcMinimumLbl;
        this.tvVcMinAmount = tvVcMinAmount;
        this.tvVcMinCurrency = tvVcMinCurrency;
        this.amountInput = editTextEnterAmount;
        this.etVcEnterAmount = editTextEnterAmount;
        this.inputLayout = tilAmount;
        this.tvAmountSubheading = tvAmountDescription;
        this.tvAmountTitle = root.findViewById(R.id.tvEnterAmount);
        this.btnSubmitAmount = root.findViewById(R.id.btn_submit_amount);
        this.submitButton = btnSubmitAmount;
        this.ivLimitTooltip = root.findViewById(R.id.iv_limit_tooltip);
        this.layoutFees = root.findViewById(R.id.ll_current_balance);
        this.txtCurrentBalance = root.findViewById(R.id.txt_current_balance);
    }
}
