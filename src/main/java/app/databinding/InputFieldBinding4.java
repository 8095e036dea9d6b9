/*
 * Holds a back button, a text edit with its input layout, a text view and a submit button as final
 * fields, and the constructor stores them as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding4 extends ViewDataBinding {

public final ImageButton backButton;
public final TextInputEditText inputEdit;
public final TextInputLayout inputLayout;
public final TextView errorText ;
/** The submit button the PRN screen's field watcher enables (IntlPaymentEnterPRNFragment). */
public final Button submitButton;

public InputFieldBinding4(Object bindingComponent, View rootView,
                            ImageButton ib,
                            TextInputEditText edt,
                            TextInputLayout inputLayout,
                            TextView title, Button submitButton) {
    super(rootView, 0, bindingComponent);
    // Parameters are matched by position, not name: ib becomes backButton and, below, title
    // becomes errorText.
    this.backButton = ib;
    this.inputEdit = edt;
    this.inputLayout = inputLayout;
    this.errorText = title;
    this.submitButton = submitButton;
}

}
