/*
 * Binds one country row of a list: a flag and a country name from the row's CountryData item, with
 * a tap on the card passed back to a listener the item carries. setVariable marks bit 0x1 and
 * invalidateAll bit 0x2. executeBindings snapshots and clears them under the lock, looks the flag
 * code up in a shared code table, sets both views, and attaches the click listener only on a full
 * rebind.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.BaseAdapterItem;
import com.haipq.android.flagkit.FlagImageView;

import app.binding.contract.ItemClickCallback;
import java.util.HashMap;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CountryData;
import qa.ooredoo.omm.ui.common.OnItemClickListener;
import app.util.CommonUtils;

public final class CountryItemBinding extends ListItemBindingBase implements ItemClickCallback {
    /**
     * The divider is the only view with an id but no expression; it takes slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final com.google.android.material.datepicker.ClickCallback itemClickCallback;

    static {
        sViewsWithIds.put(R.id.rv_divider, 3);
    }

    public CountryItemBinding(View root) {
        // mapBindings fills 4 slots: 0 the card, 1 the flag, 2 the name and 3 the divider.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private CountryItemBinding(View root, Object[] bindings) {
        super(null, root, (FlagImageView) bindings[1], (TextView) bindings[2]);
        // divider view that only has an id; its type is still checked
        View divider = (View) bindings[3];
        ((FlagImageView) this.flagView).setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        ((TextView) this.countryNameView).setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll() asks for the full bind that attaches it to the card.
        this.itemClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 6 is the row item; other ids return false.
        if (6 == variableId) {
            this.item = (CountryData) variable;
            synchronized (this) {
                // ORed so a pending 0x2 full rebind keeps its listener step.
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
        // No observable field is registered, so nothing is watched.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during binding queue another
            // pass.
            mDirtyFlags = 0L;
        }
        CountryData m = (CountryData) this.item;
        long itemFlags = dirtyFlags & 0x3L;
        String flagCode = null;
        String countryName;

        if (itemFlags != 0L) {
            // The table maps the item's country code to the code the flag view is given.
            HashMap countryCodes = CommonUtils.COUNTRY_CODES;
            String countryCode;
            if (m != null) {
                countryName = m.getCountryName();
                countryCode = m.getCountryCode();
            } else {
                countryCode = null;
                // A null item gives a null name and code, so a recycled row does not keep old
                // text.
                countryName = null;
            }
            if (countryCodes != null) {
                // A code absent from the table, or a null code with no null key, gives a null flag
                // code.
                flagCode = (String) countryCodes.get(countryCode);
            }
        } else {
            countryName = null;
        }
        // Both item changes and full rebinds set the views, since both fall in the 0x3 mask.
        if (itemFlags != 0L) {
            ((FlagImageView) this.flagView).setCountryCode(flagCode);
            TextViewBindingAdapter.setText((TextView) this.countryNameView, countryName);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Only on full rebinds; the callback is final, so it need not be reattached per item.
            UiBindingHelper.setDebouncedClickListener(this.cardView, this.itemClickCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // sourceId is ignored because the card callback is the only one; the current item is read
        // at tap time.
        BaseAdapterItem value = (CountryData) this.item;
        if (value != null) {
            OnItemClickListener valueGetOnCountryListItemViewClickListener = value.getOnCountryListItemViewClickListener();
            if (valueGetOnCountryListItemViewClickListener != null) {
                // Reports the position stored in the item.
                valueGetOnCountryListItemViewClickListener.onItemClick(view, value.getAdapterPosition());
            }
        }
    }
}
