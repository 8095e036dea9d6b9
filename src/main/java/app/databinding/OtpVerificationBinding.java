/*
 * Holds the views of a one-time-code step for salary payment: two buttons, the code input, its
 * layout and three text views. It also has a PaySalaryViewModel slot that a subclass fills through
 * setViewModel, and getters that give screens next- and resend-named handles on the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public abstract class OtpVerificationBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton confirmButton;

    public final FloatingActionButton cancelButton;

    public final OtpEditText otpInput;

    public final TextInputLayout inputLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public PaySalaryViewModel viewModel;

    public OtpVerificationBinding(Object _bindingComponent, View _root, FloatingActionButton confirmButton, FloatingActionButton cancelButton, OtpEditText otpInput, TextInputLayout inputLayout, TextView titleView, TextView subtitleView, TextView caption) {
        // Reserves one observable-field slot for the subclass to register a watched value.
        super(_root, 1, _bindingComponent);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.otpInput = otpInput;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // The caption parameter is stored as hintView, which getTvResendTimer returns.
        this.hintView = caption;
    }

    public abstract void setViewModel(PaySalaryViewModel viewModel);

    // The names the screens use for these views.
    public FloatingActionButton getBtnNext() {
        return confirmButton;
    }
    /**
     * The resend button is the field named cancelButton, and the resend label is subtitleView.
     */
    public FloatingActionButton getBtnResend() {
        return cancelButton;
    }
    public OtpEditText getEtPaySalaryOtp() {
        return otpInput;
    }
    public TextView getTvResend() {
        return subtitleView;
    }
    public TextView getTvResendTimer() {
        return hintView;
    }
}
