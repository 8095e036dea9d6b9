/*
 * Holds a submit button, an input field with its layout and a helper text, exposes the field and
 * button again under a second pair of names, and leaves setViewModel abstract for a concrete
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointBinding9 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fabSubmit;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView helperText;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public UrbanPointViewModel viewModel;

    /** The number field and the next button under the names the mobile-number screen reads. */
    public final TextInputEditText etEnterMsisdn;
    public final FloatingActionButton btnNext;

    public UrbanPointBinding9(Object bindingComponent, View root, FloatingActionButton fabSubmit,
                                 TextInputEditText inputField, TextInputLayout inputLayout,
                                 TextView helperText) {
        super(root, 0, bindingComponent);
        this.fabSubmit = fabSubmit;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
        // Both aliases point at the same objects as inputField and fabSubmit, so a listener or
        // text set through either name reaches one view.
        this.etEnterMsisdn = inputField;
        this.btnNext = fabSubmit;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);

}
