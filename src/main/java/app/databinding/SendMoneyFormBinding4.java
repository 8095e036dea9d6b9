/*
 * Abstract holder of the international send-money form's views: a back button, twelve text fields
 * and eight input layouts kept as final fields, plus the bound view model. Three extra layout
 * fields alias slots already passed in, and two getters return existing fields under other names,
 * so one object serves code that knows the views by different names. setViewModel is abstract, and
 * getViewModel only returns mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class SendMoneyFormBinding4 extends ViewDataBinding {

    public final ImageButton backButton;
    public final TextInputEditText nameField;
    public final TextInputEditText phoneField;
    public final TextInputEditText amountField;
    public final TextInputEditText emailField;
    public final TextInputEditText addressField;
    public final TextInputEditText cityField;
    public final TextInputEditText countryField;
    public final TextInputEditText postcodeField;
    public final TextInputEditText noteField;
    public final TextInputEditText referenceField;
    public final TextInputEditText purposeField;
    public final TextInputLayout nameLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout amountLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout noteLayout;
    /**
     * Three of the layouts under their layout ids' names (til_father_name, til_grandfather_name,
     * til_place_of_birth: the slots SendMoneyFormOwner passes as amount, email and country layout).
     */
    public final TextInputLayout tilFatherName;
    public final TextInputLayout tilGrandfatherName;
    public final TextInputLayout tilPlaceOfBirth;
    /**
     * Null until something assigns it; getViewModel does not go through setViewModel.
     */
    public SendMoneyInternationalViewModel3 mViewModel;

    public SendMoneyFormBinding4(Object bindingComponent, View root,
            ImageButton backButton, TextInputEditText nameField, TextInputEditText phoneField,
            TextInputEditText amountField, TextInputEditText emailField,
            TextInputEditText addressField, TextInputEditText cityField,
            TextInputEditText countryField, TextInputEditText postcodeField,
            TextInputEditText noteField, TextInputEditText referenceField,
            TextInputEditText purposeField, TextInputLayout nameLayout,
            TextInputLayout phoneLayout, TextInputLayout amountLayout,
            TextInputLayout emailLayout, TextInputLayout addressLayout,
            TextInputLayout cityLayout, TextInputLayout countryLayout,
            TextInputLayout noteLayout) {
        super(root, 16, bindingComponent);
        this.backButton = backButton;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.amountField = amountField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.countryField = countryField;
        this.postcodeField = postcodeField;
        this.noteField = noteField;
        this.referenceField = referenceField;
        this.purposeField = purposeField;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.amountLayout = amountLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.countryLayout = countryLayout;
        this.noteLayout = noteLayout;
        // These are aliases, not new views: tilFatherName is the same object as amountLayout,
        // tilGrandfatherName as emailLayout and tilPlaceOfBirth as countryLayout, so a change
        // through one is seen through the other.
        this.tilFatherName = amountLayout;
        this.tilGrandfatherName = emailLayout;
        this.tilPlaceOfBirth = countryLayout;
    }

    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);

    /**
     * The mobile number and QID fields under the names the AML cash sender form reads them by (the
     * slots SendMoneyFormOwner gives as mobileNumberInput and qidInput).
     */
    public TextInputEditText getEtMobileNumber() {
        // Returns the view passed as addressField, so the field read as the mobile number is
        // whatever the owner put in that constructor slot.
        return addressField;
    }

    public TextInputEditText getEtQid() {
        // Likewise, the QID field is the view passed as referenceField.
        return referenceField;
    }

    /** The view model set on it (the AML sender form sets it as a property). */
    public SendMoneyInternationalViewModel3 getViewModel() {
        return mViewModel;
    }
}
