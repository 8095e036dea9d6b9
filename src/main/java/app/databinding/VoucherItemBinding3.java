/*
 * Binds one voucher row to a VoucherDetails set as variable 6: a status text on a button, the
 * voucher amount with grouping, and a date string. setVariable stores the voucher and sets bit
 * 0x1; invalidateAll, run once by the constructor, sets bit 0x2. executeBindings takes and clears
 * the bits under the lock, rewrites the three texts for either bit, and attaches the click
 * callback to the root only for 0x2. onItemClick looks up the stored voucher's listener and passes
 * it the view and adapter position.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import app.util.CommonUtils;

public final class VoucherItemBinding3  extends CardTextBinding implements ItemClickCallback {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        // Slots 4 and 5 locate the currency and submitted-on views by id; neither is bound here.
        VIEW_INDEXES.put(R.id.tv_currency, 4);
        VIEW_INDEXES.put(R.id.tv_submitted_on, 5);
    }
    public final ConstraintLayout layoutRoot;
    public final com.google.android.material.datepicker.ClickCallback mCallback;
    /**
     * Starts as all bits; the constructor's invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public VoucherItemBinding3(View view) {
        // Six slots: 0 the root layout, 1 and 2 text views, 3 the status button, 4 and 5 from
        // VIEW_INDEXES.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, VIEW_INDEXES));
    }
    private VoucherItemBinding3(View view, Object[] objects) {
        super((Object) null, view, (View) (MaterialButton) objects[3]
                , (TextView) objects[1]
                , (TextView) objects[2]
                );
        ((MaterialButton) this.view).setTag(null);
        layoutRoot = (ConstraintLayout) objects[0];
        this.layoutRoot.setTag(null);
        text.setTag(null);
        ((TextView) label).setTag(null);
        setRootTag(view);
        // Must exist before invalidateAll(), whose first bind attaches it to layoutRoot.
        mCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }
    @Override
    public final void onItemClick(View view, int callbackId) {
        // No voucher or no listener means the tap is ignored.
        BaseAdapterItem item = (VoucherDetails) mBindingCallback;
        if (item != null) {
            OnPositionClickListener onListItemViewClickListener = item.getOnListItemViewClickListener();
            if (onListItemViewClickListener != null) {
                onListItemViewClickListener.onPositionClick(view, item.getAdapterPosition());
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object owner, int localFieldId, int bitMask) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object objectValue) {
        boolean result = false;
        if (  6 == variableId) {
            // Sets only bit 0x1, so the texts refresh while the click listener attached at
            // construction stays.
            mBindingCallback = (VoucherDetails) objectValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            result = true;
        }
        return result;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VoucherDetails callbackBindingCallback = (VoucherDetails) mBindingCallback;
        long dataDirty = dirtyFlags & 0x3L;
        String javaLangStringValueOfJavaLangStringCallbackBindingCallbackVoucherAmount;
        String javaLangStringFormatAmountWithGroupingJavaLangStringValueOfJavaLangStringCallb;
        String randomTemppParviewJavaLangString;
        if (dataDirty != 0) {
            boolean isPending = false;
            int strBindingCallbackVoucherAmount;
            int strBindingCallbackVoucherStatusId;
            if (callbackBindingCallback != null) {
                strBindingCallbackVoucherAmount = callbackBindingCallback.getVoucherAmount();
                strBindingCallbackVoucherStatusId = callbackBindingCallback.getVoucherStatusId();
            } else {
                // A missing voucher reads as amount 0 and status 0, so the row shows the grouped
                // "0" and the in-process text.
                strBindingCallbackVoucherAmount = 0;
                strBindingCallbackVoucherStatusId = 0;
            }
            // The label's text comes from CommonUtils.getVoucherDate, which is given the whole
            // voucher, possibly null.
            javaLangStringValueOfJavaLangStringCallbackBindingCallbackVoucherAmount = CommonUtils.getVoucherDate(callbackBindingCallback);
            String amountText = Integer.toString(strBindingCallbackVoucherAmount);
            // Only status id 1 counts as pending; for example 2, or 0 from a missing voucher,
            // gives the in-process string.
            if (strBindingCallbackVoucherStatusId == 1) {
                isPending = true;
            }
            if (dataDirty != 0) {
                dirtyFlags |= isPending ? 8L : 4L;
            }
            // The int amount is first turned into a decimal string, e.g. 1500 becomes "1500", and
            // that string is then grouped.
            javaLangStringFormatAmountWithGroupingJavaLangStringValueOfJavaLangStringCallb = CommonUtils.formatAmountWithGrouping(amountText);
            Resources resources;
            int statusTextId;
            if (isPending) {
                // Both branches read resources from the status button; only the string id differs.
                resources = ((MaterialButton) this.view).getResources();
                statusTextId = R.string.pending;
            } else {
                resources = ((MaterialButton) this.view).getResources();
                statusTextId = R.string.txt_in_process;
            }
            randomTemppParviewJavaLangString = resources.getString(statusTextId);
        } else {
            javaLangStringValueOfJavaLangStringCallbackBindingCallbackVoucherAmount = null;
            javaLangStringFormatAmountWithGroupingJavaLangStringValueOfJavaLangStringCallb = null;
            randomTemppParviewJavaLangString = null;
        }
        // The status goes on the button, the grouped amount on text and the date on label.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((MaterialButton) this.view, randomTemppParviewJavaLangString);
            TextViewBindingAdapter.setText(text, javaLangStringFormatAmountWithGroupingJavaLangStringValueOfJavaLangStringCallb);
            TextViewBindingAdapter.setText((TextView) this.label, javaLangStringValueOfJavaLangStringCallbackBindingCallbackVoucherAmount);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on full invalidation; onItemClick reads mBindingCallback at tap time,
            // so a rebound row reports its current voucher.
            UiBindingHelper.setDebouncedClickListener(this.layoutRoot, mCallback);
        }
    }
}
