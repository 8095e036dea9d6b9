/*
 * Gathers the sender form's views (its next button, each field's input and layout, and the plan
 * label) and passes them all to SendMoneyInternationalBinding3's constructor in one fixed order.
 * After that call it stores each view in this class's own fields. It then points several alias
 * fields at the same views, so listeners and observers can read them by the names they use, and
 * sets the inherited msisdn field. The view model is not held here; setViewModel stays abstract
 * for the concrete binding to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * The views of the sender-information form (SenderInfoFormBinding binds them): the next button,
 * each field's input and its layout, and the plan label; the view model it shows is set through
 * setViewModel. It is the bank sender form's SendMoneyInternationalBinding3 (the type AmlIrBankSenderFragment
 * binds), so its views are also that binding's positional ones.
 */
public abstract class BaseSenderInfoFormBinding extends SendMoneyInternationalBinding3 {
    public final ImageButton btnNext;
    public final TextInputEditText etOccupation;
    public final TextInputEditText etDob;
    public final TextInputEditText etFatherName;
    public final TextInputEditText etGrandfatherName;
    public final TextInputEditText etMsisdn;
    public final TextInputEditText etPlaceOfBirth;
    public final TextInputEditText etPrevOccupation;
    public final TextInputEditText etGeneralPurpose;
    public final TextInputEditText etRemitPurpose;
    /**
     * An EnterAmountEditText rather than a TextInputEditText; sendAmountInput aliases this same
     * object.
     */
    public final EnterAmountEditText etAmount;
    public final TextInputEditText etSourceOfFunds;
    public final TextInputLayout tilOccupation;
    public final TextInputLayout tilDob;
    public final TextInputLayout tilFatherName;
    public final TextInputLayout tilGrandfatherName;
    public final TextInputLayout tilMsisdn;
    public final TextInputLayout tilPlaceOfBirth;
    public final TextInputLayout tilPrevOccupation;
    public final TextInputLayout tilGeneralPurpose;
    public final TextInputLayout tilRemitPurpose;
    public final TextInputLayout tilAmount;
    public final TextInputLayout tilSourceOfFunds;
    /**
     * The plan label; its TextView is handed to the parent as the last constructor argument.
     */
    public final TextView tvLabel;
    /**
     * The fields the form's two-way listeners read under their own names: LiveDataUpdater's first
     * and second (father name, place of birth), ValueChangeCallback's (grandfather name, amount).
     */
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText sourceWalletInput;
    public final EnterAmountEditText sendAmountInput;
    /** The msisdn and plan (amount) layouts under the names AmlIrBankSenderObserver reads. */
    public final TextInputLayout tilSenderMsisdn;
    public final TextInputLayout tilSendMoneyPlan;

    public BaseSenderInfoFormBinding(Object bindingComponent, View root, ImageButton btnNext,
            TextInputEditText etOccupation, TextInputEditText etDob, TextInputEditText etFatherName,
            TextInputEditText etGrandfatherName, TextInputEditText etMsisdn, TextInputEditText etPlaceOfBirth,
            TextInputEditText etPrevOccupation, TextInputEditText etGeneralPurpose, TextInputEditText etRemitPurpose,
            EnterAmountEditText etAmount, TextInputEditText etSourceOfFunds, TextInputLayout tilOccupation,
            TextInputLayout tilDob, TextInputLayout tilFatherName, TextInputLayout tilGrandfatherName,
            TextInputLayout tilMsisdn, TextInputLayout tilPlaceOfBirth, TextInputLayout tilPrevOccupation,
            TextInputLayout tilGeneralPurpose, TextInputLayout tilRemitPurpose, TextInputLayout tilAmount,
            TextInputLayout tilSourceOfFunds, TextView tvLabel) {
        // Hands every view up in the same order as this constructor's parameters. Java requires
        // this call first, and with so many same-typed fields a swapped pair would compile yet
        // give the parent the wrong widgets.
        super(bindingComponent, root, btnNext, etOccupation, etDob, etFatherName, etGrandfatherName, etMsisdn,
                etPlaceOfBirth, etPrevOccupation, etGeneralPurpose, etRemitPurpose, etAmount, etSourceOfFunds,
                tilOccupation, tilDob, tilFatherName, tilGrandfatherName, tilMsisdn, tilPlaceOfBirth, tilPrevOccupation,
                tilGeneralPurpose, tilRemitPurpose, tilAmount, tilSourceOfFunds, tvLabel);
        // This class then keeps its own reference to each view, so its fields and the parent's
        // constructor arguments are the same objects.
        this.btnNext = btnNext;
        this.etOccupation = etOccupation;
        this.etDob = etDob;
        this.etFatherName = etFatherName;
        this.etGrandfatherName = etGrandfatherName;
        this.etMsisdn = etMsisdn;
        this.etPlaceOfBirth = etPlaceOfBirth;
        this.etPrevOccupation = etPrevOccupation;
        this.etGeneralPurpose = etGeneralPurpose;
        this.etRemitPurpose = etRemitPurpose;
        this.etAmount = etAmount;
        this.etSourceOfFunds = etSourceOfFunds;
        this.tilOccupation = tilOccupation;
        this.tilDob = tilDob;
        this.tilFatherName = tilFatherName;
        this.tilGrandfatherName = tilGrandfatherName;
        this.tilMsisdn = tilMsisdn;
        this.tilPlaceOfBirth = tilPlaceOfBirth;
        this.tilPrevOccupation = tilPrevOccupation;
        this.tilGeneralPurpose = tilGeneralPurpose;
        this.tilRemitPurpose = tilRemitPurpose;
        this.tilAmount = tilAmount;
        this.tilSourceOfFunds = tilSourceOfFunds;
        this.tvLabel = tvLabel;
        // Alias fields take no new views: each is one of the arguments already stored above, so a
        // text or error set through an alias shows on the primary field.
        this.firstField = etFatherName;
        this.secondField = etPlaceOfBirth;
        this.sourceWalletInput = etGrandfatherName;
        this.sendAmountInput = etAmount;
        this.tilSenderMsisdn = tilMsisdn;
        this.tilSendMoneyPlan = tilAmount;
        // etMobileNumber is not declared here, so it is an inherited, assignable field. Because it
        // is set after super returns, it ends up as the msisdn field whatever the parent
        // constructor left in it.
        this.etMobileNumber = etMsisdn;
    }

    @Override
    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);
}
