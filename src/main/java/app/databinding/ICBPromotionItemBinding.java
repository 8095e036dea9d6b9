/*
 * Binds a transfer-method row to a TransferMethodCommonData view model. setVariable stores the
 * model and marks it dirty. executeBindings reads the model's fields and turns three conditions
 * into visibilities: the promotion card follows isShowPromotion, the instant icon follows
 * isShowInstantIcon, and the exchange-house info text is hidden only when it equals "". It then
 * sets the payment and reward logos, the speed and promotion texts, and an exchange-rate line
 * built on a fixed base of "1.00".
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public final class ICBPromotionItemBinding extends CurrencyExchangeBinding6 {

    public static final SparseIntArray sIdsMap = new SparseIntArray();
    /**
     * Starts at 0, and this constructor does not call invalidateAll, so nothing is bound until
     * invalidateAll or setVariable raises a bit.
     */
    public long mDirtyFlags;

    public ICBPromotionItemBinding(Object bindingComponent, View root,
            CardView cardView,
            ImageView firstImageView,
            ImageView secondImageView,
            ImageView thirdImageView,
            ConstraintLayout constraintLayout,
            TextView firstTextView,
            TextView secondTextView,
            TextView thirdTextView,
            CurrencyExchangeView exchangeView) {
        super(bindingComponent, root, cardView, firstImageView, secondImageView, thirdImageView,
                constraintLayout, firstTextView, secondTextView, thirdTextView, exchangeView);
    }

    static {
        sIdsMap.put(R.id.divider_bottom, 9);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is a full invalidation; both it and bit 0 pass the 0x3 checks in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 6 holds the view model; other ids return false.
        if (6 == variableId) {
            this.mViewModel = (TransferMethodCommonData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so changes made during binding
            // trigger a further pass.
            mDirtyFlags = 0;
        }

        TransferMethodCommonData ViewModel = mViewModel;
        String deliverySpeed = null;
        String exchangeHouseSecondText = null;
        String exchangeHouseInfo = null;
        ICBPromotion ICBPromotion = null;
        String fxRate = null;
        String misc = null;
        String ICBPromotionPromoDesc = null;
        String exchnageHouse = null;
        String uiBindingHelperOne = null;
        
        int visibilityExternalBase = 0;
        int visibilitySecond = 0;
        int visibilityPromo = 0;

        boolean promo = false;
        boolean external = false;
        boolean externalEmpty = false;

        // Bit 0 marks a new view model, bit 1 a full invalidation
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both booleans stay false and the info string stays null. The card
            // and instant icon are then GONE, and the info text is VISIBLE with null text.
            if (ViewModel != null) {
                deliverySpeed = ViewModel.deliverySpeed;
                exchangeHouseSecondText = ViewModel.currencyCode;
                ICBPromotion = ViewModel.icbPromotion;
                promo = ViewModel.isShowPromotion;
                exchangeHouseInfo = ViewModel.exchangeHouseInfo;
                exchnageHouse = ViewModel.deliveryOption;
                uiBindingHelperOne = ViewModel.receiveAgentAbbr;
                fxRate = ViewModel.fxRate;
                misc = ViewModel.exchangeHouse;
                external = ViewModel.isShowInstantIcon;
            }

            // Records the promotion choice as 0x20 when shown or 0x10 when hidden. The next pair
            // is 0x8 or 0x4 for the instant icon, and later 0x80 or 0x40 for empty info.
            if (dirtyFlags != 0) {
                if (promo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (external) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // The promotion text stays null when the model carries no ICBPromotion.
            if (ICBPromotion != null) {
                ICBPromotionPromoDesc = ICBPromotion.getPromoDescription();
            }

            visibilityPromo = promo ? View.VISIBLE : View.GONE;
            visibilitySecond = external ? View.VISIBLE : View.GONE;

            if (exchangeHouseInfo != null) {
                // Only an exact "" counts as empty, so null or " " keeps the info text visible.
                externalEmpty = exchangeHouseInfo.equals("");
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (externalEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            visibilityExternalBase = externalEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setVisibility((visibilityPromo));

            // The payment logo is chosen from the delivery option, exchange house and
            // receive-agent abbreviation, with false as the last argument.
            UiBindingHelper.setPaymentLogo(this.firstImageView, exchnageHouse, misc, uiBindingHelperOne, false);
            UiBindingHelper.setRewardLogo(this.secondImageView, misc);
            this.thirdImageView.setVisibility((visibilitySecond));

            TextViewBindingAdapter.setText(this.firstTextView, ICBPromotionPromoDesc);
            TextViewBindingAdapter.setText(this.secondTextView, deliverySpeed);
            TextViewBindingAdapter.setText(this.thirdTextView, exchangeHouseInfo);
            this.thirdTextView.setVisibility((visibilityExternalBase));

            // The rate line always uses "1.00" as the base amount, with the model's fxRate and
            // currency code.
            CurrencyExchangeView.setExchangeRate(this.exchangeView, "1.00", fxRate, exchangeHouseSecondText);
        }
    }
}
