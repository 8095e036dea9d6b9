/*
 * Holds the views of a wallet OTP screen and the WalletViewModel bound to it, and exposes them
 * through getters under the names the screens use. Each getter returns the same object as its
 * field, so either way reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.util.OtpEditText;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public abstract class OtpWalletBinding extends ViewDataBinding {

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    public final OtpEditText otpInput;

    /**
     * Typed here as a plain TextView, where the merchant OTP binding uses a TextInputLayout.
     */
    public final TextView inputLayout;

    public final TextView messageText;

    public final TextView timerText;

    public final TextView hintText;

    /**
     * Null after construction, because setViewModel is abstract and the constructor does not set
     * this field.
     */
    public WalletViewModel viewModel;

    public OtpWalletBinding(Object obj, View view, FloatingActionButton primaryButton, FloatingActionButton secondaryButton, OtpEditText otpInput, TextView inputLayout, TextView messageText, TextView timerText, TextView hintText) {
        super(view, 1, obj);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.otpInput = otpInput;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.timerText = timerText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(WalletViewModel walletViewModel);

    /** The view model under the name the OTP field's watcher (ItemClickListener kind 20) reads. */
    public WalletViewModel getMViewModel() {
        return viewModel;
    }

    // The names the screens use for these views.
    public TextView getTvResendTimer() {
        // Note the pairing: getTvResendTimer returns timerText, but getTvResend returns hintText
        // rather than messageText.
        return timerText;
    }
    public FloatingActionButton getBtnResend() {
        return secondaryButton;
    }
    public TextView getTvResend() {
        return hintText;
    }
    public OtpEditText getOtpView() {
        return otpInput;
    }
    public FloatingActionButton getBtnNext() {
        return primaryButton;
    }
}
