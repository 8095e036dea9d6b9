/*
 * Gives typed, final references to the cash-out layout's views, all handed in once by the
 * constructor, plus a public, nullable view model whose setter is left abstract for a subclass to
 * implement. Some views can be reached by more than one name. The subtitle TextView is also stored
 * as tvLimitInfo. The amount input, action button and status icon are also returned by getters.
 * Code written against either set of names reaches the same view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.cashout.CashOutViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class CashOutBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final EnterAmountEditText amountInput;

    /**
     * Public and not final, so it is null until a view model is set; setViewModel is the declared
     * way to change it.
     */
    @Nullable
    public CashOutViewModel viewModel;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public abstract void setViewModel(@Nullable CashOutViewModel viewModel);

    /**
     * The title comes before the subtitle in the arguments, the reverse of the field order, so
     * callers must follow this parameter order.
     */
    public CashOutBinding(Object _bindingComponent, View _root, FloatingActionButton actionButton, EnterAmountEditText amountInput, Group group, ImageView statusIcon, TextInputLayout amountLayout, TextView titleText, TextView subtitleText) {
        super(_root, 1, _bindingComponent);
        this.actionButton = actionButton;
        this.amountInput = amountInput;
        this.group = group;
        this.statusIcon = statusIcon;
        this.amountLayout = amountLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // subtitleText and tvLimitInfo point at one TextView, so text set through either name
        // shows in the same view.
        this.tvLimitInfo = subtitleText;
    }

    /** The name VoucherAmountBinding gives the subtitle view (its slot 1): the withdrawal limit. */
    public final TextView tvLimitInfo;

    // The names the screens use for these views.
    public EnterAmountEditText getEtVoucherAmount() {
        return amountInput;
    }
    public FloatingActionButton getBtnNext() {
        return actionButton;
    }
    public ImageView getIvLimitTooltip() {
        // statusIcon is the only ImageView held here, so it is the view returned under the tooltip
        // name.
        return statusIcon;
    }
}
