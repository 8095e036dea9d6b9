/*
 * Holds a recycler view and two text views for international payments, plus an
 * InternationalPaymentsViewModel field whose setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView firstText;

    public final TextView secondText;

    public InternationalPaymentsViewModel viewModel;

    /**
     * Stores the views in order, so the first text view becomes firstText and the second becomes
     * secondText.
     */
    public RecyclerTextBinding2(Object obj, View view, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public abstract void setViewModel(InternationalPaymentsViewModel internationalPaymentsViewModel);
}
