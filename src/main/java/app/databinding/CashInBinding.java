/*
 * Holds the views of one cash-in layout in final fields that the constructor sets once: a submit
 * button plus title, amount, fee and note text views. A public view model field sits beside them,
 * and concrete subclasses must implement setViewModel. Two getters hand out the submit button and
 * the amount view under the names that screen code reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.cashin.CashInViewModel;

public abstract class CashInBinding extends ViewDataBinding {

    public final TextView amountView;
    public final TextView feeView;
    public final TextView noteView;
    public final MaterialButton submitButton;
    public final TextView titleView;

    /**
     * Null until a caller assigns it; nothing in this class writes it.
     */
    public CashInViewModel viewModel;

    public CashInBinding(Object component, View root
        , MaterialButton submitButton
        , TextView titleView
        , TextView amountView
        , TextView feeView
        , TextView noteView
    ) {
        super(root, 1, component);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.amountView = amountView;
        this.feeView = feeView;
        this.noteView = noteView;
    }

    public abstract void setViewModel(CashInViewModel viewModel);

    // The names the screens use for these views.
    public MaterialButton getBtnVoucherSubmit() {
        return submitButton;
    }
    /**
     * Returns amountView itself, so callers get a plain TextView, the same instance as the field.
     */
    public TextView getTvVoucherAmountEdit() {
        return amountView;
    }
}
