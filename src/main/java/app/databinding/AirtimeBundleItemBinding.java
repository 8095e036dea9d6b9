/*
 * Binds one list row from an item carrying a recipient number, country code, logo URL, top-up type
 * and either an amount with currency or a product name. setVariable stores the item and marks bit
 * 0x1, and invalidateAll marks bit 0x2. executeBindings later snapshots and clears those bits
 * under the instance lock, then writes the flag, logo, subtitle and title. Both click callbacks go
 * through onItemClick, which forwards the tap and the item's adapter position to a listener the
 * item itself carries.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseAdapterItem;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.AirtimeBundlesData;
import qa.ooredoo.omm.ui.common.OnItemSelectListener;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class AirtimeBundleItemBinding extends BaseItemBinding implements ItemClickCallback {
    /**
     * Maps view ids that take part in no binding expression to their slots in the array
     * mapBindings fills; slots 6 and 7 are read back in the constructor only so their types are
     * checked.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind, which also reattaches the click
     * listeners; higher bits are only ever set on the local copy inside executeBindings. Every
     * read and write happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final com.google.android.material.datepicker.ClickCallback itemClickCallback;
    public final com.google.android.material.datepicker.ClickCallback buyClickCallback;

    static {
        sViewsWithIds.put(R.id.tv_topup_product_mobile_desc, 6);
        sViewsWithIds.put(R.id.iv_topup_again_next, 7);
    }

    public AirtimeBundleItemBinding(View root) {
        // mapBindings walks the root for 8 slots: 0 is the root layout, 1 the card, 2 to 5 the
        // views handed to the parent constructor, and 6 and 7 the id-only views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private AirtimeBundleItemBinding(View root, Object[] bindings) {
        super(null, root, (FlagImageView) bindings[4], (ShapeableImageView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3]);
        // views that only have an id; their types are still checked
        ImageView nextIcon = (ImageView) bindings[7];
        TextView mobileDescView = (TextView) bindings[6];
        ((FlagImageView) this.imageView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        ((ShapeableImageView) this.leadingIcon).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so a later lookup on that view finds this instance.
        setRootTag(root);
        // The second argument is 1 for the card and 2 for the logo, the same values onClick
        // switches on. Both must exist before invalidateAll() asks for the full bind that hands them to the
        // views.
        this.itemClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        this.buyClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so an earlier item-only bit is folded into the full
            // rebind; 0x2 alone still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still queued.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 6 is known; any other id returns false so the caller can tell the value
        // was not taken.
        if (6 == variableId) {
            this.item = (AirtimeBundlesData) variable;
            synchronized (this) {
                // ORed so a pending full rebind (0x2) is not lost when a new item arrives before
                // it runs.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that lands during this
            // bind sets fresh bits and requests another pass instead of being wiped.
            mDirtyFlags = 0L;
        }
        AirtimeBundlesData m = (AirtimeBundlesData) this.item;
        // Both an item change (0x1) and a full rebind (0x2) require rereading the item.
        long itemFlags = dirtyFlags & 0x3L;
        boolean hasCountryCode = false;
        boolean isAirtime;
        String logosURL;
        String countryCode;
        String subtitleText;
        int leadingIconVisibility;

        if (itemFlags != 0L) {
            String formattedNumber;
            String topUpType;
            // A null item leaves every text null, so the views are blanked rather than left
            // showing a recycled row's data.
            if (m != null) {
                formattedNumber = m.getRecepientNumber();
                countryCode = m.getCountryCode();
                logosURL = m.getLogosURL();
                topUpType = m.getTopUpType();
            } else {
                formattedNumber = null;
                countryCode = null;
                logosURL = null;
                topUpType = null;
            }
            formattedNumber = BidiFormatter.getInstance().unicodeWrap(formattedNumber);
            hasCountryCode = CommonUtils.isNotEmpty(countryCode);
            if (itemFlags != 0L) {
                dirtyFlags |= hasCountryCode ? 0x80L : 0x40L;
            }
            if (topUpType != null) {
                // Case is ignored, so "AIRTIME" and "airtime" both count; a null type counts as
                // not airtime.
                isAirtime = topUpType.equalsIgnoreCase("Airtime");
            } else {
                isAirtime = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // 0x20 reads the amount, 0x10 reads the product name
                dirtyFlags |= isAirtime ? 0x28L : 0x14L;
            }
            // The number is bidi-wrapped first so its digit order survives right-to-left text; a
            // wrapped number N shows as " : N".
            subtitleText = Intrinsics.stringPlus(" : ", formattedNumber);
            // Airtime rows hide the logo; all other rows show it.
            leadingIconVisibility = isAirtime ? View.GONE : View.VISIBLE;
        } else {
            isAirtime = false;
            leadingIconVisibility = 0;
            subtitleText = null;
            countryCode = null;
            logosURL = null;
        }

        String currencyLocalAmount;
        // The amount is read only on the airtime branch, which set 0x20.
        if ((dirtyFlags & 0x20L) != 0L) {
            String currency;
            String localAmount;
            if (m != null) {
                currency = m.getCurrency();
                localAmount = m.getLocalAmount();
            } else {
                localAmount = null;
                currency = null;
            }
            // With amount "50" and currency "EUR" the title is "50 EUR"; stringPlus turns a null
            // currency into " null", while a null amount makes the whole title null.
            String currencySuffix = Intrinsics.stringPlus(" ", currency);
            if (localAmount != null) {
                currencyLocalAmount = localAmount.concat(currencySuffix);
            } else {
                currencyLocalAmount = null;
            }
        } else {
            currencyLocalAmount = null;
        }

        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0L) {
            // Without a country code the flag view gets an empty code instead of null.
            if (!hasCountryCode) {
                countryCode = "";
            }
        } else {
            countryCode = null;
        }
        // The product name is read only when the non-airtime branch set 0x10 and the item is
        // present.
        String productName = (dirtyFlags & 0x10L) != 0L && m != null ? m.getProductName() : null;
        // Airtime rows take the amount as title, all other rows the product name.
        String titleText = bindFlags != 0L ? (isAirtime ? currencyLocalAmount : productName) : null;

        if (bindFlags != 0L) {
            UiBindingHelper.setCountryFlag((FlagImageView) this.imageView, countryCode);
            UiBindingHelper.loadCroppedImage((ShapeableImageView) this.leadingIcon, logosURL);
            ((ShapeableImageView) this.leadingIcon).setVisibility(leadingIconVisibility);
            TextViewBindingAdapter.setText((TextView) this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Listeners are attached only on a full rebind, because both callbacks are final and never
        // change with the item.
        if ((dirtyFlags & 0x2L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(this.cardView, this.itemClickCallback);
            UiBindingHelper.setDebouncedClickListener((ShapeableImageView) this.leadingIcon, this.buyClickCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Each case reads the current item at tap time, so a recycled row reports the item bound
        // most recently.
        switch (sourceId) {
            case 1: {
                BaseAdapterItem value = (AirtimeBundlesData) this.item;
                if (value != null) {
                    OnPositionClickListener valueGetOnListItemViewClickListener = value.getOnListItemViewClickListener();
                    if (valueGetOnListItemViewClickListener != null) {
                        // Passes the position stored in the item, not one looked up from the view.
                        valueGetOnListItemViewClickListener.onPositionClick(view, value.getAdapterPosition());
                    }
                }
                break;
            }
            case 2: {
                BaseAdapterItem value = (AirtimeBundlesData) this.item;
                if (value != null) {
                    OnItemSelectListener valueGetOnListSingleItemViewClickListener = value.getOnListSingleItemViewClickListener();
                    if (valueGetOnListSingleItemViewClickListener != null) {
                        valueGetOnListSingleItemViewClickListener.onItemSelect(view, value.getAdapterPosition());
                    }
                }
                break;
            }
        }
    }
}
