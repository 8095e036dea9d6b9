/*
 * Binds a payment list row to a PaymentListHeadingSubHeading set through variable id 6 and
 * forwards row clicks to the item's position listener. The constructor takes views by slot from
 * the array that mapBindings builds, passes most of them to ProductItemBindingBase, clears their
 * tags and creates the click callback before the first invalidateAll. setVariable and
 * invalidateAll set bits 0x1 and 0x2 in dirtyFlags under the lock. executeBindings takes and
 * clears those bits, derives texts and visibilities from the item for either bit, and attaches the
 * debounced click listener only on the 0x2 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import app.model.PaymentListHeadingSubHeading;
import app.util.CommonUtils;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class ProductItemBinding extends ProductItemBindingBase implements
        ItemClickCallback {

    /**
     * Only the bracket, plus and fee-label ids go through this map, into slots 16 to 19. Slots 0
     * to 15 are not in this map.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tv_amount_bracket_start, 16);
        idToIndex.put(R.id.tv_voucher_amount_plus, 17);
        idToIndex.put(R.id.tv_voucher_amount_fees_label, 18);
        idToIndex.put(R.id.tv_amount_bracket_end, 19);
    }

    public final ClickCallback clickCallback;
    public final LinearLayout content;
    public final LinearLayout footerLayout;
    public long dirtyFlags;

    public ProductItemBinding(View rootView) {
        // The array needs 20 slots because the highest slot used is 19.
        this(rootView,
                ViewDataBinding.mapBindings(rootView, 20, null, idToIndex));
    }

    private ProductItemBinding(View rootView, Object[] bindings) {
        // Slots 1 to 7 and 9 to 15 go to the base class. Slot 0 (the content layout) and slot 8
        // (the footer) are kept in this class as fields.
        super(null, rootView, (FlagImageView) bindings[14],
                (ImageView) bindings[5], (ImageView) bindings[2],
                (ShapeableImageView) bindings[15], (LinearLayout) bindings[13],
                (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[9],
                (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[11]);
        // These four views are cast from their slots but only held in locals, so nothing here ever
        // writes to them.
        final TextView bracketEnd = (TextView) bindings[19];
        final TextView bracketStart = (TextView) bindings[16];
        final TextView feesLabel = (TextView) bindings[18];
        final TextView amountPlus = (TextView) bindings[17];
        this.flag.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.imgInfo.setTag(null);
        this.ivHeader.setTag(null);
        this.layoutDisposable.setTag(null);
        // The root layout in slot 0 is the view that receives the click listener in
        // executeBindings.
        this.content = (LinearLayout) bindings[0];
        this.content.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.subHeading.setTag(null);
        this.textAmount.setTag(null);
        this.textList.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.textProductPrice.setTag(null);
        this.textSubTitle.setTag(null);
        this.textTitle.setTag(null);
        this.textVoucher.setTag(null);
        setRootTag(rootView);
        // Created before invalidateAll() so the 0x2 pass can attach it to the content layout.
        this.clickCallback = new ClickCallback(this, 1, 1);
        dirtyFlags = -1;
        // Sets the flags to 0x2 and schedules the first pass. The item is still null then, so
        // every text is set to null and the info icon, placeholder and footer are hidden.
        invalidateAll();
    }


    @Override
    public void onItemClick(View rootView, int position) {
        BaseAdapterItem item = this.item;

        if (item != null) {
            OnPositionClickListener positionClickListener = item
                    .getOnListItemViewClickListener();

            if (positionClickListener != null) {
                positionClickListener.onPositionClick(rootView,
                item.getAdapterPosition());
            }

        }

    }

    @Override
    public boolean onFieldChange(Object rootView, int position, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The value must be a PaymentListHeadingSubHeading or the cast throws. A null value
            // clears the row on the next pass.
            this.item = (PaymentListHeadingSubHeading) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentListHeadingSubHeading item = this.item;
        String itemLogoURL = null;
        int showImageNoVisibility = 0;
        int showImageYesVisibility = 0;
        boolean countryCodeNotEmpty = false;
        int showInfoIconVisibility = 0;
        String itemSpareTertiary = null;
        String itemSpareSecondary = null;
        String itemSparePrimary = null;
        String itemHeading = null;
        String itemSubHeading = null;
        String itemCountryCode = null;
        String itemProductId = null;
        String itemSpareQuaternary = null;
        String itemProductValue = null;

        // Values are read from the item only when bit 0x1 or 0x2 is set. Otherwise every local
        // keeps its default and the view writes below, which use the same mask, are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean showInfoIcon = false;
                String showImage = null;
                if (item != null) {
                    itemProductId = item.getProductId();
                    itemSpareQuaternary = item.getSpareQuaternary();
                    itemSparePrimary = item.getSparePrimary();
                    itemHeading = item.getHeading();
                    itemSubHeading = item.getSubHeading();
                    showImage = item.getShowImage();
                    itemCountryCode = item.getCountryCode();
                    showInfoIcon = item.isShowInfoIcon();
                    itemSpareTertiary = item.getSpareTertiary();
                    itemSpareSecondary = item.getSpareSecondary();
                    itemProductValue = item.getProductValue();
                    itemLogoURL = item.getLogoURL();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showInfoIcon) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                }

                boolean showImageNo = false;
                boolean showImageYes = false;
                if (showImage != null) {
                    // The matches are exact and case-sensitive. "No" shows the footer and "yes"
                    // shows the placeholder; any other value, including "NO" or "Yes", hides both.
                    showImageNo = showImage.equals("No");
                    showImageYes = showImage.equals("yes");
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showImageNo) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showImageYes) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                countryCodeNotEmpty = CommonUtils.isNotEmpty(itemCountryCode);
                showInfoIconVisibility = showInfoIcon ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (countryCodeNotEmpty) {
                            // 0x2800 includes 0x2000, so 0x2000 is set only when the country code
                            // is not empty. The logo check below relies on that bit.
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
                showImageNoVisibility = showImageNo ? View.VISIBLE : View.GONE;
                showImageYesVisibility = showImageYes ? View.VISIBLE : View.GONE;
        }
        // Without a country code the flag view gets an empty string rather than null. For example,
        // a null code passes "" to setCountryFlag.
        String flagCountryCode = (dirtyFlags & 0x3L) != 0 ? (countryCodeNotEmpty ? itemCountryCode : "") : null;
        boolean logoURLNotEmpty = false;
        // The logo URL is tested only when bit 0x2000 was set above. For example, a country code
        // with an empty logo URL gives GONE, and a country code with a non-empty URL gives
        // VISIBLE.
        if ((dirtyFlags & 0x2000L) != 0) {
                    logoURLNotEmpty = CommonUtils.isNotEmpty(itemLogoURL);
        }
        int headerVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                    // the header is shown only when both the country code and the logo URL are set
                    if (!countryCodeNotEmpty) {
                        logoURLNotEmpty = false;
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (logoURLNotEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    headerVisibility = logoURLNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                UiBindingHelper.setCountryFlag(this.flag, flagCountryCode);
                this.imagePlaceholder.setVisibility(showImageYesVisibility);
                this.imgInfo.setVisibility(showInfoIconVisibility);
                // The logo is loaded whenever the item is rebound, including when headerVisibility
                // hides its layout.
                UiBindingHelper.loadCroppedImage(this.ivHeader, itemLogoURL);
                this.layoutDisposable.setVisibility(headerVisibility);
                this.footerLayout.setVisibility(showImageNoVisibility);
                // The heading feeds textTitle, and the sub heading feeds subHeading and textSubTitle.
                TextViewBindingAdapter.setText(this.subHeading, itemSubHeading);
                TextViewBindingAdapter.setText(this.textAmount, itemSparePrimary);
                TextViewBindingAdapter.setText(this.textList, itemSpareTertiary);
                TextViewBindingAdapter.setText(this.textName, itemSpareSecondary);
                TextViewBindingAdapter.setText(this.textPrice, itemSpareQuaternary);
                TextViewBindingAdapter.setText(this.textProductPrice, itemProductId);
                TextViewBindingAdapter.setText(this.textSubTitle, itemSubHeading);
                TextViewBindingAdapter.setText(this.textTitle, itemHeading);
                TextViewBindingAdapter.setText(this.textVoucher, itemProductValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the 0x2 pass attaches the listener, so repeated setVariable calls, which set
            // 0x1, never add it again.
            UiBindingHelper.setDebouncedClickListener(this.content, this.clickCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. The item is still rebound
            // because 0x2 falls inside the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
