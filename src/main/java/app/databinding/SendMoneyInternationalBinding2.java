/*
 * Holds the send-money-international form's views and its view model. The constructor's parameter
 * names do not match the fields, and each argument is stored by its position. The first button
 * goes to btnContinue, the nine inputs to the et fields, the image to ivSendToSelf, the nine
 * layouts to the til fields and the last text view to tvHeader. getViewModel returns whatever a
 * subclass's setViewModel left in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

abstract public class SendMoneyInternationalBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageButton btnContinue;
    public final TextInputEditText etOccupation;
    public final TextInputEditText etDateOfBirth;
    public final TextInputEditText etFatherName;
    public final TextInputEditText etGrandfatherName;
    public final TextInputEditText etMobileNumber;
    public final TextInputEditText etPlaceOfBirth;
    public final TextInputEditText etPreviousOccupation;
    public final TextInputEditText etRelationship;
    public final ImageView ivSendToSelf;
    public final TextInputLayout tilOccupation;
    public final TextInputLayout tilDateOfBirth;
    public final TextInputLayout tilFatherName;
    public final TextInputLayout tilGrandfatherName;
    public final TextInputLayout tilMobileNumber;
    public final TextInputLayout tilPlaceOfBirth;
    public final TextInputLayout tilPreviousOccupation;
    public final TextInputLayout tilRelationship;
    public final TextView tvHeader;
    /**
     * Null until a subclass's setViewModel stores a value.
     */
    public SendMoneyInternationalViewModel3 mViewModel;
    /**
     * Callers must pass views in the order of the field list, not by the parameter names. For
     * example, the fourth input, named inputReference, becomes etGrandfatherName, and layoutNote
     * becomes tilMobileNumber.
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
        super(_root, 14, _bindingComponent);
        // Here and below, each field takes the parameter at its position, whatever that
        // parameter's name.
        this.btnContinue = buttonBack;
        this.etOccupation = inputAmount;
        this.etDateOfBirth = inputRecipient;
        this.etFatherName = inputPurpose;
        this.etGrandfatherName = inputReference;
        this.etMobileNumber = inputNote;
        this.etPlaceOfBirth = inputCountry;
        this.etPreviousOccupation = inputBank;
        this.etRelationship = inputAccount;
        this.ivSendToSelf = imageFlag;
        this.tilOccupation = layoutAmount;
        this.tilDateOfBirth = layoutRecipient;
        this.tilFatherName = layoutPurpose;
        this.tilGrandfatherName = layoutReference;
        this.tilMobileNumber = layoutNote;
        this.tilPlaceOfBirth = layoutCountry;
        this.tilPreviousOccupation = layoutBank;
        this.tilRelationship = layoutAccount;
        // The last parameter, textError, ends up as tvHeader, the only TextView field.
        this.tvHeader = textError;
    }
    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);
    public SendMoneyInternationalViewModel3 getViewModel() {
        return mViewModel;
    }

}
