/*
 * Holds a layout's two floating buttons, a code field with its input layout, and three text views,
 * plus a slot for the cash-out view model. The getters return the same fields under other names,
 * so either name reaches the same view. Storing the model is left to subclasses through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.cashout.CashOutViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public abstract class OtpEntryBinding extends ViewDataBinding {

    public final FloatingActionButton confirmButton;
    public final FloatingActionButton cancelButton;
    public final OtpEditText otpInput;

    public final TextInputLayout otpLayout;
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView timerText;

    /**
     * {@link CashOutViewModel}
     */
    public CashOutViewModel viewModel;

    public OtpEntryBinding(Object bindingComponent, View root, FloatingActionButton confirmButton, FloatingActionButton cancelButton, OtpEditText otpInput, TextInputLayout otpLayout, TextView titleText, TextView subtitleText, TextView timerText) {
        super(root, 1, bindingComponent);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
    }

    /**
     * This class assigns neither viewModel nor mViewModel, so both stay null until a subclass sets
     * them, and they are separate fields that can hold different values.
     */
    public abstract void setViewModel(CashOutViewModel viewModel);

    /** The view model as OtpVerificationBinding2 keeps it. */
    protected CashOutViewModel mViewModel;

    // The names the screens use for these views.
    public FloatingActionButton getBtnNext() {
        return confirmButton;
    }
    /**
     * The getter names do not match the field names: getBtnResend returns cancelButton and
     * getTvResend returns subtitleText. Go by the returned field when changing either side.
     */
    public FloatingActionButton getBtnResend() {
        return cancelButton;
    }
    public TextView getTvResend() {
        return subtitleText;
    }
    public TextView getTvResendTimer() {
        return timerText;
    }
    public OtpEditText getEtCashoutOtp() {
        return otpInput;
    }
}
