package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

/**
 * Holds the views of an international send-money form. Each input except country has a matching
 * TextInputLayout, plus a back button, a flag image and a country label.
 */
public abstract class SendMoneyFormBinding3 extends ViewDataBinding {

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final TextInputEditText cityInput;

    public final TextInputLayout cityLayout;
    public final TextInputEditText countryInput;
    public final TextView countryLabel;

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ImageButton backButton;
    public final ImageView flagImage;

    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;

    public final TextInputEditText postcodeInput;
    public final TextInputLayout postcodeLayout;
    /**
     * Not assigned by this constructor, so it is null until set.
     */
    public SendMoneyInternationalViewModel3 viewModel;

    /**
     * Parameter order differs from field order: back button, seven inputs from name to country,
     * flag image, six layouts, then the country label. Swapping two arguments of the same type
     * compiles but binds the wrong view.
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

        this.backButton = backButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;

        this.addressInput = addressInput;

        this.cityInput = cityInput;


        this.postcodeInput = postcodeInput;

        this.countryInput = countryInput;


        this.flagImage = flagImage;


        this.nameLayout = nameLayout;

        this.phoneLayout = phoneLayout;

        this.emailLayout = emailLayout;

        this.addressLayout = addressLayout;

        this.cityLayout = cityLayout;

        this.postcodeLayout = postcodeLayout;


        this.countryLabel = countryLabel;

    }

    /**
     * This class only declares the hook; implementations decide how the view model reaches the
     * views.
     */
    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);
}
