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
        return backButton;
    }
}
