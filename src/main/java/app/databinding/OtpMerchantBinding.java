/*
 * Holds the views of an OTP entry screen for other merchants: two action buttons, the OTP field,
 * its input layout and three text views, plus an OtherMerchantsViewModel whose setter is left to a
 * subclass. Each of five views is stored twice, once under a general name and once under the
 * screen's own name, so both fields point at the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public abstract class OtpMerchantBinding extends ViewDataBinding {

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    public final OtpEditText otpInput;

    public final TextInputLayout inputLayout;

    public final TextView messageText;

    public final TextView timerText;

    public final TextView hintText;

    public OtherMerchantsViewModel viewModel;

    // The same views under the ids the OTP screen and its handlers use.
    public final FloatingActionButton btnNext;

    public final FloatingActionButton btnResend;

    public final OtpEditText etOthermerchantOtp;

    public final TextView tvResendTimer;

    public final TextView tvResend;

    public OtpMerchantBinding(Object obj, View view,
                              FloatingActionButton floatingActionButton, FloatingActionButton secondaryButton,
                              OtpEditText otpInput, TextInputLayout inputLayout,
                              TextView messageText, TextView timerText, TextView hintText) {
        super(view, 1, obj);
        this.primaryButton = floatingActionButton;
        this.secondaryButton = secondaryButton;
        this.otpInput = otpInput;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.timerText = timerText;
        this.hintText = hintText;
        // The aliases share one instance, so btnNext and primaryButton are the same button and a
        // change made through one shows through the other.
        this.btnNext = floatingActionButton;
        this.btnResend = secondaryButton;
        this.etOthermerchantOtp = otpInput;
        // The sixth and seventh views are tv_resend and tv_resend_timer (OtpEntryBinding2 passes them
        // in that order).
        this.tvResendTimer = hintText;
        // tvResend takes timerText and tvResendTimer takes hintText, so the general names and the
        // screen names do not match one to one.
        this.tvResend = timerText;
    }

    public abstract void setViewModel(OtherMerchantsViewModel otherMerchantsViewModel);
}
