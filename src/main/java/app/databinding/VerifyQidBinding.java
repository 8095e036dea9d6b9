/*
 * Abstract binding for a QID verification layout holding two AppCompatButtons and a status text.
 * The getters expose the same views under other names: accept for the verify button, reject for
 * the resend button, and QID text for the status text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyQidBinding extends ViewDataBinding  {

    public final AppCompatButton verifyButton;

    public final AppCompatButton resendButton;

    public final TextView statusText;

    public VerifyQidBinding(Object _bindingComponent, View _root, AppCompatButton verifyButton, AppCompatButton resendButton, TextView statusText) {
        super( _root, 0,  _bindingComponent);
        this.verifyButton = verifyButton;
        this.resendButton = resendButton;
        this.statusText = statusText;
    }

    // The names the screens use for these views.
    public AppCompatButton getBtnAccept() {
        return verifyButton;
    }
    /**
     * Reject returns the resend button; there is no separate reject field.
     */
    public AppCompatButton getBtnReject() {
        return resendButton;
    }
    public TextView getQidText() {
        // Returns the status text view as the QID text.
        return statusText;
    }
}
