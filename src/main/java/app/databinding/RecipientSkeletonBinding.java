/*
 * Binds one RecipientCountries list item to a row with a name label, an optional extra text and a
 * price button. setVariable stores the item under id 6 and sets bit 1, and invalidateAll sets bit
 * 2. executeBindings reads and clears the flags, attaches the debounced click listener only on bit
 * 2, and refreshes the texts when either bit is set. onItemClick looks up the item at click time
 * and calls its listener with the item's adapter position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class RecipientSkeletonBinding extends BaseGiftVoucherBinding implements ItemClickCallback {
    public static final SparseIntArray viewIds;
    public final ClickCallback clickListener;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() then replaces this with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.skeletonConsLayout, 4);
    }

    public RecipientSkeletonBinding(View view) {
        // Five slots: the root linear layout at 0, the label at 1, the text at 2, the price button
        // at 3 and the skeleton layout at 4.
        this(view, mapBindings(view, 5, null, viewIds));
    }

    private RecipientSkeletonBinding(View view, Object[] bindings) {
        // The button is passed in as the parent's view field, which executeBindings later casts
        // back to MaterialButton.
        super((Object) null, view, (View) (MaterialButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        MaterialButton view0 = (MaterialButton) bindings[3];
        ConstraintLayout skeletonLayout = (ConstraintLayout) bindings[4];
        TextView text = (TextView) bindings[2];
        TextView label = (TextView) bindings[1];
        ((MaterialButton) this.view).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.text.setTag(null);
        ((TextView) this.label).setTag(null);
        setRootTag(view);
        // Created before invalidateAll() so that clickListener is non-null when a bit-2 rebind attaches it.
        this.clickListener = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        boolean textEmpty;
        int textVisibility = 0;
        String priceText = null;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecipientCountries item = (RecipientCountries) this.mBindingCallback;
        if ((j & 3) != 0) {
            if (item != null) {
                str = item.getSpareValue6();
                str2 = item.getSpareValue();
                str3 = item.getName();
            } else {
                String str4 = null;
                str2 = null;
                str3 = null;
                str = str4;
            }
            // Only an empty spare-value-6 string hides the text row. Null counts as non-empty, so
            // the row stays VISIBLE with null text.
            textEmpty = str != null ? str.isEmpty() : false;
            if ((j & 3) != 0) {
                if (textEmpty) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // The raw spare value is cleaned and formatted, then " QAR" is appended, so a
            // formatted "150.00" shows as "150.00 QAR". If formatAmount returns null, priceText
            // stays null and the button shows no text.
            str2 = CommonUtils.cleanAmount(str2);
            textVisibility = textEmpty ? View.GONE : View.VISIBLE;
            String formatted = CommonUtils.formatAmount(str2);
            if (formatted != null) {
                priceText = formatted.concat(" QAR");
            }
        } else {
            str3 = null;
            str = null;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and not
        // again when the item changes.
        if ((j & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener((MaterialButton) this.view, this.clickListener);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText((MaterialButton) this.view, priceText);
            TextViewBindingAdapter.setText(this.text, str);
            this.text.setVisibility(textVisibility);
            TextViewBindingAdapter.setText((TextView) this.label, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i2) {
        // The item is read at click time, so a row that was rebound reports the current item's
        // position. A null item or a null listener means the tap is ignored.
        RecipientCountries dataItem = (RecipientCountries) this.mBindingCallback;
        if (dataItem != null) {
            OnPositionClickListener listener = dataItem.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(view, dataItem.getAdapterPosition());
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false without touching the flags.
        if (6 != variableId) {
            variableSet = false;
        } else {
            this.mBindingCallback = (RecipientCountries) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return variableSet;
    }
}
