/*
 * Gives a schedule-pay screen fields for its list and title, subtitle and footer texts, plus a
 * protected SchedulePayViewModel that subclasses set through setViewModel. The constructor stores
 * the views and leaves viewModel null, so getViewModel returns null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;

public abstract class SchedulePayBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;
    protected SchedulePayViewModel viewModel;

    /** With the getter, the screen's `binding.viewModel = ...` goes through setViewModel, which schedules the pass. */
    public SchedulePayViewModel getViewModel() {
        return viewModel;
    }

    public SchedulePayBinding2(Object bindingComponent, View root, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView footerView) {
        super(root, 2, bindingComponent);

        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;

    }

    /**
     * Abstract: the concrete binding decides how viewModel is stored and rebound.
     */
    public abstract void setViewModel(SchedulePayViewModel viewModel);
}
