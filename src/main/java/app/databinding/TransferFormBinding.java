/*
 * Abstract binding with four observable slots for a transfer form: two text inputs with their
 * TextInputLayouts, a clear button, and a SendMoneyInternationalViewModel3 field with an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class TransferFormBinding extends androidx.databinding.ViewDataBinding {
    public SendMoneyInternationalViewModel3 viewModel;
    /**
     * The first edit text and layout become inputField and inputLayout; the second pair becomes
     * amountField and amountLayout.
     */
    public TransferFormBinding(Object lock, View view, ImageButton imageButton, TextInputEditText textInputEditText, TextInputEditText amountEditText, TextInputLayout textInputLayout, TextInputLayout amountInputLayout) {
        super(view, 4, lock);
        this.clearButton = imageButton;
        this.inputField = textInputEditText;
        this.amountField = amountEditText;
        this.inputLayout = textInputLayout;
        this.amountLayout = amountInputLayout;
    }

    public final TextInputEditText amountField;
    public final TextInputEditText inputField;
    public final TextInputLayout amountLayout;
    public final TextInputLayout inputLayout;
    public final ImageButton clearButton;

    public abstract void setViewModel(SendMoneyInternationalViewModel3 sendMoneyInternationalViewModel3);
}
