/*
 * Abstract binding for a card row made of icon, name, code, flag and skeleton views, plus an item
 * in cardData, with two ways to build it. The first constructor takes plain views and text fields
 * and also fills a second set of alias fields with the same objects. The second takes the card,
 * flag image and skeleton layout types and leaves those aliases null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.haipq.android.flagkit.FlagImageView;

import app.base.BaseAdapterItem;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;

public abstract class CountryCardBinding extends androidx.databinding.ViewDataBinding {
    public final View cardView;
    /**
     * VoucherFeeBinding stores its item here from setVariable and casts it back in
     * executeBindings.
     */
    public BaseAdapterItem cardData;
    public final View iconView;
    public final View skeletonView;
    public final TextView codeText;
    public final View flagView;
    public final TextView nameText;
    /** The text constructor's views under the names the confirmation row's binding (TransferStatusBinding5) reads. */
    public View cardLayoutHeader, kd, labelCardType, labelCardValid;
    public TextView cardName, cardNumber;
    public CountryCardBinding(Object lock, View view, View icon, TextView name, TextView code, TextView card, TextView flag, TextView skeleton) {
        super(view, 0, lock);
        this.iconView = icon;
        this.nameText = name;
        this.codeText = code;
        this.cardView = card;
        this.flagView = flag;
        this.skeletonView = skeleton;
        cardLayoutHeader = icon; cardName = name; cardNumber = code; kd = card; labelCardType = flag; labelCardValid = skeleton;
    }
    public CountryCardBinding(Object lock, View view, MaterialCardView cardView, FlagImageView imageView, ImageView icon, SkeletonConstraintLayout skeletonLayout, TextView name, TextView code) {
        super(view, 0, lock);
        this.cardView = cardView;
        this.flagView = imageView;
        this.iconView = icon;
        this.skeletonView = skeletonLayout;
        this.nameText = name;
        this.codeText = code;
    }
}
