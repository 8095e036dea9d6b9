/*
 * Abstract binding for a promotion item: a button, an image and four text views, with the
 * promotion view model set through the abstract setPromotion.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.promotions.PromotionsViewModel;

public abstract class PromotionBinding extends ViewDataBinding {


    public final MaterialButton button;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView footerView;

    public PromotionsViewModel promotion;

    @SuppressWarnings("all")
    public PromotionBinding(Object bindingComponent, View root,
                            MaterialButton button, ImageView imageView, TextView title,
                            TextView titleText, TextView subtitleText, TextView detailText) {
        // Reserves one local field slot for an observable.
        super(root, 1, bindingComponent);
        this.button = button;
        this.imageView = imageView;
        this.titleView = title;
        // Fields follow argument order, not parameter names: the view passed as titleText becomes
        // subtitleView, subtitleText becomes detailView and detailText becomes footerView.
        this.subtitleView = titleText;
        this.detailView = subtitleText;
        this.footerView = detailText;
    }

    public abstract void setPromotion(PromotionsViewModel promotion);

}
