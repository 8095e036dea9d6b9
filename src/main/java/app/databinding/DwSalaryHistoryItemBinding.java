/*
 * Binds one salary-history list row to a DwSalaryHistory item. Construction maps the row's views,
 * hands three text views to the superclass and schedules a first full bind. setVariable stores the
 * item and marks it dirty. executeBindings then formats the item's date and amount and writes the
 * name, amount and date into the text views. A click on the root layout reaches onItemClick
 * through mCallback2, and onItemClick passes the item's adapter position to the listener that the
 * item carries.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import app.util.DateFormatType;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistory;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class DwSalaryHistoryItemBinding extends BaseGiftVoucherBinding implements ItemClickCallback {

    public static final SparseIntArray sIdsMap = new SparseIntArray();
    /**
     * Click callback built with this binding as its target; executeBindings attaches it to the
     * root layout.
     */
    public final com.google.android.material.datepicker.ClickCallback mCallback2;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public DwSalaryHistoryItemBinding(View root) {
        // Maps the view tree into six slots. sIdsMap places the icon and currency views at 4 and
        // 5, and the constructor reads slots 0 to 3.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, sIdsMap));
    }

    // The views are mapped once and handed on to the superclass
    private DwSalaryHistoryItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // Each picked view has its tag reset to null once it has been taken from the array.
        this.text.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        ((TextView) this.label).setTag(null);
        ((TextView) this.view).setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first bind attaches it to the
        // root layout.
        this.mCallback2 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    static {
        sIdsMap.put(R.id.dw_salary_history_icon, 4);
        sIdsMap.put(R.id.tv_salary_history_amount_currency, 5);
    }

    public final ConstraintLayout rootLayout;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full invalidation. It is the only bit that attaches the click
            // listener, while bit 0 alone refreshes just the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted; any other id returns false so the caller knows the value
        // was not taken.
        if (6 == variableId) {
            this.mBindingCallback = (DwSalaryHistory) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers are told of the change before the rebind is requested.
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float txnAmount = 0;
        long txnDate = 0;
        DwSalaryHistory bindingCallback = (DwSalaryHistory) mBindingCallback;
        String BindingCallbackTxnDate = null;
        String BindingCallbackTxnAmount = null;
        String BindingCallbackDwName = null;
        String dwName = null;
        // 0x3 covers both a new item and a full invalidation. If the item is null, the date stays
        // 0, the amount stays 0 and the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bindingCallback != null) {
                txnDate = bindingCallback.getTxnDate();
                txnAmount = bindingCallback.getTxnAmount();
                dwName = bindingCallback.getDwName();
            }
            // Both numbers are turned into strings for the CommonUtils formatters. An amount of
            // 1500.5f becomes "1500.5", and a null item gives "0" and "0.0".
            BindingCallbackTxnDate = String.valueOf(txnDate);
            BindingCallbackTxnAmount = String.valueOf(txnAmount);
            BindingCallbackDwName = dwName;
        }

        String formattedDateString = null;
        String formattedAmountString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            formattedDateString = CommonUtils.formatMillis(BindingCallbackTxnDate, DateFormatType.SLASH_DATE_MON_YEAR_TIME);
            formattedAmountString = CommonUtils.formatAmountWithGrouping(BindingCallbackTxnAmount);
        }

        // Show the name, amount and date of the salary entry
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, BindingCallbackDwName);
            TextViewBindingAdapter.setText((TextView) this.label, formattedAmountString);
            TextViewBindingAdapter.setText((TextView) this.view, formattedDateString);

        }
        
        // The click listener is set only on a full invalidation, not on each new item.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.rootLayout, this.mCallback2);
        }

    }

    @Override
    public final void onItemClick(android.view.View v, int position) {
        OnPositionClickListener listItemViewClickListener;

        // The item is null before setVariable is first called, and then the click is dropped.
        BaseAdapterItem objectAdapterMobileDevice = (DwSalaryHistory) mBindingCallback;

        boolean JAVA_OPERATOR_CONDITION_2 = (objectAdapterMobileDevice != null);
        if (JAVA_OPERATOR_CONDITION_2) {
            listItemViewClickListener = objectAdapterMobileDevice.getOnListItemViewClickListener();

            boolean JAVA_OPERATOR_CONDITION_3 = (listItemViewClickListener != null);
            if (JAVA_OPERATOR_CONDITION_3) {
                // The position is read from the item at click time, so it reflects the adapter's
                // current placement.
                int adapterPosition = objectAdapterMobileDevice.getAdapterPosition();
                listItemViewClickListener.onPositionClick(v, adapterPosition);
            }
        }
    }
}
