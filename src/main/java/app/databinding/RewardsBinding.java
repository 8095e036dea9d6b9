/*
 * Binding for a reward row in a transfer-method list. It holds a card, a logo and two text views,
 * and binds a TransferMethodPromotion set through variable id 6. setVariable and invalidateAll
 * record bits 0x1 and 0x2 in dirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits and, for either one, sets the logo from the
 * promotion type, a formatted reward count in the name view and the title in the description view.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodPromotion;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import com.bumptech.glide.UiBindingHelper;

public final class RewardsBinding extends ViewDataBinding {

    public final CardView cardItem;
    public final ImageView logo;
    public final TextView txtName;
    public final TextView txtDescription;
    public long dirtyFlags;
    public TransferMethodPromotion viewModel;
    public static final int DEFAULT_VALUE = 0;


    public RewardsBinding(Object t, View root, CardView cardView, ImageView imageView,
            TextView textView, TextView textView2) {
        super(root,0, t);
        this.cardItem = cardView;
        this.logo = imageView;
        this.txtName = textView;
        this.txtDescription = textView2;

    }


    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();

    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        if (6 == variableId) {
            // The value must be a TransferMethodPromotion or the cast throws. A null value is
            // accepted and leads to a count of 0 and a null title.
            this.viewModel = (TransferMethodPromotion) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            z = false;
        }
        return z;
    }


    public boolean onFieldChange(Object obj, int index, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        int descriptionVisibility = 0;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransferMethodPromotion transferMethodPromotion = this.viewModel;
        List<?> promotionList = null;
        PromoDOType promotionType = null;
        String title;
        Spanned spanned;
        if ((flags & 0x3L) != 0) {
            if (transferMethodPromotion != null) {
                promotionList = transferMethodPromotion.getPromotionList();
                promotionType = transferMethodPromotion.getPromotionDoType();
                title = transferMethodPromotion.getPromotionDoTitle();
            } else {
                title = null;
                promotionType = null;
            }

            // The count is 0 when there is no promotion or no list. For example, a list of 3 gives
            // 3.
            int size = promotionList != null ? promotionList.size() : 0;
            boolean isEmpty = false;

            // A null title leaves isEmpty false, so only an empty string hides the description. A
            // null title keeps the view visible with no text.
            if (title != null) {
                isEmpty = title.equals("");
            }
            if ((flags & 0x3L) != 0) {
                if (isEmpty) {
                    flags |= 0x8;
                } else {
                    flags |= 0x4;
                }
            }
            // The rewards string resource is used as a format pattern with the count as its single
            // argument. The result is then turned into styled text by CommonUtils.toHtmlSpanned.
            String rewards = String.format(this.txtName.getResources().getString(R.string.rewards_string), Integer.valueOf(size));
            if (isEmpty) {
                // 8 is View.GONE. Otherwise the value stays 0, which is View.VISIBLE.
                descriptionVisibility = 8;
            }
            spanned = CommonUtils.toHtmlSpanned(rewards);
        } else {
            spanned = null;
            title = null;
        }
        if ((flags & 0x3L) != 0) {
            UiBindingHelper.setPromoTypeLogo(this.logo, promotionType);
            TextViewBindingAdapter.setText(this.txtName, spanned);
            TextViewBindingAdapter.setText(this.txtDescription, title);
            // Visibility is written on every pass, so a reused row whose earlier title was empty
            // shows its description again once it has a non-empty or null title.
            this.txtDescription.setVisibility(descriptionVisibility);
        }
    }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_transfer_method_reward. */
    public static RewardsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_transfer_method_reward, parent, attachToParent);
    }

    /** The row the list's item click is set on. */
    public androidx.cardview.widget.CardView getItemLayout() {
        return cardItem;
    }
}
