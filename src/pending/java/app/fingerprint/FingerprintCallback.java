/*
 * Relays platform fingerprint callbacks to the ExecutionMode held as the callback of the
 * IncludedLayouts target of the shared AuthenticationBridge. Errors and successes go straight to
 * that ExecutionMode. Failures and help messages are posted to LiveData on the
 * CheckCredentialHandler reached through its handler reference, and are dropped once that
 * reference no longer yields a handler.
 */
package app.fingerprint;

import app.auth.AuthenticationBridge;
import app.dispatch.IncludedLayouts;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.MutableLiveData;

import app.biometric.ExecutionMode;
import app.biometric.LoginLazyInit;
import app.biometric.ExecuteCallback;
import app.biometric.CheckCredentialHandler;

import app.crypto.DismissClickAction;

import java.lang.ref.Reference;

public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    public final AuthenticationBridge binding;

    public FingerprintCallback(AuthenticationBridge authenticationBridge) {
        this.binding = authenticationBridge;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ((ExecutionMode) ((IncludedLayouts) this.binding.target).callback).onError(i, charSequence);
    }

    @Override
    public final void onAuthenticationFailed() {
        // A failure is posted only while the handler exists and its prompt is showing; otherwise
        // it is ignored.
        Reference reference = ((ExecuteCallback) (ExecutionMode) ((IncludedLayouts) this.binding.target).callback).handlerReference;
        if (reference.get() != null && ((CheckCredentialHandler) reference.get()).promptShowing) {
            CheckCredentialHandler checkCredentialHandler = (CheckCredentialHandler) reference.get();
            // The MutableLiveData holder is created on first use.
            if (checkCredentialHandler.authenticationFailed == null) {
                checkCredentialHandler.authenticationFailed = new MutableLiveData();
            }
            // TRUE is posted on every failure, so an observer is told about each failed attempt.
            CheckCredentialHandler.updateValue(checkCredentialHandler.authenticationFailed, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        // Unlike a failure, a help message is posted even when the prompt is not showing.
        Reference reference = ((ExecuteCallback) (ExecutionMode) ((IncludedLayouts) this.binding.target).callback).handlerReference;
        if (reference.get() != null) {
            CheckCredentialHandler checkCredentialHandler = (CheckCredentialHandler) reference.get();
            if (checkCredentialHandler.helpMessage == null) {
                checkCredentialHandler.helpMessage = new MutableLiveData();
            }
            CheckCredentialHandler.updateValue(checkCredentialHandler.helpMessage, charSequence);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        LoginLazyInit loginLazyInit;
        // The result's crypto object is unwrapped to a CryptoWrapper first, so a null or empty
        // crypto object becomes null here.
        CryptoWrapper cryptoHolder = FingerprintHelper.toCryptoHolder(FingerprintHelper.getCryptoObject(authenticationResult));
        AuthenticationBridge authenticationBridge = this.binding;
        // Throws NullPointerException at once if the bridge is null.
        authenticationBridge.getClass();
        DismissClickAction dismissClickAction = null;
        // Without a crypto primitive the success is still reported, with a null action.
        if (cryptoHolder == null) {
            loginLazyInit = new LoginLazyInit(dismissClickAction, 2);
        } else if (cryptoHolder.cipher != null) {
            loginLazyInit = new LoginLazyInit(new DismissClickAction(cryptoHolder.cipher), 2);
        } else if (cryptoHolder.signature != null) {
            loginLazyInit = new LoginLazyInit(new DismissClickAction(cryptoHolder.signature), 2);
        } else if (cryptoHolder.mac != null) {
            loginLazyInit = new LoginLazyInit(new DismissClickAction(cryptoHolder.mac), 2);
        } else {
            loginLazyInit = new LoginLazyInit(dismissClickAction, 2);
        }
        ((ExecutionMode) ((IncludedLayouts) authenticationBridge.target).callback).onSuccess(loginLazyInit);
    }
}
