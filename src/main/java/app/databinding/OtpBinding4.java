/*
 * Abstract binding for an OTP entry screen with two buttons, the code input, its layout and three
 * text views. The constructor stores each view and also exposes the views under the names other
 * screens read, so several fields point at the same view objects. The view model lives in
 * mViewModel, which subclasses set through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.OtpEditText;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

public abstract class OtpBinding4 extends ViewDataBinding {

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    public final OtpEditText otpInput;

    public final TextInputLayout otpLayout;

    public final TextView timerText;

    public final TextView errorText;

    public final TextView hintText;

    /** The same views under the names the card OTP screen reads (their layout ids). */
    public final FloatingActionButton btnNext;
    public final FloatingActionButton btnResend;
    public final TextView tvResend;
    public final TextView tvResendTimer;
    public final TextView descriptionView;
    // The next button under the name the merged input watcher (ui/payments/InputWatcher) reads.
    public final FloatingActionButton nextButton;

    /**
     * Separate from mViewModel: getViewModel does not return it, and nothing here assigns it.
     */
    public VirtualCardViewModel virtualCard;

    @SuppressWarnings("all")
    public OtpBinding4(Object bindingComponent, View view,
                       FloatingActionButton primaryButton,
                       FloatingActionButton secondaryButton, OtpEditText otpInput,
                       TextInputLayout otpLayout, TextView timerText,
                       TextView errorText, TextView hintText) {
        // Reserves one local field slot for an observable.
        super(view, 1, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.timerText = timerText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.btnNext = primaryButton;
        this.btnResend = secondaryButton;
        // tvResend is the errorText view and tvResendTimer is the hintText view, while
        // descriptionView is timerText, so code that reads tvResendTimer gets the hint view.
        this.tvResend = errorText;
        this.tvResendTimer = hintText;
        this.descriptionView = timerText;
        this.nextButton = primaryButton;
    }

    /** Set by the made class's setViewModel. */
    protected VirtualCardViewModel mViewModel;

    public VirtualCardViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(VirtualCardViewModel viewModel);

}
