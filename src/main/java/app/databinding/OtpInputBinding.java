/*
 * Holds the OTP entry layout's back and resend buttons, the OTP input with its text input layout,
 * and a timer text. It declares no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.OtpEditText;

public abstract class OtpInputBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;
    public final TextView timerText;
    public final OtpEditText otpInput;

    public final TextInputLayout otpLayout;

    public final ImageButton resendButton;

    /**
     * The parameter order differs from the field order, so each view is matched to its field by
     * name.
     */
    public OtpInputBinding(Object component, View view, ImageButton backButton, OtpEditText otpInput, TextInputLayout otpLayout, ImageButton resendButton, TextView timerText) {
        super(view, 0, component);
        this.backButton = backButton;

        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.resendButton = resendButton;
        this.timerText = timerText;
    }
}
