/*
 * Exposes the views of a send-money form (inputs and layouts for occupation, date of birth, mobile
 * number, nationality and place of birth, receiver name and relationship inputs, a next button, a
 * self check image and a title) with a public SendMoneyInternationalViewModel3 field filled
 * through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class SendMoneyFormBinding3 extends ViewDataBinding {

    public final TextInputEditText nationalityInput;

    public final TextInputLayout nationalityLayout;

    public final TextInputEditText placeOfBirthInput;

    public final TextInputLayout placeOfBirthLayout;
    public final TextInputEditText relationshipInput;
    public final TextView titleText;

    public final TextInputEditText mobileNumberInput;
    public final TextInputLayout mobileNumberLayout;
    public final ImageButton nextButton;
    public final ImageView selfCheckbox;

    public final TextInputEditText occupationInput;
    public final TextInputLayout occupationLayout;
    public final TextInputEditText dateOfBirthInput;
    public final TextInputLayout dateOfBirthLayout;

    public final TextInputEditText receiverNameInput;
    public final TextInputLayout relationshipLayout;
    /**
     * The constructor leaves this null.
     */
    public SendMoneyInternationalViewModel3 viewModel;

    /**
     * Arguments bind by position, not by their names: backButton becomes nextButton, nameInput
     * occupationInput, phoneInput dateOfBirthInput, emailInput mobileNumberInput, addressInput
     * nationalityInput, cityInput placeOfBirthInput, postcodeInput receiverNameInput, countryInput
     * relationshipInput, flagImage selfCheckbox and countryLabel titleText.
     */
    public SendMoneyFormBinding3(Object bindingComponent, View root, ImageButton backButton, TextInputEditText nameInput, TextInputEditText phoneInput,
                                 TextInputEditText emailInput, TextInputEditText addressInput, TextInputEditText cityInput,
                                 TextInputEditText postcodeInput,
                                 TextInputEditText countryInput,
                                 ImageView flagImage, TextInputLayout nameLayout,
                                 TextInputLayout phoneLayout,
                                 TextInputLayout emailLayout,
                                 TextInputLayout addressLayout,
                                 TextInputLayout cityLayout,
                                 TextInputLayout postcodeLayout,
                                 TextView countryLabel) {
        super(root, 14, bindingComponent);

        this.nextButton = backButton;
        this.occupationInput = nameInput;
        this.dateOfBirthInput = phoneInput;
        this.mobileNumberInput = emailInput;

        this.nationalityInput = addressInput;

        this.placeOfBirthInput = cityInput;


        this.receiverNameInput = postcodeInput;

        this.relationshipInput = countryInput;


        this.selfCheckbox = flagImage;


        // Layouts follow the same shift; postcodeLayout fills relationshipLayout, and
        // receiverNameInput has no layout field.
        this.occupationLayout = nameLayout;

        this.dateOfBirthLayout = phoneLayout;

        this.mobileNumberLayout = emailLayout;

        this.nationalityLayout = addressLayout;

        this.placeOfBirthLayout = cityLayout;

        this.relationshipLayout = postcodeLayout;


        this.titleText = countryLabel;

    }

    /**
     * Concrete bindings implement this; this class never calls it.
     */
    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);
}
