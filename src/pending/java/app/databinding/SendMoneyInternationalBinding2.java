package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

/**
 * Holds the international transfer form views and a SendMoneyInternationalViewModel3. A concrete
 * subclass provides setViewModel.
 */
abstract public class SendMoneyInternationalBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageButton buttonBack;
    /**
     * Each of these eight inputs pairs with the layout field of the same suffix below, for example
     * inputBank with layoutBank.
     */
    public final TextInputEditText inputAmount;
    public final TextInputEditText inputRecipient;
    public final TextInputEditText inputPurpose;
    public final TextInputEditText inputReference;
    public final TextInputEditText inputNote;
    public final TextInputEditText inputCountry;
    public final TextInputEditText inputBank;
    public final TextInputEditText inputAccount;
    public final ImageView imageFlag;
    public final TextInputLayout layoutAmount;
    public final TextInputLayout layoutRecipient;
    public final TextInputLayout layoutPurpose;
    public final TextInputLayout layoutReference;
    public final TextInputLayout layoutNote;
    public final TextInputLayout layoutCountry;
    public final TextInputLayout layoutBank;
    public final TextInputLayout layoutAccount;
    public final TextView textError;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public SendMoneyInternationalViewModel3 mViewModel;
    /**
     * Nineteen positional arguments, eight of type TextInputEditText and eight of TextInputLayout.
     * Swapping two of the same type, such as inputBank and inputAccount, compiles and wires the
     * wrong view.
     */
    public SendMoneyInternationalBinding2(Object _bindingComponent, View _root, ImageButton buttonBack
        , TextInputEditText inputAmount
        , TextInputEditText inputRecipient
        , TextInputEditText inputPurpose
        , TextInputEditText inputReference
        , TextInputEditText inputNote
        , TextInputEditText inputCountry
        , TextInputEditText inputBank
        , TextInputEditText inputAccount
        , ImageView imageFlag
        , TextInputLayout layoutAmount
        , TextInputLayout layoutRecipient
        , TextInputLayout layoutPurpose
        , TextInputLayout layoutReference
        , TextInputLayout layoutNote
        , TextInputLayout layoutCountry
        , TextInputLayout layoutBank
        , TextInputLayout layoutAccount
        , TextView textError
) {
        // The superclass takes the root first and the binding component last.
        super(_root, 14, _bindingComponent);
        this.buttonBack = buttonBack;
        this.inputAmount = inputAmount;
        this.inputRecipient = inputRecipient;
        this.inputPurpose = inputPurpose;
        this.inputReference = inputReference;
        this.inputNote = inputNote;
        this.inputCountry = inputCountry;
        this.inputBank = inputBank;
        this.inputAccount = inputAccount;
        this.imageFlag = imageFlag;
        this.layoutAmount = layoutAmount;
        this.layoutRecipient = layoutRecipient;
        this.layoutPurpose = layoutPurpose;
        this.layoutReference = layoutReference;
        this.layoutNote = layoutNote;
        this.layoutCountry = layoutCountry;
        this.layoutBank = layoutBank;
        this.layoutAccount = layoutAccount;
        this.textError = textError;
    }
    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);

}
