/*
 * Holds the views of a text input with a close button, a layout wrapper and an error label. Two
 * extra fields expose the same input and button under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton closeButton;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final TextView errorText;

    // The Shahry bill screen's names for the number field and its pay button.
    public final TextInputEditText edtMobileNo;

    public final ImageButton btnBillPay;

    public InputFieldBinding(Object _bindingComponent, View _root, ImageButton closeButton, TextInputEditText inputField, TextInputLayout inputLayout, TextView tvError) {
        super(_root, 0, _bindingComponent);
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorText = tvError;
        // edtMobileNo and btnBillPay hold the same objects as inputField and closeButton, so
        // changes made through either name affect one view.
        this.edtMobileNo = inputField;
        this.btnBillPay = closeButton;
    }
}
