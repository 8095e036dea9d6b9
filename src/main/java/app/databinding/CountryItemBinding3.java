/*
 * Binds a RecipientCountries list item to a card that holds an image and a name, and forwards card
 * clicks to the item's position listener. setVariable(6, …) stores the item and marks bit 0x1, and
 * invalidateAll() marks 0x2. executeBindings() swaps the flags out under the lock, reads the item,
 * and rebinds margin, image and text when either bit is set; it attaches the click callback only
 * under 0x2. Clicks go through mCallback7 to onItemClick, which reports the item's adapter
 * position.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class CountryItemBinding3 extends CardTextBinding implements ItemClickCallback {

    /**
     * Maps two layout ids to slots 3 and 4 of the five-slot array that mapBindings fills; no field
     * in this class holds those views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.skeletonConsLayout, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    // listeners
    public final com.google.android.material.datepicker.ClickCallback mCallback7;

    // dirty flag
    public long dirtyFlags = -1L;

    public CountryItemBinding3(final View root) {
        // Gathers five views from the inflated root. Slots 0 to 2 become the card, the image and
        // the text passed to the base.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }
    private CountryItemBinding3(final View root, final Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        ((MaterialCardView) this.card).setTag(null);
        ((ImageView) this.view).setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        // Must run after mCallback7 is created, because the 0x2 flag that invalidateAll() sets is what
        // attaches mCallback7 in sqZsKVyrBb.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set. It both rebinds the item views (through mask 0x3) and attaches
            // the click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object variable) {
        switch (localFieldId) {
            // Id 6 is the only variable this binding accepts. Any other id returns false without
            // storing anything.
            case 6 :
                mBindingCallback = (RecipientCountries) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final View callbackArg_0, final int sourceId) {
        // Reads the current item at click time, so a card rebound to another item reports the new
        // item's position. A null item or a null listener drops the click.
        final BaseAdapterItem bindingCallback = (RecipientCountries) mBindingCallback;
        if (bindingCallback != null) {
            final OnPositionClickListener listener = bindingCallback.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(callbackArg_0, bindingCallback.getAdapterPosition());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Bits set after this point stay in the
        // field for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecipientCountries bindingCallback = (RecipientCountries) mBindingCallback;
        final long itemFlags = dirtyFlags & 0x3L;
        // bindingCallback.spareValue2
        String bindingCallbackSpareValue2 = null;
        boolean isFirstOrSecond = true;
        int topMargin = 0;
        // bindingCallback.adapterPosition
        int bindingCallbackAdapterPosition;
        // bindingCallback.name
        String bindingCallbackName;
        // bindingCallback.adapterPosition == 0
        boolean bindingCallbackAdapterPosition0;

        if (itemFlags != 0) {
            if (bindingCallback != null) {
                bindingCallbackSpareValue2 = bindingCallback.getSpareValue2();
                bindingCallbackAdapterPosition = bindingCallback.getAdapterPosition();
                bindingCallbackName = bindingCallback.getName();
            } else {
                bindingCallbackName = null;
                bindingCallbackAdapterPosition = 0;
            }
            bindingCallbackAdapterPosition0 = (bindingCallbackAdapterPosition) == (0);
            if (itemFlags != 0) {
                if (bindingCallbackAdapterPosition0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            bindingCallbackName = null;
            bindingCallbackAdapterPosition = 0;
            bindingCallbackAdapterPosition0 = false;
        }
        // True only when the position is 1 and the not-first bit 0x10 was set above; that bit is
        // set for any nonzero position whenever itemFlags is nonzero.
        final boolean isViewType1 = (dirtyFlags & 0x10L) != 0 && bindingCallbackAdapterPosition == 1;
        final long marginFlags = dirtyFlags & 0x3L;
        if (marginFlags != 0) {
            // The first two items get a larger top margin.
            if (!bindingCallbackAdapterPosition0) {
                // Example: position 1 makes isViewType1 true, giving 20 dp; position 2 makes it
                // false, giving 5 dp. Position 0 skips this line and keeps the initial true.
                isFirstOrSecond = isViewType1;
            }
            if (marginFlags != 0) {
                dirtyFlags |= isFirstOrSecond ? 0x8L : 0x4L;
            }
            topMargin = CommonUtils.dpToPixels(isFirstOrSecond ? 20 : 5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either an item change or a full rebind. With a null item the text is
            // cleared, and the image loader gets a null URL together with the placeholder
            // drawable.
            UiBindingHelper.setTopMargin((MaterialCardView) this.card, topMargin);
            final ImageView imageView = (ImageView) this.view;
            UiBindingHelper.loadImageWithPlaceholder(imageView, bindingCallbackSpareValue2,
                    UiBindingHelper.getDrawableCompat(imageView.getContext(), R.drawable.place_holder_intl_payments));
            TextViewBindingAdapter.setText(this.text, bindingCallbackName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind, so setting a new item reuses the
            // callback already attached instead of registering it again.
            UiBindingHelper.setDebouncedClickListener((MaterialCardView) this.card, this.mCallback7);
        }
    }

    @Override
    public final boolean onFieldChange(
            final Object obj
            , final int fieldId
            , final int fieldValue
    ) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }
}
