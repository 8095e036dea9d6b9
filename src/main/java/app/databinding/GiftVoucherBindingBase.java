/*
 * Holds the views of a gift voucher row, including its skeleton container, and two voucher fields
 * for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;

public abstract class GiftVoucherBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final TextView detailText;
    public final TextView amountText;
    public final TextView dateText;
    public final FlagImageView flagImage;
    public final MaterialButton button;
    public final ShapeableImageView image;
    /**
     * Distinct from mGiftVouchers below; the constructor sets neither, so both start null, and
     * code that reads one does not see a value written to the other.
     */
    public GiftVouchers giftVouchers;
    public final SkeletonConstraintLayout skeletonLayout;

    /** The voucher the row shows (the row binding sets it). */
    public GiftVouchers mGiftVouchers;

    /**
     * Parameters map by position rather than name: tvGiftBrand becomes titleText, tvGiftDesc
     * detailText, tvGiftPrice amountText and tvGiftValidity dateText.
     */
    public GiftVoucherBindingBase(Object obj, View view, MaterialButton btnBuy,
                                  FlagImageView giftFlag, ShapeableImageView giftImg, SkeletonConstraintLayout layoutSkeleton,
                                  TextView tvGiftBrand, TextView tvGiftDesc, TextView tvGiftPrice, TextView tvGiftValidity) {

        super(view, 0, obj);
        this.button = btnBuy;
        this.flagImage = giftFlag;
        this.image = giftImg;
        this.skeletonLayout = layoutSkeleton;
        this.titleText = tvGiftBrand;
        this.detailText = tvGiftDesc;
        this.amountText = tvGiftPrice;
        this.dateText = tvGiftValidity;
    }
}
