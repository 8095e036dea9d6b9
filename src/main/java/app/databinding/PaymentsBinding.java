/*
 * Holds a screen's constraint Group and two RecyclerViews, plus a presenter field that subclasses
 * are given through the abstract setViewModel. recentGroup is the same Group object as group, so
 * visibility set through either name affects the same views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.payments.PaymentsPresenter;

public abstract class PaymentsBinding extends androidx.databinding.ViewDataBinding {

    public final Group group;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    // The recent-payments group under the name RecentPaymentsBinding binds its visibility by.
    public final Group recentGroup;

    /**
     * Null after construction, since the constructor leaves it unset.
     */
    public PaymentsPresenter viewModel;

    public PaymentsBinding(Object obj, View root,
            Group group,
            RecyclerView list,
            RecyclerView secondaryList) {
        super(root, 1, obj);
        this.group = group;
        this.list = list;
        this.secondaryList = secondaryList;
        this.recentGroup = group;
    }

    public abstract void setViewModel(PaymentsPresenter viewModel);
}
