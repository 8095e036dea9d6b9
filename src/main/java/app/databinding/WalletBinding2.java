package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

/**
 * Abstract holder for the wallet layout. emptyState is a nested WalletProgressBinding rather than
 * a view.
 */
public abstract class WalletBinding2 extends androidx.databinding.ViewDataBinding {

    public final WalletProgressBinding emptyState;
    public final ImageView icon;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    /** The balance check icon (the icon view under the name the fragment_wallet binding uses). */
    public final ImageView checkBalance;

    public WalletViewModel viewModel;

    public WalletBinding2(Object obj, View root,
            WalletProgressBinding emptyState,
            ImageView icon,
            LinearLayout container,
            ProgressBar progress,
            RecyclerView recyclerView,
            TextView emptyText) {
        super(root, 1, obj);
        this.emptyState = emptyState;
        this.icon = icon;
        this.checkBalance = icon;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /** The options title, whose end chevron flips while the options sheet is open (tvExpandToggle). */
    public TextView getTvExpandToggle() {
        return emptyText;
    }

    // The history's date labels and filter button the wallet screen reads, which the constructor
    // does not take: found by id in the layout.
    public TextView getToLbl() { return getRoot().findViewById(qa.ooredoo.omm.R.id.to_lbl); }
    public View getFromButton() { return getRoot().findViewById(qa.ooredoo.omm.R.id.from_button); }
    public View getFilterButton() { return getRoot().findViewById(qa.ooredoo.omm.R.id.filter_button); }

    /**
     * Concrete bindings decide how a new view model reaches the views.
     */
    public abstract void setViewModel(WalletViewModel viewModel);
}
