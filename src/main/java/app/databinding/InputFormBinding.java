/*
 * Holds a text-input form's views: close button, input field with its layout, a label and a helper
 * text. Two extra fields give the input field and the close button second names, so screens can
 * reach the same views under either.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final TextInputEditText inputField;
    public final TextView labelText;
    public final TextView helperText;
    public final TextInputLayout inputLayout;
    // The account-id input and its submit button under the names of their ids
    // (edt_karwa_card_number, btn_submit_card_number), which the international account-id screen uses.
    public final TextInputEditText edtKarwaCardNumber;
    public final ImageButton btnSubmitCardNumber;
    public InputFormBinding(Object _bindingComponent, View _root,
          ImageButton closeButton, TextInputEditText inputField, TextView labelText, TextView helperText, TextInputLayout inputLayout) {
        super(_root, 0, _bindingComponent);
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.labelText = labelText;
        this.helperText = helperText;
        this.inputLayout = inputLayout;
        // These are plain reference copies: each alias field and its source are one view object,
        // so text set or listeners added through either name apply to the same view.
        this.edtKarwaCardNumber = inputField;
        this.btnSubmitCardNumber = closeButton;
    }

}
