/*
 * Keeps the views of the pay-salary result screen as public final fields, so the screen and the
 * binding subclass read the same instances for the binding's whole life. The constructor takes
 * most of the views as arguments in a fixed order and looks up the two share views in the root
 * itself. The view model is held here, but only the abstract setViewModel takes a new one, and the
 * subclass decides how it is stored and bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

/**
 * The binding of the pay-salary result screen (fragment_pay_salary_submit_status), written from the
 * screen (PaySalaryStatusFragment) and from its one implementation, PaySalaryStatusBinding2, which
 * passes the views in this order and binds the payment's texts and groups to the view model.
 */
public abstract class PaySalaryStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each of these fields is assigned once in the constructor, in the order of its parameters.
     */
    public final View nonRegisteredView;
    public final Group scheduleGroup;
    public final Group statusDateGroup;
    public final Group paidGroup;
    public final Group nextPaymentGroup;
    public final Group registeredGroup;
    public final ImageView statusIcon;
    public final TextView transactionTimeText;
    public final TextView fullNameText;
    public final TextView nextSalaryDateText;
    public final TextView ooredooNumberText;
    public final TextView paySalaryLabelText;
    public final TextView statusText;
    public final TextView salaryAmountText;
    public final TextView salaryFeesText;
    public final TextView remarksText;
    public final TextView statusTitleText;
    public final TextView nonRegisteredStatusText;
    public final TextView repeatEveryText;
    public final TextView headerText;
    /** iv_btn_share and tv_share_lbl (the share button and its label), looked up in the root by their ids. */
    public final ImageView ivBtnShare;
    public final TextView tvShareLbl;

    /**
     * Protected, so code outside the package and its subclasses reaches it only through the getter
     * and setViewModel.
     */
    protected qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel;

    /** With the getter, the screen's `binding.viewModel = ...` goes through setViewModel, which schedules the pass. */
    public qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel getViewModel() {
        // Returns only what was last stored in the field, which is null until something assigns
        // it.
        return viewModel;
    }

    public abstract void setViewModel(qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel);

    /**
     * Many parameters share a type, such as the six Groups and the thirteen TextViews, so passing
     * two of them in swapped order still compiles but fills the wrong fields.
     */
    public PaySalaryStatusBinding(Object _bindingComponent, View _root,
            View nonRegisteredView,
            Group scheduleGroup,
            Group statusDateGroup,
            Group paidGroup,
            Group nextPaymentGroup,
            Group registeredGroup,
            ImageView statusIcon,
            TextView transactionTimeText,
            TextView fullNameText,
            TextView nextSalaryDateText,
            TextView ooredooNumberText,
            TextView paySalaryLabelText,
            TextView statusText,
            TextView salaryAmountText,
            TextView salaryFeesText,
            TextView remarksText,
            TextView statusTitleText,
            TextView nonRegisteredStatusText,
            TextView repeatEveryText,
            TextView headerText) {
        // The 1 is ViewDataBinding's local field count, the number of observable slots that
        // localFieldId in onFieldChange can index.
        super(_root, 1, _bindingComponent);
        this.nonRegisteredView = nonRegisteredView;
        this.scheduleGroup = scheduleGroup;
        this.statusDateGroup = statusDateGroup;
        this.paidGroup = paidGroup;
        this.nextPaymentGroup = nextPaymentGroup;
        this.registeredGroup = registeredGroup;
        this.statusIcon = statusIcon;
        this.transactionTimeText = transactionTimeText;
        this.fullNameText = fullNameText;
        this.nextSalaryDateText = nextSalaryDateText;
        this.ooredooNumberText = ooredooNumberText;
        this.paySalaryLabelText = paySalaryLabelText;
        this.statusText = statusText;
        this.salaryAmountText = salaryAmountText;
        this.salaryFeesText = salaryFeesText;
        this.remarksText = remarksText;
        this.statusTitleText = statusTitleText;
        this.nonRegisteredStatusText = nonRegisteredStatusText;
        this.repeatEveryText = repeatEveryText;
        this.headerText = headerText;
        // findViewById returns null when the inflated layout has no view with that id, and then
        // these two fields stay null.
        this.ivBtnShare = _root.findViewById(qa.ooredoo.omm.R.id.iv_btn_share);
        this.tvShareLbl = _root.findViewById(qa.ooredoo.omm.R.id.tv_share_lbl);
    }
}
