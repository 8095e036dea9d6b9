package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Holds the views of this layout as final fields; it declares no view model, so nothing is bound
 * after construction.
 */
public abstract class OtpVerifyBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton nextButton;

    public final OtpEditText otpInput;

    public final TextInputLayout otpLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView resendText;

    // The same views under the names of the enter_otp_fragment layout (btn_submit_otp, tv_resend,
    // tv_resend_timer, edt_otp, edt_otp_layout, tv_mobile_no) that the OTP screens read them by,
    // and the resend button around tv_resend, looked up by its id.
    public final ImageButton btnSubmitOtp;

    public final TextView tvResend;

    public final TextView tvResendTimer;

    public final OtpEditText edtOtp;

    public final TextInputLayout edtOtpLayout;

    public final TextView tvMobileNo;

    public final ImageButton btnResend;

    /** The submit button under the name the Karwa and merchant OTP steps use. */
    public final ImageButton btnNext;

    /** The submit button and the OTP field's layout under the names the scheduled-payment OTP step uses. */
    public final ImageButton submitButton;

    public final TextInputLayout inputLayout;

    public OtpVerifyBinding(Object _bindingComponent, View _root,
            ImageButton backButton, ImageButton nextButton, OtpEditText otpInput,
            TextInputLayout otpLayout, TextView titleText, TextView subtitleText,
            TextView resendText) {
        // The fields are final, so each child view must be assigned here exactly once, after the
        // superclass has taken the root view and binding component.
        super(_root, 0, _bindingComponent);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resendText = resendText;
        this.btnSubmitOtp = nextButton;
        this.tvResend = subtitleText;
        this.tvResendTimer = resendText;
        this.edtOtp = otpInput;
        this.edtOtpLayout = otpLayout;
        this.tvMobileNo = titleText;
        this.btnResend = _root.findViewById(qa.ooredoo.omm.R.id.btn_resend);
        this.btnNext = nextButton;
        this.submitButton = nextButton;
        this.inputLayout = otpLayout;
    }

    // The names the screens use for these views.
    public TextView getTvResend() {
        return subtitleText;
    }
    public TextView getTvResendTimer() {
        return resendText;
    }
    public ImageButton getBtnSubmitOtp() {
        return nextButton;
    }
    public ImageButton getBtnResend() {
        return btnResend;
    }
}
