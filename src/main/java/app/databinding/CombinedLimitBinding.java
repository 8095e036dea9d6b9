/*
 * Shows a ChildItem's available amount, formatted, in one TextView and a fixed
 * currency-plus-"left" caption in another. setVariable stores the item and sets bit 0x1,
 * invalidateAll resets the flags to 0x2, and both request a rebind. executeBindings takes and
 * clears the flags under the lock. It rewrites the amount when either bit is set and the caption
 * only for bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.ChildItem;
import qa.ooredoo.omm.R;
import app.util.CommonUtils;

public final class CombinedLimitBinding extends ListItemBindingBase {

    /**
     * Maps the label's view id to slot 3 of the views the layout binds; the label gets no field in
     * this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCombinedLimitLabel, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that setVariable, invalidateAll and
            // executeBindings use, so a bit set by any of them is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds, so any earlier bit 0x1 is dropped; the amount is
                // still rewritten because the amount check accepts bit 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Id 6 is the only variable taken; any other id returns false and leaves data unchanged.
        if (6 == variableId) {
            this.data = (ChildItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setVariable arriving
            // mid-bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChildItem data = (ChildItem) this.data;
        long dataFlags = 3L & dirtyFlags;
        // Example: a null item passes "0.0" to formatAmount, so the amount view is still written
        // rather than left with the previous row's value.
        String streamOptionsMetaDataAvailable = dataFlags != 0L
                ? CommonUtils.formatAmount(String.valueOf(data != null ? data.getAvailable() : 0.0)) : null;
        if (dataFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvCombinedLimitAmount, streamOptionsMetaDataAvailable);
        }
        // Bit 0x2 is set only by invalidateAll, so a plain setVariable leaves the caption as it
        // is.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(tvCombinedLimitCredit,
                    tvCombinedLimitCredit.getResources().getString(R.string.qar) + " "
                    + tvCombinedLimitCredit.getResources().getString(R.string.txt_left));
        }
    }
    // Each bit marks a bound expression that has to be evaluated again.
    public long mDirtyFlags;

    /** The row's limit (a ChildItem), as setVariable sets it. */
    public Object data;
    public final TextView tvCombinedLimitAmount;
    public final TextView tvCombinedLimitCredit;

    public CombinedLimitBinding(Object bindingComponent, View view, TextView tvCombinedLimitAmount, TextView tvCombinedLimitCredit) {
        super(bindingComponent, view, tvCombinedLimitAmount, tvCombinedLimitCredit);
        this.tvCombinedLimitAmount = tvCombinedLimitAmount;
        this.tvCombinedLimitCredit = tvCombinedLimitCredit;
    }

}
