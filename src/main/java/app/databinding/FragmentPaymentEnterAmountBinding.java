package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Binding of fragment_payment_enter_amount (the amount step of the Karwa, Shahry and international
 * payments), written from EnterAmountBindingImpl, which passes these views, and from the screens,
 * which also read some of them under other names (the amount field as amountInput or etAmount, its
 * layout as tilAmount, the title as tvAmountTitle, the balance as tvBalance or
 * availableBalanceText). The submit button is looked up in the root by its id.
 */
public abstract class FragmentPaymentEnterAmountBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton imgBtnCash;
    public final View divderView;
    public final EnterAmountEditText edtBillAmount;
    public final TextInputLayout edtSendAmountLayout;
    public final ImageView sendCountryFlag;
    public final LinearLayout llayCurrentBalance;
    public final ImageView ivLimitTooltip;
    public final TextView tvEnterAmount;
    public final TextView tvHint;
    public final TextView tvSendCountry;
    public final TextView tvSendLimit;
    public final TextView txtCurrentBalance;
    public final View btnSubmitAmount;

    public final EnterAmountEditText amountInput;
    public final EnterAmountEditText etAmount;
    public final TextInputLayout tilAmount;
    public final TextView tvAmountTitle;
    public final TextView tvBalance;
    public final TextView availableBalanceText;
    public final TextView balanceText;
    // The payment limit line under the names the amount screens' limit callbacks use.
    public final TextView paymentLimitLayout;
    public final TextView tvPaymentLimit;
    public final TextView paymentLimitText;
    // The amount layout and submit button under the names the merged input watcher reads.
    public final TextInputLayout inputLayout;
    public final View submitButton;
    // The Shahry bill amount step's title (the amount title), subtitle and outstanding-amount line.
    public final TextView title;
    public final TextView subtitle;
    public final TextView outstandingText;
    // The international amount screen's names: title, hint, limit, currency and flag.
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView limitLayout;
    public final TextView currencyText;
    public final ImageView flagImage;

    public FragmentPaymentEnterAmountBinding(Object bindingComponent, View root, ImageButton imgBtnCash,
            View divderView, EnterAmountEditText edtBillAmount, TextInputLayout edtSendAmountLayout,
            ImageView sendCountryFlag, LinearLayout llayCurrentBalance, ImageView ivLimitTooltip,
            TextView tvEnterAmount, TextView tvHint, TextView tvSendCountry, TextView tvSendLimit,
            TextView txtCurrentBalance) {
        super(root, 0, bindingComponent);
        this.imgBtnCash = imgBtnCash;
        this.divderView = divderView;
        this.edtBillAmount = edtBillAmount;
        this.edtSendAmountLayout = edtSendAmountLayout;
        this.sendCountryFlag = sendCountryFlag;
        this.llayCurrentBalance = llayCurrentBalance;
        this.ivLimitTooltip = ivLimitTooltip;
        this.tvEnterAmount = tvEnterAmount;
        this.tvHint = tvHint;
        this.tvSendCountry = tvSendCountry;
        this.tvSendLimit = tvSendLimit;
        this.txtCurrentBalance = txtCurrentBalance;
        this.btnSubmitAmount = root.findViewById(R.id.btn_submit_amount);
        this.amountInput = edtBillAmount;
        this.etAmount = edtBillAmount;
        this.tilAmount = edtSendAmountLayout;
        this.tvAmountTitle = tvEnterAmount;
        this.tvBalance = txtCurrentBalance;
        this.availableBalanceText = txtCurrentBalance;
        this.balanceText = txtCurrentBalance;
        this.paymentLimitLayout = tvSendLimit;
        this.tvPaymentLimit = tvSendLimit;
        this.paymentLimitText = tvSendLimit;
        this.inputLayout = edtSendAmountLayout;
        this.submitButton = btnSubmitAmount;
        this.title = tvEnterAmount;
        this.subtitle = root.findViewById(R.id.subtitle);
        this.outstandingText = root.findViewById(R.id.outstanding_text);
        this.titleText = tvEnterAmount;
        this.subtitleText = this.subtitle;
        this.limitLayout = tvSendLimit;
        this.currencyText = tvSendCountry;
        this.flagImage = sendCountryFlag;
    }
}
