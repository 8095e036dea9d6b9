/*
 * Exposes the views of the Ekyc form (text inputs with their layouts, a consent check box, a
 * submit button, error and helper texts) and a slot for its EkycFormViewModel, whose setter
 * subclasses implement. The constructor stores each view once under a form name and then again
 * under an employment-review alias, so two sets of fields point at the same view objects. Writing
 * text or an error through an alias therefore changes the form field it shares a view with.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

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
    public final TextInputEditText sponsorAddressInput;
    public final TextInputLayout sponsorAddressLayout;
    /**
     * The employment review (EkycEmploymentDetailsBinding) names the nine inputs and layouts after
     * its fields, in the order of the parameters: employer category, job title, occupation, salary
     * range, security answer, security question, source of income, sponsor address (above), sponsor
     * name (FlowEmitter reads the job title and sponsor name as lastNameInput and incomeInput).
     */
    public final TextInputEditText employerCategoryInput, jobTitleInput, occupationInput, salaryRangeInput,
            securityAnswerInput, securityQuestionInput, sourceOfIncomeInput, sponsorNameInput;
    public final TextInputLayout employerCategoryLayout, jobTitleLayout, occupationLayout, salaryRangeLayout,
            securityAnswerLayout, securityQuestionLayout, sourceOfIncomeLayout, sponsorNameLayout;
    public final MaterialButton submitButton;
    /**
     * The constructor leaves this null, so it stays null until a model is supplied.
     */
    public EkycFormViewModel viewModel;

    /**
     * Parameters are matched by position, not by field name: the occupationInput and
     * occupationLayout arguments become sponsorAddressInput and sponsorAddressLayout, while the
     * fields named occupationInput and occupationLayout receive the idNumber views.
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
        // The occupation argument fills the sponsor address slot; no field named for occupation
        // gets this view.
        this.sponsorAddressInput = occupationInput;
        this.incomeInput = incomeInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.idNumberLayout = idNumberLayout;
        this.nationalityLayout = nationalityLayout;
        this.birthDateLayout = birthDateLayout;
        this.expiryDateLayout = expiryDateLayout;
        this.addressLayout = addressLayout;
        // Likewise for the layout, so an error set on sponsorAddressLayout appears under the view
        // passed as occupationLayout.
        this.sponsorAddressLayout = occupationLayout;
        this.incomeLayout = incomeLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        // From here each alias is bound to a view already stored above; for example
        // employerCategoryInput and firstNameInput are one object, so text set through one is read
        // back through the other.
        this.employerCategoryInput = firstNameInput;
        this.jobTitleInput = lastNameInput;
        this.occupationInput = idNumberInput;
        this.salaryRangeInput = nationalityInput;
        this.securityAnswerInput = birthDateInput;
        this.securityQuestionInput = expiryDateInput;
        this.sourceOfIncomeInput = addressInput;
        this.sponsorNameInput = incomeInput;
        this.employerCategoryLayout = firstNameLayout;
        this.jobTitleLayout = lastNameLayout;
        this.occupationLayout = idNumberLayout;
        this.salaryRangeLayout = nationalityLayout;
        this.securityAnswerLayout = birthDateLayout;
        this.securityQuestionLayout = expiryDateLayout;
        this.sourceOfIncomeLayout = addressLayout;
        this.sponsorNameLayout = incomeLayout;

    }

    /**
     * Abstract here; the concrete binding decides how the model is stored and when views are
     * rebound.
     */
    public abstract void setViewModel(EkycFormViewModel viewModel);
}
