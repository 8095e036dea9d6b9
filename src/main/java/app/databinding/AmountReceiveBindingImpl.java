/*
 * Binds one list row's two text views to a CommonLabelSublabel item: the heading goes to
 * amountReceiveEquivalent and the sub-heading to amountReceiveSublabel. setVariable stores the
 * item and marks it dirty, and executeBindings later copies its texts into the views.
 * hasPendingBindings reports whether such a pass is still owed. All dirty state lives in
 * mDirtyFlags, which is read and written under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import app.valtetec.CommonLabelSublabel;

public final class AmountReceiveBindingImpl extends ListItemBindingBase  {

    /**
     * Maps the currency view's layout id to binding slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount_receive_currency, 3);
    }

    public AmountReceiveBindingImpl(Object bindingComponent, View root, TextView amountReceiveEquivalent,
            TextView amountReceiveSublabel) {
        super(bindingComponent, root, amountReceiveEquivalent, amountReceiveSublabel);
        this.amountReceiveEquivalent = amountReceiveEquivalent;
        this.amountReceiveSublabel = amountReceiveSublabel;
    }

    /** The row's heading and sub-heading views, and its item (a CommonLabelSublabel) as setVariable sets it. */
    public final TextView amountReceiveEquivalent;
    public final TextView amountReceiveSublabel;
    public Object mBindingCallback;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit, so the next executeBindings
                // pass rewrites both texts even if no item changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the layout's binding variable
        if (6 == variableId) {
            // A value that is not a CommonLabelSublabel makes this cast throw ClassCastException;
            // null is stored and later binds both texts to null.
            mBindingCallback = (CommonLabelSublabel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            // Ids other than 6 are rejected, so the caller learns the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a setVariable
            // arriving during this pass sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonLabelSublabel BindingCallback = (CommonLabelSublabel) mBindingCallback;
        String BindingCallbackSubHeading = null;
        String BindingCallbackHeading = null;

        // Either bit (0x1 new item, 0x2 full rebind) triggers the read. For example, after
        // setVariable(6, item) the flags are 0x1, and 0x1 & 0x3 is nonzero. A null item leaves
        // both strings null, so both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (BindingCallback != null) {
                    BindingCallbackSubHeading = BindingCallback.getSubHeading();
                    BindingCallbackHeading = BindingCallback.getHeading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountReceiveEquivalent, BindingCallbackHeading);
            TextViewBindingAdapter.setText(this.amountReceiveSublabel, BindingCallbackSubHeading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): binding variable changed
        flag 1 (0x2L): full rebind
    */
    public long mDirtyFlags;
}
