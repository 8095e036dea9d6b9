/*
 * Holds the views of a card row (image, card, and title, subtitle and price texts) and the
 * UrbanPointViewModel it shows, with subclasses supplying setViewModel. Each text view is kept
 * under two field names, so a write through either name reaches the same TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointItemBinding extends androidx.databinding.ViewDataBinding {

    public UrbanPointViewModel viewModel;

    public final ShapeableImageView imageView;
    public final MaterialCardView materialCardView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView priceTextView;
    /** The three texts under the names the voucher card binding (VoucherCardBinding) sets them by. */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;

    public UrbanPointItemBinding(Object _bindingComponent, View _root
        , ShapeableImageView imageView
        , MaterialCardView materialCardView
        , TextView titleTextView
        , TextView subtitleTextView
        , TextView priceTextView
    ) {
        super(_root, 1, _bindingComponent);
        this.imageView = imageView;
        this.materialCardView = materialCardView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.priceTextView = priceTextView;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
        this.priceView = priceTextView;
    }

    /**
     * Left to subclasses, which decide how the view model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
