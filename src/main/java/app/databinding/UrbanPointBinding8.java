package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointBinding8 extends androidx.databinding.ViewDataBinding {

    // Views
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    /** The share row (contentLayout) under the name the offer confirmation screen reads. */
    public final LinearLayout llUpShare;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    /**
     * The purchase status views under the names the offer confirmation's binding (UrbanPointsBinding)
     * writes them by: the status icon, the header, the status title, its description and badge (the
     * date stays dateText).
     */
    public final ImageView statusIcon;
    public final LinearLayout cardHeaderLayout;
    public final TextView statusText;
    public final TextView statusDescriptionText;
    public final TextView statusBadgeText;

    // ViewModel
    public UrbanPointViewModel viewModel;

    /**
     * Each argument is stored one to one. Callers must keep the order icon, content, title,
     * subtitle, amount, date, list, because the four TextViews share a type.
     */
    public UrbanPointBinding8(Object component, View root,
                              ImageView iconImage, LinearLayout contentLayout,
                              TextView titleText, TextView subtitleText,
                              TextView amountText, TextView dateText,
                              RecyclerView recyclerView) {
        super(root, 0, component);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.llUpShare = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.statusIcon = iconImage;
        this.cardHeaderLayout = contentLayout;
        this.statusText = titleText;
        this.statusDescriptionText = subtitleText;
        this.statusBadgeText = amountText;
    }

    /**
     * Implemented by subclasses. The viewModel field itself is public and not final.
     */
    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
