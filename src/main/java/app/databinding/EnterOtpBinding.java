/*
 * Holds the OTP entry screen's views as final fields, each set once from the constructor's
 * parameters. Four alias fields repeat three of them, so otpInput, otpLayout, nextButton and
 * submitButton are the same objects as edtOtp, edtOtpLayout and btnSubmitOtp.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Binding of activity_enter_otp, written from OtpBinding3, which passes these views.
 */
public abstract class EnterOtpBinding extends androidx.databinding.ViewDataBinding {
    public final TextView tvMobileNo;
    public final ImageButton imgBtnClose;
    public final ImageButton btnCancel;
    public final OtpEditText edtOtp;
    public final TextInputLayout edtOtpLayout;
    public final ConstraintLayout btnResend;
    public final ImageView imgResend;
    public final TextView tvResend;
    public final TextView tvResendTimer;
    public final TextView btnSubmitOtp;
    /** edt_otp and btn_submit_otp under the names the OTP screens' keyboard action reads them by. */
    public final OtpEditText otpInput;
    /**
     * nextButton and submitButton both hold btnSubmitOtp, so enabling or disabling through either
     * name changes the one submit view.
     */
    public final TextView nextButton;
    // The OTP layout and submit button under the names the merged input watcher reads.
    public final TextInputLayout otpLayout;
    public final TextView submitButton;

    /**
     * Aliases are assigned after the direct fields and each copies a parameter, so a null view
     * passed in is null under every name that holds it.
     */
    public EnterOtpBinding(Object bindingComponent, View root, TextView tvMobileNo, ImageButton imgBtnClose,
            ImageButton btnCancel, OtpEditText edtOtp, TextInputLayout edtOtpLayout, ConstraintLayout btnResend,
            ImageView imgResend, TextView tvResend, TextView tvResendTimer, TextView btnSubmitOtp) {
        super(root, 0, bindingComponent);
        this.tvMobileNo = tvMobileNo;
        this.imgBtnClose = imgBtnClose;
        this.btnCancel = btnCancel;
        this.edtOtp = edtOtp;
        this.edtOtpLayout = edtOtpLayout;
        this.btnResend = btnResend;
        this.imgResend = imgResend;
        this.tvResend = tvResend;
        this.tvResendTimer = tvResendTimer;
        this.btnSubmitOtp = btnSubmitOtp;
        this.otpInput = edtOtp;
        this.nextButton = btnSubmitOtp;
        this.otpLayout = edtOtpLayout;
        this.submitButton = btnSubmitOtp;
    }
}
