package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5;

/**
 * Base for a list screen holding a header and a RecyclerView. Each subclass decides how
 * setViewModel stores and applies the view model.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ImageView headerIcon;
    public final TextView headerText;
    public SendMoneyInternationalViewModel5 viewModel;
    // The same views under the names the transfer-method rewards dialog (TransferMethodFragment)
    // and its binding (RewardsBinding2) use: the count text, the rewards list, the promo logo.
    public final TextView messageView;
    public final RecyclerView rvRewards;
    public final ImageView iv;

    public ListScreenBinding(Object bindingComponent, View root, ImageView headerIcon,
            RecyclerView recyclerView,
            TextView headerText) {
        // Passes 1 as the second argument, where the other bases here pass 0.
        super(root, 1,  bindingComponent);
        this.headerIcon = headerIcon;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.messageView = headerText;
        this.rvRewards = recyclerView;
        this.iv = headerIcon;
    }

    public abstract void setViewModel(SendMoneyInternationalViewModel5 viewModel);
}
