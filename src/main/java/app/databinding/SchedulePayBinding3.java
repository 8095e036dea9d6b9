/*
 * Abstract holder for the schedule-pay amount step: six views stored once as final fields, plus
 * mViewModel, which getViewModel returns. setViewModel is left to subclasses, and only they decide
 * whether it writes mViewModel; until something assigns it, getViewModel returns null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;

public abstract class SchedulePayBinding3 extends ViewDataBinding {

    public final FloatingActionButton submitButton;
    public final TextInputEditText amountField;
    public final TextInputLayout amountLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView errorView;
    /**
     * Public and non-final, so any code can replace it without going through setViewModel.
     */
    public SchedulePayViewModel mViewModel;

    public SchedulePayBinding3(Object bindingComponent, View root,
            FloatingActionButton submitButton, TextInputEditText amountField,
            TextInputLayout amountLayout, TextView titleView, TextView subtitleView,
            TextView errorView) {
        super(root, 1, bindingComponent);
        this.submitButton = submitButton;
        this.amountField = amountField;
        this.amountLayout = amountLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(SchedulePayViewModel viewModel);

    /** The bound view model (the number step reads and sets it as binding.viewModel). */
    public SchedulePayViewModel getViewModel() {
        return mViewModel;
    }
}
