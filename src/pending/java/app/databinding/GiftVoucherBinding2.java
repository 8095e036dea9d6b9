/*
 * Binds one gift voucher list row: a logo image with a skeleton placeholder, a country flag, the
 * country name, product name and description, a formatted amount, and a debounced click listener
 * on the button. setVariable stores the GiftVouchers item under id 6 as bit 1, and invalidateAll
 * sets bit 2. executeBindings snapshots and clears the flags under lock, checks each field for
 * presence and substitutes "" for missing text. It writes all content views when bit 1 or bit 2 is
 * set. The row at adapter position 0 gets a top margin of 14. Clicks come back through
 * onItemClick, which reports the item's adapter position to the item's position listener.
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

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;
import app.util.CommonUtils;

public final class GiftVoucherBinding2 extends GiftVoucherBindingBase implements ItemClickCallback {
    /**
     * Gives three layout ids the slots 8 to 10; the other slots up to 10 are filled from tagged
     * views. Slot 8 becomes the skeleton layout.
     */
    public static final SparseIntArray sparseIntArray_ids;
    /**
     * This initializer runs after the super constructor returns. invalidateAll(), called later in the
     * constructor, then narrows the flags to bit 2.
     */
    public long dirtyFlags = -1L;
    public final com.google.android.material.datepicker.ClickCallback clickListener;
    /**
     * The row container from slot 0; its top margin carries the first-row offset.
     */
    public final LinearLayout containerLayout;

    /**
     * Bits 1 and 2 (mask 3) decide whether anything is read. The bits from 4 upward are derived
     * only in the local copy and record, per field, which branch applies.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftVouchers giftVouchers = this.giftVouchers;
        long changed = dirtyFlags & 3L;
        String formattedAmountText = null;
        String giftvouchersCountryCode;
        String giftvouchersLogosURL;
        String giftvouchersTxtAmount;
        String giftvouchersProductDesc;
        String giftvouchersProductName;
        String giftvouchersCountryName;
        boolean hasCountryCode;
        boolean hasTxtAmount;
        boolean hasCountryName;
        boolean hasProductDesc;
        boolean hasProductName;
        int firstItemOffset;
        if (changed != 0L) {
            int giftvouchersAdapterItemPosition;
            // A null item yields null fields and position 0, so it is laid out as the first row,
            // with offset 14.
            if (giftVouchers != null) {
                giftvouchersCountryCode = giftVouchers.getCountryCode();
                giftvouchersLogosURL = giftVouchers.getLogosURL();
                giftvouchersTxtAmount = giftVouchers.getTxnAmount();
                giftvouchersCountryName = giftVouchers.getCountryName();
                giftvouchersAdapterItemPosition = giftVouchers.getAdapterPosition();
                giftvouchersProductDesc = giftVouchers.getProductDesc();
                giftvouchersProductName = giftVouchers.getProductName();
            } else {
                giftvouchersAdapterItemPosition = 0;
                giftvouchersProductName = null;
                giftvouchersCountryCode = null;
                giftvouchersLogosURL = null;
                giftvouchersTxtAmount = null;
                giftvouchersCountryName = null;
                giftvouchersProductDesc = null;
            }
            // Each presence check feeds a pair of bits below; for example, a country code that
            // passes sets 2048, and one that fails sets 1024.
            hasCountryCode = CommonUtils.isNotEmpty(giftvouchersCountryCode);
            hasTxtAmount = CommonUtils.isNotEmpty(giftvouchersTxtAmount);
            hasCountryName = CommonUtils.isNotEmpty(giftvouchersCountryName);
            boolean isFirstItem = giftvouchersAdapterItemPosition == 0;
            hasProductDesc = CommonUtils.isNotEmpty(giftvouchersProductDesc);
            hasProductName = CommonUtils.isNotEmpty(giftvouchersProductName);
            if (changed != 0L) {
                if (hasCountryCode) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            // The derived bits all sit above bit 2, so this mask stays equal to changed
            // throughout.
            if ((dirtyFlags & 3L) != 0L) {
                if (hasTxtAmount) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasCountryName) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isFirstItem) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasProductDesc) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasProductName) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // The first item in the list gets an extra offset
            firstItemOffset = isFirstItem ? 14 : 0;
        } else {
            firstItemOffset = 0;
            hasCountryCode = false;
            hasTxtAmount = false;
            hasCountryName = false;
            hasProductDesc = false;
            hasProductName = false;
            giftvouchersProductName = null;
            giftvouchersCountryCode = null;
            giftvouchersLogosURL = null;
            giftvouchersTxtAmount = null;
            giftvouchersCountryName = null;
            giftvouchersProductDesc = null;
        }
        // Computed after the derived bits were added, but it still tests only bits 1 and 2.
        long changedAfterFlags = 3L & dirtyFlags;
        String productDescText;
        if (changedAfterFlags != 0L) {
            // Fields that fail their presence check are written as "". The logo URL has no such
            // check and is passed on as read.
            if (!hasCountryName) {
                giftvouchersCountryName = "";
            }
            if (!hasProductName) {
                giftvouchersProductName = "";
            }
            if (!hasCountryCode) {
                giftvouchersCountryCode = "";
            }
            productDescText = !hasProductDesc ? "" : giftvouchersProductDesc;
        } else {
            giftvouchersProductName = null;
            giftvouchersCountryName = null;
            productDescText = null;
            giftvouchersCountryCode = null;
        }
        // Bit 512 is set only when the amount passed its check, so parsing and formatting run only
        // on a present amount. For an absent amount this is null, and the text below becomes "".
        String formattedAmount = (512L & dirtyFlags) != 0L
                ? CommonUtils.formatAmount(CommonUtils.parseAmount(giftvouchersTxtAmount)) : null;
        if (changedAfterFlags != 0L) {
            formattedAmountText = !hasTxtAmount ? "" : formattedAmount;
        }
        // Only a full invalidation attaches the click listener. A new item alone leaves the
        // existing one in place.
        if ((dirtyFlags & 2L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(this.button, this.clickListener);
        }
        if (changedAfterFlags != 0L) {
            UiBindingHelper.setCountryFlag(this.flagImage, giftvouchersCountryCode);
            UiBindingHelper.loadImageWithSkeleton(this.image, giftvouchersLogosURL, this.skeletonLayout);
            // Position 0 gets a top margin of 14 and any other position gets 0, so a row moved
            // away from the top loses the offset when it is rebound.
            UiBindingHelper.setTopMargin(this.containerLayout, firstItemOffset);
            TextViewBindingAdapter.setText(this.categoryHeaderButton, giftvouchersCountryName);
            TextViewBindingAdapter.setText(this.titleText, formattedAmountText);
            TextViewBindingAdapter.setText(this.detailText, productDescText);
            TextViewBindingAdapter.setText(this.amountText, giftvouchersProductName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces rather than ORs the flags, so bit 2 alone drives the next pass; that pass both
     * rebinds the content and reattaches the listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 6 is accepted. A new item sets bit 1 and schedules a pass that rewrites
     * every text and image, but not the click listener.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean success = true;
        if (6 == variableId) {
            giftVouchers = (GiftVouchers) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    public GiftVoucherBinding2(View root) {
        // Eleven slots. Ids in sparseIntArray_ids fill slots 8 to 10, and the other views are
        // found by tag.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, null, sparseIntArray_ids));
    }

    private GiftVoucherBinding2(View root, Object[] bindings) {
        // The base class receives views from slots 4, 6, 1 and 8, then four text views from slots
        // 7, 5, 3 and 2. This order must match its parameter list.
        super(null, root, (MaterialButton) bindings[4], (FlagImageView) bindings[6],
                (ShapeableImageView) bindings[1], (SkeletonConstraintLayout) bindings[8],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // Clears the tags that mapBindings used to locate each view.
        this.button.setTag(null);
        this.flagImage.setTag(null);
        this.image.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.categoryHeaderButton.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll(). invalidateAll() raises bit 2, which is the bit under which sqZsKVyrBb attaches
        // this listener.
        this.clickListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    /**
     * Ignores itemPosition and reports the item's own adapter position instead. Nothing happens
     * without an item or a position listener.
     */
    @Override
    public final void onItemClick(View view, int itemPosition) {
        BaseAdapterItem item = this.giftVouchers;
        if (item != null) {
            OnPositionClickListener positionClickListener = item.getOnListItemViewClickListener();
            if (positionClickListener != null) {
                positionClickListener.onPositionClick(view, item.getAdapterPosition());
            }
        }
    }

    static {
        sparseIntArray_ids = new SparseIntArray();
        sparseIntArray_ids.put(R.id.skeletonConsLayout, 8);
        sparseIntArray_ids.put(R.id.cns_vouchers_data, 9);
        sparseIntArray_ids.put(R.id.tv_topup_product_currency, 10);
    }
}
