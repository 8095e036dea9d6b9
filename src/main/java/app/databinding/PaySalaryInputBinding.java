/*
 * Holds an input screen's floating action button, text input and title, with a view-model field
 * that subclasses are given through the abstract setViewModel. The two accessors return the same
 * fab and input objects that the fields hold.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

public abstract class PaySalaryInputBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fab;
    public final TextInputEditText input;
    public final TextView titleText;

    /**
     * Null after construction, since the constructor leaves it unset.
     */
    public PaySalaryViewModel viewModel;

    public PaySalaryInputBinding(Object obj, View root,
            FloatingActionButton fab,
            TextInputEditText input,
            TextView titleText) {
        super(root, 1, obj);
        this.fab = fab;
        this.input = input;
        this.titleText = titleText;
    }

    public abstract void setViewModel(PaySalaryViewModel viewModel);

    // The names the screens use for these views.
    public FloatingActionButton getBtnNext() {
        return fab;
    }
    public TextInputEditText getEtRemarks() {
        return input;
    }
}
