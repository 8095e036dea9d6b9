/*
 * Holds the views of the amount-entry layout and the pay-salary view model, leaving setViewModel()
 * and the binding passes to a subclass. The constructor stores each view once and also keeps
 * titleText and descriptionText under titleView and descriptionView. The getters give fab,
 * amountInput and imageView under the names other screens read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class EnterAmountBinding6 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fab;
    public final EnterAmountEditText amountInput;
    public final Group group;
    public final ImageView icon;
    public final ImageView imageView;
    public final TextInputLayout inputLayout;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView titleText;

    public PaySalaryViewModel viewModel;

    public EnterAmountBinding6(Object _bindingComponent, View root,
                                 FloatingActionButton fab, ImageView icon, EnterAmountEditText amountInput,
                                 Group group, ImageView imageView, TextInputLayout inputLayout,
                                 TextView titleText, TextView descriptionText, TextView actionText) {
        super(root, 2, _bindingComponent);
        this.fab = fab;
        this.icon = icon;
        this.amountInput = amountInput;
        this.group = group;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.titleView = titleText;
        // titleView and descriptionView point at the same objects as titleText and
        // descriptionText, so a change made through either name shows in one view.
        this.descriptionView = descriptionText;
    }

    public abstract void setViewModel(PaySalaryViewModel viewModel);

    // The names the salary amount step (PaySalaryAmountFragment) and its binding (EnterAmountBinding7)
    // read these views by: Next, the amount, the limit tooltip, the title and the description.
    public FloatingActionButton getBtnNext() { return fab; }
    public EnterAmountEditText getEtSalaryAmount() { return amountInput; }
    /**
     * Returns imageView, the second ImageView, not icon.
     */
    public ImageView getIvLimitTooltip() { return imageView; }
    public final TextView titleView;
    public final TextView descriptionView;

    /** The limit note the amount step sets; this layout shows no view for it. */
    public String amountTxt;

}
