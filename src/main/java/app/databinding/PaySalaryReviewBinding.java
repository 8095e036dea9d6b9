package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

/**
 * The binding of the pay-salary review screen (fragment_pay_salary_review), written from the screen
 * (PaySalaryReviewFragment) and from its one implementation, PaySalaryDetailsBinding, which passes the
 * views in this order and binds the worker, salary and schedule texts and groups to the view model it
 * keeps in selectedCurrencyCode. The getters give the names the screen uses for the action buttons and
 * the views it shows or hides.
 */
public abstract class PaySalaryReviewBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton btnAddWorker;
    public final MaterialButton btnPaySalary;
    public final Group groupUnregistered;
    public final Group groupUnregisteredInfo;
    public final Group groupAdded;
    public final Group groupSchedule;
    public final Group groupWorkerDetails;
    public final Group groupDetailsAction;
    public final Group groupWorkerInfo;
    public final Group groupRegistered;
    public final TextView tvAddWorkerHint;
    public final TextView tvWorkerName;
    public final TextView tvSalaryAmount;
    public final TextView tvRepeatEvery;
    public final TextView tvFullName;
    public final TextView tvMobileNumber;
    public final TextView tvSalaryDate;
    public final TextView tvNonRegisteredDesc;
    public final TextView tvIdNumber;
    public final TextView tvIdLabel;
    public final TextView tvTotalAmount;
    public final TextView tvEditAction;
    public final TextView tvNextSalaryDate;

    public PaySalaryReviewBinding(Object _bindingComponent, View _root,
            MaterialButton btnAddWorker,
            MaterialButton btnPaySalary,
            Group groupUnregistered,
            Group groupUnregisteredInfo,
            Group groupAdded,
            Group groupSchedule,
            Group groupWorkerDetails,
            Group groupDetailsAction,
            Group groupWorkerInfo,
            Group groupRegistered,
            TextView tvAddWorkerHint,
            TextView tvWorkerName,
            TextView tvSalaryAmount,
            TextView tvRepeatEvery,
            TextView tvFullName,
            TextView tvMobileNumber,
            TextView tvSalaryDate,
            TextView tvNonRegisteredDesc,
            TextView tvIdNumber,
            TextView tvIdLabel,
            TextView tvTotalAmount,
            TextView tvEditAction,
            TextView tvNextSalaryDate) {
        super(_root, 1, _bindingComponent);
        this.btnAddWorker = btnAddWorker;
        this.btnPaySalary = btnPaySalary;
        this.groupUnregistered = groupUnregistered;
        this.groupUnregisteredInfo = groupUnregisteredInfo;
        this.groupAdded = groupAdded;
        this.groupSchedule = groupSchedule;
        this.groupWorkerDetails = groupWorkerDetails;
        this.groupDetailsAction = groupDetailsAction;
        this.groupWorkerInfo = groupWorkerInfo;
        this.groupRegistered = groupRegistered;
        this.tvAddWorkerHint = tvAddWorkerHint;
        this.tvWorkerName = tvWorkerName;
        this.tvSalaryAmount = tvSalaryAmount;
        this.tvRepeatEvery = tvRepeatEvery;
        this.tvFullName = tvFullName;
        this.tvMobileNumber = tvMobileNumber;
        this.tvSalaryDate = tvSalaryDate;
        this.tvNonRegisteredDesc = tvNonRegisteredDesc;
        this.tvIdNumber = tvIdNumber;
        this.tvIdLabel = tvIdLabel;
        this.tvTotalAmount = tvTotalAmount;
        this.tvEditAction = tvEditAction;
        this.tvNextSalaryDate = tvNextSalaryDate;
    }

    public PaySalaryViewModel selectedCurrencyCode;

    public abstract void setViewModel(PaySalaryViewModel viewModel);

    public PaySalaryViewModel getViewModel() { return selectedCurrencyCode; }
    // The add flow shows btnAddWorker and tvAddWorkerHint (a worker not yet added: confirm adds him, and
    // his number and ID can still be changed); a worker's details show btnPaySalary and the details'
    // Edit/Add action (an added worker: delete, and change his salary).
    public MaterialButton getBtnPaySalaryConfirm() { return btnAddWorker; }
    public MaterialButton getBtnPaySalaryDelete() { return btnPaySalary; }
    public TextView getTvDomesticWorkerEdit() { return tvAddWorkerHint; }
    public TextView getTvSalaryDetailsEdit() { return tvEditAction; }
    public TextView getCvDateTitle() { return tvSalaryDate; }
    public TextView getCvDateDesc() { return tvNextSalaryDate; }
    public Group getCdVoiceWave() { return groupSchedule; }
}
