/*
 * Binds one purchased voucher row: brand logo, gift badge, offer and brand names, confirmation
 * number, expiry date and used-on date, with a top margin of 14 on the first row. setVariable
 * stores a PurchasedVoucher under id 6 as pendingData and marks bit 1, and invalidateAll sets the
 * flags to 2. On either bit, executeBindings recomputes every value and writes it to the views. An
 * unused voucher (usedOn 0) shows the expiry line and hides the confirmation and used-on texts; a
 * used voucher shows the reverse.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;
import app.util.CommonUtils;
import app.util.DateFormatType;

public final class VoucherItemBinding extends FormBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means a voucher was set and bit 2 a full invalidation; either one rebinds every view.
     */
    public long mDirtyFlags;
    /** The row's views under the names its constructor takes them by. */
    public final View ivGift;
    public final View ivBrandLogo;
    public final View llMain;
    public final TextView tvAmount;
    public final TextView tvOfferName;
    public final TextView tvExpryDt;
    public final TextView tvBrandName;
    public final View tvNA;

    static {
        // Maps two more layout ids to slots 8 and 9.
        sViewsWithIds.put(R.id.skeletonConsLayout, 8);
        sViewsWithIds.put(R.id.iv_brand_outer_logo, 9);
    }

    public VoucherItemBinding(Object bindingComponent, View root, View ivGift, View ivBrandLogo,
            View llMain, TextView tvAmount, TextView tvOfferName, TextView tvExpryDt,
            TextView tvBrandName, View tvNA) {
        // The views go to the FormBinding2 superclass and also to this class's own fields of the
        // same names, which are the ones executeBindings reads.
        super(bindingComponent, root, ivGift, ivBrandLogo, llMain, tvAmount, tvOfferName, tvExpryDt, tvBrandName, tvNA);
        this.ivGift = ivGift;
        this.ivBrandLogo = ivBrandLogo;
        this.llMain = llMain;
        this.tvAmount = tvAmount;
        this.tvOfferName = tvOfferName;
        this.tvExpryDt = tvExpryDt;
        this.tvBrandName = tvBrandName;
        this.tvNA = tvNA;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; the value must be a PurchasedVoucher or the cast throws.
        if (6 == variableId) {
            this.pendingData = (PurchasedVoucher) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PurchasedVoucher pendingData_0 = (PurchasedVoucher) this.pendingData;
        long dirtyFlags_2_0 = dirtyFlags & 3L;
        String brandName;
        String offerName;
        String orderId;
        boolean brandNameNotEmpty;
        boolean offerNameNotEmpty;
        int giftVisibility;
        int expiryVisibility;
        boolean orderIdNotEmpty;
        Spanned expiredText;
        Spanned usedText;
        String brandOuterLogo;
        int topMargin;
        int usedVisibility;

        if (dirtyFlags_2_0 != 0L) {
            VoucherOfferDetail voucher;
            long expiryAtDate;
            long usedOnDate;
            long orderId_0;
            int adapterPosition;
            String voucherType;

            // With no voucher set, the dates and order id fall back to 0 and the strings to null,
            // so the row still binds. A usedOn of 0 counts as unused, the order id text becomes
            // "0", and position 0 counts as the first row.
            if (pendingData_0 != null) {
                voucher = pendingData_0.getVoucher();
                expiryAtDate = pendingData_0.getExpiredAt();
                usedOnDate = pendingData_0.getUsedOn();
                brandOuterLogo = pendingData_0.getBrandLogo();
                orderId_0 = pendingData_0.getOoredooMoneyVoucherOrderId();
                brandName = pendingData_0.getBrandName();
                adapterPosition = pendingData_0.getAdapterPosition();
                voucherType = pendingData_0.getType();
            } else {
                adapterPosition = 0;
                expiryAtDate = 0L;
                usedOnDate = 0L;
                orderId_0 = 0L;
                voucherType = null;
                voucher = null;
                brandOuterLogo = null;
                brandName = null;
            }

            if (voucher != null) {
                offerName = voucher.getOfferName();
            } else {
                offerName = null;
            }

            // The epoch values become decimal strings before formatting; for example, 0 becomes
            // "0", and that string is what formatDate receives.
            String expiryAtText = String.valueOf(expiryAtDate);
            String usedOnText = String.valueOf(usedOnDate);
            // A usedOn of exactly 0 is the only test for an unused voucher.
            boolean isVoucherNotUsed = usedOnDate == 0L;
            orderId = String.valueOf(orderId_0);
            brandNameNotEmpty = CommonUtils.isNotEmpty(brandName);
            boolean isFirstItem = adapterPosition == 0;

            if (dirtyFlags_2_0 != 0L) {
                dirtyFlags |= isVoucherNotUsed ? 544L : 272L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= brandNameNotEmpty ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isFirstItem ? 8L : 4L;
            }

            boolean isGift;
            if (voucherType != null) {
                // The match ignores case, so "Gift" or "GIFT" also shows the badge; a null type
                // leaves it hidden.
                isGift = voucherType.equalsIgnoreCase("gift");
            } else {
                isGift = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isGift ? 8192L : 4096L;
            }

            offerNameNotEmpty = CommonUtils.isNotEmpty(offerName);
            DateFormatType dateFormat = DateFormatType.LANG_DATE_SHORT_YEAR_TIME;
            String expiryDate = CommonUtils.formatDate(expiryAtText, dateFormat);
            String usedOnDateText = CommonUtils.formatDate(usedOnText, dateFormat);
            giftVisibility = View.GONE;
            usedVisibility = isVoucherNotUsed ? View.GONE : View.VISIBLE;
            expiryVisibility = isVoucherNotUsed ? View.VISIBLE : View.GONE;
            orderIdNotEmpty = CommonUtils.isNotEmpty(orderId);
            // Only the row at adapter position 0 gets the top margin of 14; every other row gets
            // 0.
            topMargin = isFirstItem ? 14 : 0;
            if (isGift) {
                giftVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= offerNameNotEmpty ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= orderIdNotEmpty ? 128L : 64L;
            }

            // Fills each localized template with its formatted date and passes the result to
            // CommonUtils.toHtmlSpanned. Both texts are built on every pass, even though the
            // visibilities show only one of the two lines.
            String expiredOnText = String.format(this.tvExpryDt.getResources().getString(R.string.txt_expired_on), expiryDate);
            String usedOnFormatted = String.format(((TextView) this.tvNA).getResources().getString(R.string.txt_used_on), usedOnDateText);
            expiredText = CommonUtils.toHtmlSpanned(expiredOnText);
            usedText = CommonUtils.toHtmlSpanned(usedOnFormatted);
        } else {
            // Defaults for a pass with no bit set. They never reach the views, because the updates
            // below use the same mask 3.
            offerNameNotEmpty = false;
            topMargin = 0;
            usedVisibility = 0;
            giftVisibility = 0;
            expiryVisibility = 0;
            brandNameNotEmpty = false;
            orderIdNotEmpty = false;
            expiredText = null;
            usedText = null;
            brandOuterLogo = null;
            offerName = null;
            orderId = null;
            brandName = null;
        }

        long dirtyFlags_0 = dirtyFlags & 3L;
        String offerNameText;
        Spanned confirmationText;
        String brandNameText;

        if (dirtyFlags_0 != 0L) {
            // Names that fail CommonUtils.isNotEmpty are replaced with ""; for example, a null
            // brand name is written as an empty string.
            String orderIdText = !orderIdNotEmpty ? "" : orderId;
            offerNameText = offerNameNotEmpty ? offerName : "";
            brandNameText = !brandNameNotEmpty ? "" : brandName;
            // Puts the order id into the confirmation-number template, so order id 0 fills the
            // template with "0".
            confirmationText = CommonUtils.toHtmlSpanned(
                    String.format(this.tvAmount.getResources().getString(R.string.txt_confirmation_no), orderIdText));
        } else {
            confirmationText = null;
            brandNameText = null;
            offerNameText = null;
        }

        // All writes happen together under bit 1 or bit 2. tvAmount carries the confirmation text
        // and shares usedVisibility with tvNA.
        if (dirtyFlags_0 != 0L) {
            ((ImageView) this.ivGift).setVisibility(giftVisibility);
            UiBindingHelper.loadSizedImage((ShapeableImageView) this.ivBrandLogo, brandOuterLogo);
            UiBindingHelper.setTopMargin((LinearLayout) this.llMain, topMargin);
            TextViewBindingAdapter.setText(this.tvAmount, confirmationText);
            this.tvAmount.setVisibility(usedVisibility);
            TextViewBindingAdapter.setText(this.tvOfferName, offerNameText);
            TextViewBindingAdapter.setText(this.tvExpryDt, expiredText);
            this.tvExpryDt.setVisibility(expiryVisibility);
            TextViewBindingAdapter.setText(this.tvBrandName, brandNameText);
            TextViewBindingAdapter.setText((TextView) this.tvNA, usedText);
            ((TextView) this.tvNA).setVisibility(usedVisibility);
        }
    }
}
