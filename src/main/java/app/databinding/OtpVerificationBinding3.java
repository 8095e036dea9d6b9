package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Abstract holder for the OTP verification views bound to an UrbanPointViewModel.
 */
public abstract class OtpVerificationBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView message;

    public final TextView otpFailMessage;

    public final OtpEditText pinView;

    public final NestedScrollView scrollView;

    public final TextView tvCountView;

    public final TextView tvOtpRetry;

    public final MaterialButton verify;

    /** The PIN field, submit button and countdown text under the names the voucher PIN screen reads. */
    public final OtpEditText otpInput;

    public final MaterialButton btnVoucherSubmit;

    public final TextView timerText;
    // The submit button under the name the merged input watcher (ui/payments/InputWatcher) reads.
    public final MaterialButton submitButton;

    /**
     * The texts the voucher PIN screen's binding (VoucherPinBinding) writes: the offer's name and
     * expiry (its constructor's tvOfferName and tvVoucherOfferExpiry) and the picked outlet's name
     * (on the outlet PIN instruction).
     */
    public final TextView offerNameText, expiryText, keyValueText;

    /**
     * Null until setViewModel is called.
     */
    public UrbanPointViewModel mViewModel;

    /**
     * Parameter order differs from field order, with verify first. Callers must follow the
     * parameter list, or same-typed TextViews are swapped silently.
     */
    public OtpVerificationBinding3(Object _bindingComponent, View _root, MaterialButton verify,
                                   OtpEditText pinView, NestedScrollView scrollView, TextView message,
                                   TextView otpFailMessage, TextView tvCountView, TextView tvOtpRetry) {
        super(_root, 2, _bindingComponent);
        this.verify = verify;
        this.pinView = pinView;
        this.scrollView = scrollView;
        this.message = message;
        this.otpFailMessage = otpFailMessage;
        this.tvCountView = tvCountView;
        this.tvOtpRetry = tvOtpRetry;
        this.otpInput = pinView;
        this.btnVoucherSubmit = verify;
        this.timerText = tvCountView;
        this.submitButton = verify;
        this.offerNameText = tvCountView;
        this.expiryText = tvOtpRetry;
        this.keyValueText = message;
    }

    public UrbanPointViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);

}
