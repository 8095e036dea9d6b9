package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

/**
 * The binding of the recurring-payments screen's frame (activity_recurring_payments), written from
 * the screen (RecurringPaymentsActivity) and from its one implementation, AppBarFragmentBinding,
 * which passes the root, the title and the toolbar, then the binding component, and binds the
 * title to the view model's update result.
 */
public abstract class RecurringPaymentsToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final Toolbar toolbar;

    public RecurringPaymentsViewModel viewModel;

    public RecurringPaymentsToolbarBinding(View _root, TextView titleText, Toolbar toolbar,
            Object _bindingComponent) {
        super(_root, 1, _bindingComponent);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RecurringPaymentsViewModel viewModel);
}
