package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

/**
 * The binding of one recurring payment's details (fragment_recurring_payments_detail), written from
 * its screen (RecurringPaymentDetailsFragment): the list of the next payment dates, and the view
 * model the layout's texts and buttons are bound to.
 */
public abstract class RecurringPaymentBindingBase extends androidx.databinding.ViewDataBinding {

    public final RecyclerView rvNextPaymentDates;

    public RecurringPaymentsViewModel viewModel;

    public RecurringPaymentBindingBase(Object _bindingComponent, View _root, RecyclerView rvNextPaymentDates) {
        super(_root, 1, _bindingComponent);
        this.rvNextPaymentDates = rvNextPaymentDates;
    }

    public abstract void setViewModel(RecurringPaymentsViewModel viewModel);
}
