package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

/**
 * Holds the views of an eKYC form. Each of the nine text inputs has a TextInputLayout, and there
 * is also a submit button, a consent checkbox, and error and helper texts.
 */
public abstract class EkycFormBinding extends ViewDataBinding {

    public final TextInputEditText addressInput;
    public final TextInputEditText birthDateInput;
    public final TextInputLayout addressLayout;
    public final TextInputLayout birthDateLayout;
    public final CheckBox consentCheckBox;
    public final TextView errorText;
    public final TextInputEditText expiryDateInput;
    public final TextInputLayout expiryDateLayout;
    public final TextView helperText;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText idNumberInput;
    public final TextInputLayout idNumberLayout;
    public final TextInputEditText incomeInput;
    public final TextInputLayout incomeLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText nationalityInput;
    public final TextInputLayout nationalityLayout;
    public final TextInputEditText occupationInput;
    public final TextInputLayout occupationLayout;
    public final MaterialButton submitButton;
    /**
     * Not assigned by this constructor, so it stays null until set.
     */
    public EkycFormViewModel viewModel;

    /**
     * Parameter order is submit button, checkbox, the nine inputs, the nine layouts in the same
     * sequence, then error and helper text. Swapping two arguments of the same type compiles but
     * binds the wrong view.
     */
    public EkycFormBinding(Object bindingComponent, View root, MaterialButton submitButton, CheckBox consentCheckBox, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText idNumberInput, TextInputEditText nationalityInput, TextInputEditText birthDateInput, TextInputEditText expiryDateInput, TextInputEditText addressInput, TextInputEditText occupationInput, TextInputEditText incomeInput, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout idNumberLayout, TextInputLayout nationalityLayout, TextInputLayout birthDateLayout, TextInputLayout expiryDateLayout, TextInputLayout addressLayout, TextInputLayout occupationLayout, TextInputLayout incomeLayout, TextView errorText, TextView helperText) {
        super(root, 20, bindingComponent);

        this.submitButton = submitButton;
        this.consentCheckBox = consentCheckBox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.idNumberInput = idNumberInput;
        this.nationalityInput = nationalityInput;
        this.birthDateInput = birthDateInput;
        this.expiryDateInput = expiryDateInput;
        this.addressInput = addressInput;
        this.occupationInput = occupationInput;
        this.incomeInput = incomeInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.idNumberLayout = idNumberLayout;
        this.nationalityLayout = nationalityLayout;
        this.birthDateLayout = birthDateLayout;
        this.expiryDateLayout = expiryDateLayout;
        this.addressLayout = addressLayout;
        this.occupationLayout = occupationLayout;
        this.incomeLayout = incomeLayout;
        this.errorText = errorText;
        this.helperText = helperText;

    }

    /**
     * Only declared here; binding the view model to the views is left to implementations.
     */
    public abstract void setViewModel(EkycFormViewModel viewModel);
}
