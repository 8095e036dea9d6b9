package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import qa.ooredoo.omm.ui.util.QidEditText;

/**
 * The binding of the pay-salary worker identity step (fragment_pay_salary_qid), written from the
 * screen (PaySalaryQidFragment, PaySalaryQidValidationHandler) and from its one implementation,
 * WorkerIdentityBinding, which passes the views in this order and binds the ID texts to the view model.
 * The getters give the names the screen uses for the two ID inputs and the next button.
 */
public abstract class PaySalaryQidBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton nextButton;
    public final EditText idNumberInput;
    public final QidEditText qidInput;
    public final Group idErrorGroup;
    public final ImageView checkIcon;
    public final TextInputLayout passportInputLayout;
    public final TextView documentIdError;
    public final TextView keyText;
    public final TextView subtitleText;
    public final TextView selectedLabel;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView errorText;

    public qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel;

    public abstract void setViewModel(qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel);

    public PaySalaryQidBinding(Object _bindingComponent, View _root,
            FloatingActionButton nextButton,
            EditText idNumberInput,
            QidEditText qidInput,
            Group idErrorGroup,
            ImageView checkIcon,
            TextInputLayout passportInputLayout,
            TextView documentIdError,
            TextView keyText,
            TextView subtitleText,
            TextView selectedLabel,
            TextView descriptionText,
            TextView titleText,
            TextView errorText) {
        super(_root, 2, _bindingComponent);
        this.nextButton = nextButton;
        this.idNumberInput = idNumberInput;
        this.qidInput = qidInput;
        this.idErrorGroup = idErrorGroup;
        this.checkIcon = checkIcon;
        this.passportInputLayout = passportInputLayout;
        this.documentIdError = documentIdError;
        this.keyText = keyText;
        this.subtitleText = subtitleText;
        this.selectedLabel = selectedLabel;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.errorText = errorText;
    }

    public QidEditText getEtEnterQid() { return qidInput; }
    public EditText getEtEnterPassport() { return idNumberInput; }
    public FloatingActionButton getBtnNext() { return nextButton; }
}
