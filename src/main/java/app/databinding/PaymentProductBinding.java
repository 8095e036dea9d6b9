/*
 * Abstract view holder for a payment product row. A subclass supplies the icon and four text
 * views, which are stored in final fields. The getters return those same fields under other names,
 * so titleTextView and getTitleView() reach one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct;

public abstract class PaymentProductBinding extends ViewDataBinding {

    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView productValueTextView;
    public final TextView dtTextView;
    /**
     * Not final and never set in this class. It stays null until a subclass or a caller assigns
     * it.
     */
    public PaymentProduct product;

    public PaymentProductBinding(Object bindingComponent, View root, ImageView iconImageView,
            TextView titleTextView,
            TextView subtitleTextView,
            TextView productValueTextView,
            TextView dtTextView) {
        super(root, 0,  bindingComponent);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.productValueTextView = productValueTextView;
        this.dtTextView = dtTextView;

    }


    // The names its subclass PaymentProductBinding2 reads the views by (price: the product value, detail: dt).
    public ImageView getIconView() { return iconImageView; }
    public TextView getTitleView() { return titleTextView; }
    public TextView getSubtitleView() { return subtitleTextView; }
    public TextView getPriceView() { return productValueTextView; }
    public TextView getDetailView() { return dtTextView; }
}
