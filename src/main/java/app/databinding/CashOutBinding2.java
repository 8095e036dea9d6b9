/*
 * Holds a cash-out layout's action button and four text views, plus a CashOutViewModel slot that a
 * subclass fills through setViewModel. Two getters give these views the names the screens use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

public abstract class CashOutBinding2 extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView noteText;

    public final TextView totalText;

    public CashOutViewModel viewModel;

    public CashOutBinding2(Object _bindingComponent, View _root, MaterialButton actionButton, TextView labelText, TextView valueText, TextView noteText, TextView totalText) {
        // Reserves one observable-field slot, so a subclass can track one LiveData or observable
        // value.
        super(_root, 1, _bindingComponent);
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.totalText = totalText;
    }

    public abstract void setViewModel(CashOutViewModel viewModel);

    // The names the screens use for these views.
    public MaterialButton getBtnVoucherSubmit() {
        return actionButton;
    }
    /**
     * The edit-named getter returns valueText, not labelText.
     */
    public TextView getTvVoucherAmountEdit() {
        return valueText;
    }
}
