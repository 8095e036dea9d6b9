package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the recurring-payments list (fragment_recurring_payments), written from the screen
 * (RecurringPaymentsFragment) and from its one implementation, RecurringPaymentsBinding, which passes
 * the four lists (Hala, international payments, international top-up, Shahry) and their texts in this
 * order and binds them to the view model. The getters give the names the screen uses for the lists.
 */
public abstract class RecurringPaymentsBindingBase extends androidx.databinding.ViewDataBinding {

    public final RecyclerView halaContainer;
    public final RecyclerView intlPaymentsContainer;
    public final RecyclerView intlTopUpContainer;
    public final RecyclerView shahryContainer;
    public final TextView halaButton;
    public final TextView intlPaymentsButton;
    public final TextView intlTopUpButton;
    public final TextView shahryButton;
    public final TextView halaTitle;
    public final TextView intlPaymentsTitle;
    public final TextView intlTopUpTitle;
    public final TextView shahryTitle;

    public qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel viewModel;

    public abstract void setViewModel(qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel viewModel);

    public RecurringPaymentsBindingBase(Object _bindingComponent, View _root,
            RecyclerView halaContainer,
            RecyclerView intlPaymentsContainer,
            RecyclerView intlTopUpContainer,
            RecyclerView shahryContainer,
            TextView halaButton,
            TextView intlPaymentsButton,
            TextView intlTopUpButton,
            TextView shahryButton,
            TextView halaTitle,
            TextView intlPaymentsTitle,
            TextView intlTopUpTitle,
            TextView shahryTitle) {
        super(_root, 4, _bindingComponent);
        this.halaContainer = halaContainer;
        this.intlPaymentsContainer = intlPaymentsContainer;
        this.intlTopUpContainer = intlTopUpContainer;
        this.shahryContainer = shahryContainer;
        this.halaButton = halaButton;
        this.intlPaymentsButton = intlPaymentsButton;
        this.intlTopUpButton = intlTopUpButton;
        this.shahryButton = shahryButton;
        this.halaTitle = halaTitle;
        this.intlPaymentsTitle = intlPaymentsTitle;
        this.intlTopUpTitle = intlTopUpTitle;
        this.shahryTitle = shahryTitle;
    }

    public RecyclerView getOwnList() { return halaContainer; }
    public RecyclerView getIntlList() { return intlPaymentsContainer; }
    public RecyclerView getTopUpList() { return intlTopUpContainer; }
    public RecyclerView getShahryList() { return shahryContainer; }
}
