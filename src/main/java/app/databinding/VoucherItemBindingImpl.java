/*
 * Binds a voucher card to a VoucherDetails item: the formatted amount goes into text, a status
 * line into label and the voucher date into view. executeBindings picks the status line by status
 * id: 4 is withdrawn, 2 expired, 3 cancelled, and anything else gets a generic line built with the
 * item's status description. Bits set in a local copy of the dirty flags chain those checks, so
 * each later test runs only when the earlier one failed. setVariable and invalidateAll mark the
 * flags and request a rebind, and executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails;
import app.util.CommonUtils;

public final class VoucherItemBindingImpl extends CardTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the currency view; slots 1 to 3 hold the three bound text views and have no
        // entry here.
        sViewsWithIds.put(R.id.tv_currency, 4);
    }

    public VoucherItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }
    private VoucherItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((CardView) bindings[0]).setTag(null);
        // Clears the tags on the root and the three bound text views once they are mapped;
        // setRootTag then links the root to this binding.
        this.text.setTag(null);
        ((TextView) this.label).setTag(null);
        ((TextView) this.view).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the full-rebind bit 0x2 and schedules the first
        // pass, so a new card binds even before an item is set, showing the formatted "0" amount
        // and the generic status line.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // A value of another type makes this cast throw ClassCastException; null is stored and
            // binds the no-item defaults.
            mBindingCallback = (VoucherDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setVariable during the pass sets fresh bits
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherDetails BindingCallback = (VoucherDetails) mBindingCallback;
        String voucherDate;
        int voucherStatusId;
        boolean isWithdrawn;
        String formattedAmount;
        int dateColor;
        int statusColor;

        // Both 0x1 (new item) and 0x2 (full rebind) lead into this block; the final view writes
        // are gated on the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no voucher set the date is null and the amount and status are 0.
            voucherDate = null;
            int voucherAmount = 0;
            voucherStatusId = 0;
            if (BindingCallback != null) {
                voucherDate = CommonUtils.getVoucherDate(BindingCallback);
                voucherAmount = BindingCallback.getVoucherAmount();
                voucherStatusId = BindingCallback.getVoucherStatusId();
            }
            String voucherAmountString = Integer.toString(voucherAmount);
            // status 4: withdrawn
            isWithdrawn = voucherStatusId == 4;
            if (isWithdrawn) {
                    // These bits live only in the local copy: 0x20 means withdrawn and 0x10 means
                    // not withdrawn, and 0x10 is what lets the expired check run.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            dirtyFlags |= isWithdrawn ? 0x808L : 0x404L;
            formattedAmount = CommonUtils.formatAmountWithGrouping(voucherAmountString);
            // Withdrawn vouchers show the date and status in dark_pastel_green; every other status
            // uses grey_blue.
            dateColor = isWithdrawn ? ViewDataBinding.getColorFromResource((TextView) this.view, R.color.dark_pastel_green)
                    : ViewDataBinding.getColorFromResource((TextView) this.view, R.color.grey_blue);
            statusColor = isWithdrawn ? ViewDataBinding.getColorFromResource((TextView) this.label, R.color.dark_pastel_green)
                    : ViewDataBinding.getColorFromResource((TextView) this.label, R.color.grey_blue);
        }
        else {
            statusColor = 0;
            dateColor = 0;
            formattedAmount = null;
            voucherStatusId = 0;
            voucherDate = null;
            isWithdrawn = false;
        }

        // status 2: expired
        boolean isExpired;
        // Runs only when the voucher is not withdrawn; the status id is read again from the item
        // when one is set.
        if ((dirtyFlags & 0x10L) != 0) {
            if (BindingCallback != null) {
                voucherStatusId = BindingCallback.getVoucherStatusId();
            }
            isExpired = voucherStatusId == 2;
            if (isExpired) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        else {
            isExpired = false;
        }

        // status 3: cancelled
        boolean isCancelled;
        // Runs only when the voucher is neither withdrawn nor expired, because only the
        // not-expired branch sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            isCancelled = voucherStatusId == 3;
            if (isCancelled) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        else {
            isCancelled = false;
        }

        String statusLabel;
        // 0x100 is set only when the voucher is not withdrawn, not expired and not cancelled; the
        // label then becomes the generic status string formatted with the item's status
        // description.
        if ((dirtyFlags & 0x100L) != 0) {
            String voucherStatusDesc = BindingCallback != null ? BindingCallback.getVoucherStatusDesc() : null;
            statusLabel = ((TextView) this.label).getResources().getString(R.string.cashout_voucher_status_on,
                    voucherStatusDesc);
        }
        else {
            statusLabel = null;
        }
        // Each later block either replaces the label or, when its gate bit is absent, resets it to
        // null. Trace for status 3: bits 0x10, 0x40 and 0x200 are set, so the generic block is
        // skipped, this block sets cancelled_on, and the 0x10 block keeps it.
        if ((dirtyFlags & 0x40L) != 0) {
            if (isCancelled) {
                statusLabel = ((TextView) this.label).getResources().getString(R.string.cancelled_on);
            }
        }
        else {
            statusLabel = null;
        }
        // For status 2, 0x10 and 0x80 are set but 0x40 is not, so the block above has reset the
        // label to null and this one sets expired_on.
        if ((dirtyFlags & 0x10L) != 0) {
            if (isExpired) {
                statusLabel = ((TextView) this.label).getResources().getString(R.string.expired_on);
            }
        }
        else {
            statusLabel = null;
        }
        // For status 4 the 0x10 bit is absent, so the label above ended as null and withdrawn_on
        // is chosen here instead.
        String statusValue = (dirtyFlags & 0x3L) != 0
                ? isWithdrawn ? ((TextView) this.label).getResources().getString(R.string.withdrawn_on) : statusLabel
                : null;
        // Views are written only when an item change or a full rebind is pending; otherwise they
        // keep their previous text and colours.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, formattedAmount);
            TextViewBindingAdapter.setText((TextView) this.label, statusValue);
            ((TextView) this.label).setTextColor(statusColor);
            TextViewBindingAdapter.setText((TextView) this.view, voucherDate);
            ((TextView) this.view).setTextColor(dateColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): binding variable changed
        flag 1 (0x2L): full rebind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
