/*
 * Holds a toolbar and its title text for the recurring-payments screen, plus a
 * RecurringPaymentsViewModel whose setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

public abstract class RecurringPaymentsToolbarBinding2 extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView titleText;

    public RecurringPaymentsViewModel viewModel;

    /**
     * Parameter order differs from the other bindings here: the view comes first, the title text
     * before the toolbar, and the binding component last.
     */
    public RecurringPaymentsToolbarBinding2(View view, TextView textView, Toolbar toolbar, Object obj) {
        super(view, 1, obj);
        this.toolbar = toolbar;
        this.titleText = textView;
    }

    public abstract void setViewModel(RecurringPaymentsViewModel recurringPaymentsViewModel);
}
