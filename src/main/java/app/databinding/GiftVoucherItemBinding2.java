/*
 * Binds a gift-voucher card that shows a country flag, a logo loaded with a skeleton placeholder,
 * the country name and the operator name. It also sets the card's top margin from the item's
 * adapter position. setVariable stores the item in cardData and sets bit 1, and invalidateAll sets
 * bit 2. executeBindings takes and clears the bits under the lock before writing the views, and on
 * bit 2 attaches the debounced click listener built around this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ClickCallback;
import com.haipq.android.flagkit.FlagImageView;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;
import util.FormatUtils;

public final class GiftVoucherItemBinding2 extends CountryCardBinding implements ItemClickCallback {
    /**
     * Puts the view with id skeletonConsLayout into slot 5 of the six-slot array.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.skeletonConsLayout, 5);
    }

    /**
     * Bit 1 means a new item and bit 2 a full invalidate; the constructor's invalidateAll replaces
     * the -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public final ClickCallback callback;

    public GiftVoucherItemBinding2(final View rootView) {
        // Finds all six views in one walk of the layout and passes them on.
        this(rootView, mapBindings(rootView, 6, null, viewsWithIds));
    }

    // The layout's views are looked up once and handed to the superclass.
    private GiftVoucherItemBinding2(final View rootView, final Object[] bindings) {
        // Card, flag, logo image, skeleton and two text views go to the superclass; the skeleton
        // is the only one whose tag is not cleared below.
        super(null, rootView,
              (MaterialCardView) bindings[0],
              (FlagImageView) bindings[3],
              (ImageView) bindings[1],
              (SkeletonConstraintLayout) bindings[5],
              (TextView) bindings[4],
              (TextView) bindings[2]);

        ((MaterialCardView) cardView).setTag(null);
        ((FlagImageView) flagView).setTag(null);
        ((ImageView) iconView).setTag(null);
        nameText.setTag(null);
        codeText.setTag(null);

        setRootTag(rootView);

        // Created before invalidateAll, so it exists when the bit-2 pass attaches it.
        callback = new ClickCallback(this, 1, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Cast on every pass, so cardData must hold a GiftVouchers or null.
        final GiftVouchers itemData = (GiftVouchers) this.cardData;

        // Starts at 1 so that position 0 keeps the wide margin; other positions overwrite it
        // below.
        int wideMargin = 1;
        String flagCountryCode = null;
        int flagLastMargin = 0;
        String logosURL;
        String countryName;
        int adapterPosition;
        int isFirstView1;
        String operatorName;
        final long flags = dirtyFlags & 3;

        if (flags != 0) {
            if (itemData != null) {
                flagCountryCode = itemData.getCountryCode();
                logosURL = itemData.getLogosURL();
                countryName = itemData.getCountryName();
                operatorName = itemData.getOperatorName();
                adapterPosition = itemData.getAdapterPosition();
            } else {
                // With no item the country code also stays null, and position 0 is assumed, which
                // gives the wide margin.
                logosURL = null;
                countryName = null;
                operatorName = null;
                adapterPosition = 0;
            }

            // 1 only at position 0; for any other position bit 16 is set so the position-1 test
            // below runs.
            isFirstView1 = adapterPosition == 0 ? 1 : 0;

            if (flags != 0) {
                if (isFirstView1 != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            operatorName = null;
            logosURL = null;
            countryName = null;
            adapterPosition = 0;
            isFirstView1 = 0;
        }

        int isFirstView = 0;
        // Position 1 also counts as wide; position 0 never gets here, because bit 16 is set only
        // when isFirstView1 is 0.
        if ((dirtyFlags & 16) != 0) {
            if (adapterPosition == 1) {
                isFirstView = 1;
            }
        }

        final long boundFlags = dirtyFlags & 3;
        if (boundFlags != 0) {
            // As a result, wideMargin is 1 at positions 0 and 1 and 0 from position 2 on.
            if (isFirstView1 == 0) {
                wideMargin = isFirstView;
            }

            if (boundFlags != 0) {
                if (wideMargin != 0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // Trace: position 0 or 1 gives dpToPx(7) and position 2 gives dpToPx(5); the value
            // becomes the card's top margin.
            flagLastMargin = FormatUtils.dpToPx(wideMargin != 0 ? 7 : 5);
        }

        if ((dirtyFlags & 3) != 0) {
            UiBindingHelper.setTopMargin((MaterialCardView) cardView, flagLastMargin);
            UiBindingHelper.setCountryFlag((FlagImageView) flagView, flagCountryCode);
            // The logo loader receives the skeleton layout together with the image view and the
            // URL.
            UiBindingHelper.loadImageWithSkeleton((ImageView) iconView, logosURL, (SkeletonConstraintLayout) skeletonView);

            // nameText shows the country name and codeText the operator name.
            TextViewBindingAdapter.setText(nameText, countryName);
            TextViewBindingAdapter.setText(codeText, operatorName);
        }

        // The click callback is attached only on a full rebind from invalidateAll(), not on each data change.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener((MaterialCardView) cardView, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from a setVariable or invalidateAll call until executeBindings clears the bits.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replacing all bits with 2 drops bit 1, but bit 2 alone rebinds the data and the
        // listener.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int fieldId, final int state) {
        // Always false: no observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; a value that is not a GiftVouchers throws ClassCastException, and
        // any other id returns false.
        if (6 == variableId) {
            cardData = (GiftVouchers) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(final View v, final int position) {
        // Ignores the position argument, sends the item's own adapter position, and does nothing
        // without an item or a listener.
        final BaseAdapterItem item = (GiftVouchers) this.cardData;
        final OnPositionClickListener listener;
        if (item != null) {
            listener = item.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(v, item.getAdapterPosition());
            }
        }
    }
}
