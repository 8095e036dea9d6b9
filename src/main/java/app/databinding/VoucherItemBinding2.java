/*
 * Binds a PurchasedVoucher to a list row: offer name, formatted expiry, brand name, savings amount
 * in QAR, brand logo, a gift badge, and a top margin for the first row. setVariable(6, …) stores
 * the voucher and marks 0x1, and invalidateAll() marks 0x2. executeBindings() swaps the flags out,
 * derives every value from the voucher when either bit is set, and writes the views. Both the row
 * container and the button forward clicks to onItemClick, which reports the voucher's adapter
 * position to its listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import app.dispatch.CameraFragmentUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import app.util.DateFormatType;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;

public final class VoucherItemBinding2 extends ListItemBindingBase2 implements ItemClickCallback {

    /**
     * Fills slots 8 and 9 of the ten-slot bindings array; no field in this class holds those
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.skeletonConsLayout, 8);
        sViewsWithIds.put(R.id.iv_brand_outer_logo, 9);
    }

    public final LinearLayout container;
    /** The base's views under the names this binding reads them by. */
    public final View imageView, secondImageView, thirdImageView;
    public final TextView title, subtitle, brandNameText, text;
    /**
     * Callback ids 1 and 2 reach onItemClick as sourceId. The constructor creates both before
     * invalidateAll(), so the first rebind can attach them.
     */
    public final com.google.android.material.datepicker.ClickCallback secondaryClickCallback, clickCallback;
    /**
     * Bit 0x1 means the voucher changed, and 0x2 means a full rebind that includes the click
     * listeners. Higher bits are set during executeBindings(), only on its local copy.
     */
    public long dirtyFlags;

    public VoucherItemBinding2(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, null, sViewsWithIds));
    }

    private VoucherItemBinding2(final View view, final Object[] bindings) {
        // Slot order matters: 7 is the button, 3 the image, 1 the shapeable image, and 4, 5, 2 and
        // 6 the text views, matching the order of the base constructor's parameters.
        super(null, view, (MaterialButton) bindings[7], (ImageView) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6]);
        dirtyFlags = -1L;
        // These aliases give the base's views the names this class reads them by; each pair of
        // names refers to the same view object.
        imageView = firstView;
        secondImageView = secondView;
        thirdImageView = thirdView;
        title = titleText;
        subtitle = subtitleText;
        brandNameText = valueText;
        text = statusText;
        ((MaterialButton) imageView).setTag(null);
        ((ImageView) this.secondImageView).setTag(null);
        ((ShapeableImageView) this.thirdImageView).setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        brandNameText.setTag(null);
        text.setTag(null);
        setRootTag(view);
        clickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        secondaryClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit. That bit covers the item views
            // (through mask 0x3) and the click listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int fieldId, int fieldValue) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Only id 6 is accepted. The value is cast to PurchasedVoucher, so a value of another type
        // throws ClassCastException.
        if (6 != fieldId) {
            return false;
        }
        model = (PurchasedVoucher) value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public void onItemClick(final View view, final int sourceId) {
        final BaseAdapterItem item;
        final qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener listener;
        // Both source ids do the same thing: a row click and a button click each report the
        // voucher's position. Unknown ids are ignored.
        switch (sourceId) {
            case 1:
                item = (PurchasedVoucher) model;
                if (item != null && (listener = item.getOnListItemViewClickListener()) != null) {
                    listener.onPositionClick(view, item.getAdapterPosition());
                }
                break;
            case 2:
                item = (PurchasedVoucher) model;
                if (item != null && (listener = item.getOnListItemViewClickListener()) != null) {
                    listener.onPositionClick(view, item.getAdapterPosition());
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        synchronized (this) {
            // Swaps under the lock; bits set after this point stay for the next pass.
            currentFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        final PurchasedVoucher purchasedVoucher = (PurchasedVoucher) model;
        final long itemFlags = 0x3L & currentFlags;
        String brandName;
        String description;
        String savings;
        boolean isNamePresent;
        boolean isOfferNamePresent;
        boolean hasSavings;
        int typeValue;
        Spanned expiryMessage;
        String brandLogoUrl;
        int topMargin;
        if (itemFlags != 0L) {
            VoucherOfferDetail voucherDetail;
            long expirationDate;
            int savingsAmount;
            int adapterPosition;
            String voucherType;
            if (purchasedVoucher != null) {
                voucherDetail = purchasedVoucher.getVoucher();
                expirationDate = purchasedVoucher.getExpiredAt();
                savingsAmount = purchasedVoucher.getSavingAmount();
                brandLogoUrl = purchasedVoucher.getBrandLogo();
                brandName = purchasedVoucher.getBrandName();
                adapterPosition = purchasedVoucher.getAdapterPosition();
                voucherType = purchasedVoucher.getType();
            }
            else {
                savingsAmount = 0;
                adapterPosition = 0;
                expirationDate = 0L;
                voucherType = null;
                voucherDetail = null;
                brandLogoUrl = null;
                brandName = null;
            }
            if (voucherDetail != null) {
                description = voucherDetail.getOfferName();
            }
            else {
                description = null;
            }
            // The expiry millis are turned into a string for formatMillis; a null voucher formats
            // 0.
            final String expirationTimestamp = String.valueOf(expirationDate);
            // String.valueOf of an int is never empty; for example, 0 gives "0".
            savings = String.valueOf(savingsAmount);
            isNamePresent = CommonUtils.isNotEmpty(brandName);
            final boolean isFirstItem = (adapterPosition == 0);
            if (itemFlags != 0L) {
                if (isNamePresent) {
                    currentFlags |= 0x800L;
                }
                else {
                    currentFlags |= 0x400L;
                }
            }
            if ((0x3L & currentFlags) != 0L) {
                if (isFirstItem) {
                    currentFlags |= 0x8L;
                }
                else {
                    currentFlags |= 0x4L;
                }
            }
            final boolean isGiftVoucher;
            if (voucherType != null) {
                // The comparison ignores case, so "Gift" and "GIFT" also count. A null type is not
                // a gift.
                isGiftVoucher = voucherType.equalsIgnoreCase("gift");
            }
            else {
                isGiftVoucher = false;
            }
            if ((0x3L & currentFlags) != 0L) {
                if (isGiftVoucher) {
                    currentFlags |= 0x200L;
                }
                else {
                    currentFlags |= 0x100L;
                }
            }
            isOfferNamePresent = CommonUtils.isNotEmpty(description);
            final String formattedExpiry = CommonUtils.formatMillis(expirationTimestamp, DateFormatType.LANG_DATE_SHORT_YEAR_TIME);
            hasSavings = CommonUtils.isNotEmpty(savings);
            // Example: position 0 gets a top margin of 14, and every other position gets 0.
            if (isFirstItem) {
                topMargin = 14;
            }
            else {
                topMargin = 0;
            }
            // The gift badge is only shown for gift vouchers.
            if (isGiftVoucher) {
                // 0 and 8 are View.VISIBLE and View.GONE, which are passed to setVisibility below.
                typeValue = 0;
            }
            else {
                typeValue = 8;
            }
            if ((0x3L & currentFlags) != 0L) {
                if (isOfferNamePresent) {
                    currentFlags |= 0x80L;
                }
                else {
                    currentFlags |= 0x40L;
                }
            }
            if ((0x3L & currentFlags) != 0L) {
                if (hasSavings) {
                    currentFlags |= 0x20L;
                }
                else {
                    currentFlags |= 0x10L;
                }
            }
            // Inserts the formatted expiry into the txt_expires_on string resource with
            // String.format, then turns the result into a Spanned.
            expiryMessage = CommonUtils.toHtmlSpanned(String.format(subtitle.getResources().getString(R.string.txt_expires_on), formattedExpiry));
        }
        else {
            typeValue = 0;
            isOfferNamePresent = false;
            topMargin = 0;
            hasSavings = false;
            isNamePresent = false;
            expiryMessage = null;
            brandLogoUrl = null;
            description = null;
            savings = null;
            brandName = null;
        }
        // Built only when bit 0x20 (has savings) was set above. It is the amount after toAmount
        // and formatAmountWithGrouping, then a space, then the qar string resource; otherwise it
        // is null.
        final String savingsText = (0x20L & currentFlags) != 0L
                ? new StringBuilder(CameraFragmentUtilsKt.concatStrings(
                        CommonUtils.formatAmountWithGrouping(CommonUtils.toAmount(savings)), " "))
                        .append(text.getResources().getString(R.string.qar)).toString()
                : null;
        final long bindFlags = 0x3L & currentFlags;
        final String shownBrandName;
        if (bindFlags != 0L) {
            // An empty offer name or brand name is shown as an empty string rather than null.
            if (!isOfferNamePresent) {
                description = "";
            }
            shownBrandName = !isNamePresent ? "" : brandName;
        }
        else {
            shownBrandName = null;
            description = null;
        }
        final Spanned savingsMessage;
        if (bindFlags != 0L) {
            // With no savings, the placeholder in txt_save_up_to_dynamic is filled with an empty
            // string.
            final String shownSavings = !hasSavings ? "" : savingsText;
            savingsMessage = CommonUtils.toHtmlSpanned(String.format(text.getResources().getString(R.string.txt_save_up_to_dynamic), shownSavings));
        }
        else {
            savingsMessage = null;
        }
        // Listeners are attached only on a full rebind, not when only the voucher changes.
        if ((0x2L & currentFlags) != 0L) {
            UiBindingHelper.setDebouncedClickListener((MaterialButton) this.imageView, this.secondaryClickCallback);
            UiBindingHelper.setDebouncedClickListener(this.container, this.clickCallback);
        }
        if (bindFlags != 0L) {
            ((ImageView) this.secondImageView).setVisibility(typeValue);
            UiBindingHelper.loadSizedImage((ShapeableImageView) this.thirdImageView, brandLogoUrl);
            UiBindingHelper.setTopMargin(this.container, topMargin);
            TextViewBindingAdapter.setText(title, description);
            TextViewBindingAdapter.setText(subtitle, expiryMessage);
            TextViewBindingAdapter.setText(brandNameText, shownBrandName);
            TextViewBindingAdapter.setText(text, savingsMessage);
        }
    }
}
