/*
 * Holds the international payments screen's views and the view model set on it: an amount input, a
 * content layout, two recycler lists, an input layout and a label. setViewModel is left to a
 * subclass, and getViewModel returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public abstract class InternationalPaymentsBinding4 extends ViewDataBinding {
    public InternationalPaymentsViewModel mViewModel;
    /**
     * Typed as plain EditText although the constructor receives a TextInputEditText, so methods
     * found only on TextInputEditText need a cast.
     */
    public final android.widget.EditText amountInput;
    public final LinearLayout contentLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextInputLayout inputLayout;
    public final TextView labelText;
    /** labelText, under the name the country-search binding (InternationalPaymentsBinding5) shows the country in. */
    public final TextView titleView;

    public InternationalPaymentsBinding4(Object _bindingComponent, View _root,
                                            TextInputEditText amountInput, LinearLayout contentLayout,
                                            RecyclerView firstList, RecyclerView secondList,
                                            TextInputLayout inputLayout, TextView labelText) {
        super(_root, 1, _bindingComponent);
        this.amountInput = amountInput;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        // Same object as labelText, so setting text through either name changes the one view.
        this.titleView = labelText;
    }

    public abstract void setViewModel(InternationalPaymentsViewModel viewModel);

    /** The view model last set, read back as the screens' binding.viewModel. */
    public InternationalPaymentsViewModel getViewModel() {
        return mViewModel;
    }
}
