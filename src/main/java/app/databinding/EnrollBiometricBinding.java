package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * The OTP step of biometric enrolment: the code field in its layout, the submit button, the resend
 * button with its text and countdown, and the title naming the number the code went to.
 */
public abstract class EnrollBiometricBinding extends ViewDataBinding {
    public final FloatingActionButton btnNext;
    public final FloatingActionButton btnResend;
    public final OtpEditText etBioenrollOtp;
    public final TextInputLayout pinLayout;
    public final TextView titleText;
    public final TextView tvResend;
    public final TextView tvResendTimer;
    public EnrollBiometricViewModel viewModel;

    public EnrollBiometricBinding(Object bindingComponent, View root, FloatingActionButton btnNext,
            FloatingActionButton btnResend, OtpEditText etBioenrollOtp, TextInputLayout pinLayout, TextView titleText,
            TextView tvResend, TextView tvResendTimer) {
        super(root, 4, bindingComponent);
        this.btnNext = btnNext;
        this.btnResend = btnResend;
        this.etBioenrollOtp = etBioenrollOtp;
        this.pinLayout = pinLayout;
        this.titleText = titleText;
        this.tvResend = tvResend;
        this.tvResendTimer = tvResendTimer;
    }

    /** The code field under the name the SMS auto-fill reads (et_bioenroll_otp). */
    public OtpEditText getOtpInput() {
        return etBioenrollOtp;
    }

    public abstract void setViewModel(EnrollBiometricViewModel viewModel);
}
