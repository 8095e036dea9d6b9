package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Base binding that exposes the submit button, the amount input, its layout and the info text.
 */
public abstract class EnterAmountBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EnterAmountEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextView infoText;

    public EnterAmountBinding(Object _bindingComponent, View _root, MaterialButton submitButton, EnterAmountEditText amountInput, TextInputLayout amountLayout, TextView infoText) {
        super(_root, 0, _bindingComponent);
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.infoText = infoText;
    }

    // The names the screens use for these views.
    public MaterialButton getBtnNext() {
        return submitButton;
    }
    public EnterAmountEditText getEtSalaryAmount() {
        return amountInput;
    }
    // The data-binding variables the pay-salary amount step sets: its view model, and the limit note
    // ("amountTxt") shown in the info text.
    protected Object mViewModel;
    protected String mAmountTxt;

    public Object getViewModel() {
        return mViewModel;
    }
    public void setViewModel(Object viewModel) {
        mViewModel = viewModel;
    }
    public String getAmountTxt() {
        return mAmountTxt;
    }
    public void setAmountTxt(String amountTxt) {
        mAmountTxt = amountTxt;
        infoText.setText(amountTxt);
    }

    // The names the merchant (scan-and-pay) amount step uses for these views, and the views it
    // shows around the amount that it looks up by id (balance, limit tooltip, progress, title, hint).
    public EnterAmountEditText getEtSendAmount() {
        return amountInput;
    }
    public MaterialButton getBtnSubmitAmount() {
        return submitButton;
    }
    public TextView getTvError() {
        return infoText;
    }
    public TextView getTvBalance() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_balance);
    }
    public android.widget.ImageView getIvLimitTooltip() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.iv_limit_tooltip);
    }
    public android.widget.ProgressBar getProgressBar() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.progress_bar);
    }
    public TextView getTitleText() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.title_text);
    }
    public TextView getAmountHint() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.amount_hint);
    }

    // The names the local-transfer amount step (ui/common EnterAmountFragment and its handlers)
    // reads, and the views it shows around the amount that it looks up by id: who the money goes
    // to, the amount and fee, the pre-auth error, the balance and the send limit.
    public TextView getTvPreAuthError() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_pre_auth_error);
    }
    public TextView getErrorText() {
        return getTvPreAuthError();
    }
    public TextView getTvSendTo() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_send_to);
    }
    public TextView getTvAmount() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_amount);
    }
    public View getLayoutFee() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.layout_fee);
    }
    public TextView getTvFee() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_fee);
    }
    public TextView getBalanceText() {
        return getTvBalance();
    }
    public View getSendLimitLayout() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ll_send_limit);
    }
    public TextView getSendLimitText() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_send_limit);
    }
    // The merchant amount step's payment-limit line (PaymentLimitHandler shows it with the limit it is given).
    public View getLlPaymentLimit() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.ll_payment_limit);
    }
    public TextView getTvPaymentLimit() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_payment_limit);
    }
}
