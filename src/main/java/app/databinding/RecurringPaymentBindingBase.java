package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

/**
 * The binding of one recurring payment's details (fragment_recurring_payments_detail), written from
 * its screen (RecurringPaymentDetailsFragment) and its implementation (RecurringPaymentBinding):
 * the three groups it shows or hides (amount, duration, international), the stop button, the list
 * of the next payment dates, the texts it fills, and the view model the layout is bound to.
 */
public abstract class RecurringPaymentBindingBase extends androidx.databinding.ViewDataBinding {

    public final Group group;
    public final Group group2;
    public final Group group3;
    public final MaterialButton deleteButton;
    public final RecyclerView rvNextPaymentDates;
    public final TextView amountText;
    public final TextView labelText;
    public final TextView scheduleText;
    public final TextView durationText;
    public final TextView cardText;
    public final TextView accountText;
    public final TextView valueText;

    public RecurringPaymentsViewModel viewModel;

    public RecurringPaymentBindingBase(Object _bindingComponent, View _root, Group group, Group group2, Group group3,
            MaterialButton deleteButton, RecyclerView rvNextPaymentDates, TextView amountText, TextView labelText,
            TextView scheduleText, TextView durationText, TextView cardText, TextView accountText,
            TextView valueText) {
        super(_root, 1, _bindingComponent);
        this.group = group;
        this.group2 = group2;
        this.group3 = group3;
        this.deleteButton = deleteButton;
        this.rvNextPaymentDates = rvNextPaymentDates;
        this.amountText = amountText;
        this.labelText = labelText;
        this.scheduleText = scheduleText;
        this.durationText = durationText;
        this.cardText = cardText;
        this.accountText = accountText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(RecurringPaymentsViewModel viewModel);
}
