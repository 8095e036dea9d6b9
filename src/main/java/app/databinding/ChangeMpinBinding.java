package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * The MPIN entry step of the change-MPIN flow (old, new and confirm MPIN share the layout): the
 * step's title, the MPIN field in its layout and the submit button.
 */
public abstract class ChangeMpinBinding extends ViewDataBinding {
    public final ImageButton btnSubmitMpin;
    public final OtpEditText otpInput;
    public final TextInputLayout otpLayout;
    public final TextView titleText;
    public ChangeMPinViewModel viewModel;

    public ChangeMpinBinding(Object bindingComponent, View root, ImageButton btnSubmitMpin, OtpEditText otpInput,
            TextInputLayout otpLayout, TextView titleText) {
        super(root, 2, bindingComponent);
        this.btnSubmitMpin = btnSubmitMpin;
        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ChangeMPinViewModel viewModel);
}
