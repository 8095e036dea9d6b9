/*
 * Holds the views of a single-input step, namely back and next buttons, an input field inside its
 * layout and three texts, together with a mutable PaySalaryViewModel reference whose setter each
 * concrete binding must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

public abstract class PaySalaryBinding3 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fabBack;
    public final FloatingActionButton fabNext;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView helperText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public PaySalaryViewModel viewModel;

    /**
     * Arguments are positional and follow this parameter order, not the field order; for example,
     * titleText comes before subtitleText, and helperText comes last.
     */
    public PaySalaryBinding3(Object bindingComponent, View root, FloatingActionButton fabBack,
                                FloatingActionButton fabNext, TextInputEditText inputField,
                                TextInputLayout inputLayout, TextView titleText, TextView subtitleText,
                                TextView helperText) {
        super(root, 1, bindingComponent);
        this.fabBack = fabBack;
        this.fabNext = fabNext;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
    }

    public abstract void setViewModel(PaySalaryViewModel viewModel);

}
