/*
 * Binds one gift-voucher list row to a GiftVouchers item. Construction maps eleven view slots,
 * passes eight views to GiftVoucherBindingBase and schedules a first full bind. On each bind,
 * executeBindings checks five voucher strings with CommonUtils.isNotEmpty and records each result
 * as one of two higher dirty bits. It replaces every string that fails the check with an empty
 * string and formats the amount only when it passed. It then sets the flag image, the logo with
 * its skeleton layout and four text views. The button's click goes through mCallback1 to
 * onItemClick, which forwards the voucher's adapter position to the voucher's own listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;

public final class GiftVouchersItemBinding extends GiftVoucherBindingBase implements ItemClickCallback {

    public static final SparseIntArray sIdsMap = new SparseIntArray();
    /**
     * Click callback targeting this binding; it is attached to the button on a full invalidation.
     */
    public final com.google.android.material.datepicker.ClickCallback mCallback1;
    /**
     * All bits set at start, so a bind counts as pending until the first executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1;

    public GiftVouchersItemBinding(View root) {
        // Eleven slots. sIdsMap places the skeleton layout, data container and currency views at 8
        // to 10, and the constructor reads slots 0 to 8.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, null, sIdsMap));
    }

    // The views are mapped once and handed on to the superclass
    private GiftVouchersItemBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[4],
                (FlagImageView) bindings[6],
                (ShapeableImageView) bindings[1],
                (SkeletonConstraintLayout) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.button.setTag((Object) null);
        this.flagImage.setTag((Object) null);
        this.image.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.amountText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        setRootTag(root);
        // Created before invalidateAll so the first bind can hand it to the button.
        this.mCallback1 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    static {
        sIdsMap.put(R.id.skeletonConsLayout, 8);
        sIdsMap.put(R.id.cns_vouchers_data, 9);
        sIdsMap.put(R.id.tv_topup_product_currency, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized( this ) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized( this ) {
            // Bit 1 is the full-invalidation bit and the only one that attaches the button's click
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 carries the voucher; any other id is refused with false.
        if (6 == variableId) {
            this.mGiftVouchers = (GiftVouchers) variable;
            synchronized( this ) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized( this ) {
            // Snapshot and reset under the lock, so updates made while binding mark the binding
            // dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GiftVouchers giftVouchers = mGiftVouchers;
        String giftVouchersCountryCode = null;
        String giftVouchersLogosURL = null;
        String giftVouchersTxnAmount = null;
        String giftVouchersCountryName = null;
        String giftVouchersProductDesc = null;
        String giftVouchersProductName = null;
        String giftVouchersTxnAmountAmount = null;
        boolean utilsText = false;
        boolean handleAmountNotNull = false;
        boolean utilsCountryName = false;
        boolean utilsProductDesc = false;
        boolean utilsProductName = false;

        // Bit 0 marks a new voucher, bit 1 a full invalidation; the higher bits record which fields are filled
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null voucher all six strings stay null before the emptiness checks.
            if (giftVouchers != null) {
                giftVouchersCountryCode = giftVouchers.getCountryCode();
                giftVouchersLogosURL = giftVouchers.getLogosURL();
                giftVouchersTxnAmount = giftVouchers.getTxnAmount();
                giftVouchersCountryName = giftVouchers.getCountryName();
                giftVouchersProductDesc = giftVouchers.getProductDesc();
                giftVouchersProductName = giftVouchers.getProductName();
            }

            utilsText = CommonUtils.isNotEmpty(giftVouchersCountryCode);
            handleAmountNotNull = CommonUtils.isNotEmpty(giftVouchersTxnAmount);
            utilsCountryName = CommonUtils.isNotEmpty(giftVouchersCountryName);
            utilsProductDesc = CommonUtils.isNotEmpty(giftVouchersProductDesc);
            utilsProductName = CommonUtils.isNotEmpty(giftVouchersProductName);

            if ((dirtyFlags & 0x3L) != 0) {
                // Each check adds one bit of a pair. The country code gives 0x200 or 0x100, the
                // amount 0x80 or 0x40, the country name 0x8 or 0x4, the description 0x800 or 0x400
                // and the product name 0x20 or 0x10. A voucher whose amount passes isNotEmpty
                // therefore carries 0x80.
                dirtyFlags |= utilsText ? 0x200L : 0x100L;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= handleAmountNotNull ? 0x80L : 0x40L;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= utilsCountryName ? 0x8L : 0x4L;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= utilsProductDesc ? 0x800L : 0x400L;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= utilsProductName ? 0x20L : 0x10L;
            }
        }

        String amountInUSD = null;
        String txnANmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Strings that fail the check become "", so the text views and flag receive an empty
            // string instead of the raw value.
            if (!utilsCountryName) {
                giftVouchersCountryName = "";
            }
            if (!utilsProductName) {
                giftVouchersProductName = "";
            }
            if (!utilsText) {
                giftVouchersCountryCode = "";
            }
            giftVouchersProductDesc = utilsProductDesc ? giftVouchersProductDesc : "";
        }

        // Handling Amount Currency Display
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when bit 0x80 was set, so toAmount is never called with an amount that
            // failed isNotEmpty.
            txnANmount = CommonUtils.toAmount(giftVouchersTxnAmount);
            amountInUSD = CommonUtils.formatAmountWithGrouping(txnANmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the amount failed, amountInUSD is still null and "" is shown instead.
            giftVouchersTxnAmountAmount = handleAmountNotNull ? amountInUSD : "";

        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The click listener is attached only on a full invalidation.
            UiBindingHelper.setDebouncedClickListener(this.button, this.mCallback1);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            UiBindingHelper.setCountryFlag(this.flagImage, giftVouchersCountryCode);
            // The logo URL is passed without the emptiness check and is null when the voucher is
            // null.
            UiBindingHelper.loadImageWithSkeleton(this.image, giftVouchersLogosURL, this.skeletonLayout);
            // The title shows the country name, the detail view the formatted amount, the amount
            // view the product description and the date view the product name.
            TextViewBindingAdapter.setText(this.titleText, giftVouchersCountryName);
            TextViewBindingAdapter.setText(this.detailText, giftVouchersTxnAmountAmount);
            TextViewBindingAdapter.setText(this.amountText, giftVouchersProductDesc);
            TextViewBindingAdapter.setText(this.dateText, giftVouchersProductName);
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        GiftVouchers giftVouchers = mGiftVouchers;
        boolean objectAdapterMobileDevice = (giftVouchers != null);
        if (objectAdapterMobileDevice) {
            // Nothing is forwarded when the voucher or its listener is null.
            OnPositionClickListener listItemViewClickListener = giftVouchers.getOnListItemViewClickListener();
            boolean positionClickListener = (listItemViewClickListener != null);
            if (positionClickListener) {
                int adapterPosition = giftVouchers.getAdapterPosition();
                listItemViewClickListener.onPositionClick(view, adapterPosition);
            }
        }
    }
}
