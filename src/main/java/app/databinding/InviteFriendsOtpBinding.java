package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * The OTP step of inviting a friend: the code field in its layout, the submit button, the text
 * telling where the code went, the resend button with its text and countdown.
 * (InviteOtpBindingImpl names the resend button and text copyButton and hintText.)
 */
public abstract class InviteFriendsOtpBinding extends ViewDataBinding {
    public final FloatingActionButton btnNext;
    public final FloatingActionButton btnResend;
    public final OtpEditText etInvitefriendOtp;
    public final TextInputLayout pinLayout;
    public final TextView codeText;
    public final TextView tvResend;
    public final TextView tvResendTimer;
    public final FloatingActionButton copyButton;
    public final TextView hintText;
    public InviteFriendsViewModel viewModel;

    public InviteFriendsOtpBinding(Object bindingComponent, View root, FloatingActionButton btnNext,
            FloatingActionButton btnResend, OtpEditText etInvitefriendOtp, TextInputLayout pinLayout,
            TextView codeText, TextView tvResend, TextView tvResendTimer) {
        super(root, 4, bindingComponent);
        this.btnNext = btnNext;
        this.btnResend = btnResend;
        this.etInvitefriendOtp = etInvitefriendOtp;
        this.pinLayout = pinLayout;
        this.codeText = codeText;
        this.tvResend = tvResend;
        this.copyButton = btnResend;
        this.hintText = tvResend;
        this.tvResendTimer = tvResendTimer;
    }

    public abstract void setViewModel(InviteFriendsViewModel viewModel);

    /** The OTP field under the name the SMS code reader (FragmentCallbackAdapter) writes to. */
    public OtpEditText getCodeInput() { return etInvitefriendOtp; }
}
