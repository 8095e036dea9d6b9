package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText comes before subtitleText. Both are TextViews, so reversing them still compiles
     * and fills each field with the other's view.
     */
    public CoordinatorRecyclerBinding(Object bindingComponent, View root, ImageView iconView,
                                         RecyclerView recyclerView, CoordinatorLayout rootLayout,
                                         TextView titleText, TextView subtitleText) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The select-recipient screen's names for its views: the add-recipient button (the icon its
     * list handler clicks when there are no recipients) and the recipients' list, and the search
     * box, call-centre and dismiss buttons that RecipientSelectBinding sets.
     */
    public ImageView getBtnAddRecipient() {
        return iconView;
    }

    public RecyclerView getRvRecipients() {
        return recyclerView;
    }

    public TextView tvSearchSm;

    public View btnCallCenter;

    public View btnDismiss;

}
