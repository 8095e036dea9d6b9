/*
 * Binds one list row to a ValteTecRequests item set as variable 6. setVariable stores the item and
 * sets bit 0x1; invalidateAll, called once from the constructor, sets bit 0x2. executeBindings
 * shows the item's mobile number, formatted and direction-wrapped, in titleView for either bit,
 * and attaches the click callback to the root only for 0x2. onItemClick, the ItemClickCallback
 * method, reads the item stored at the time of the tap.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import app.util.CommonUtils;

/**
 * Binds one ValteTecRequests row: a formatted number as the title, and a click that reports the
 * row's adapter position.
 */
public final class ValteTecItemBinding  extends SimpleTextBinding implements ItemClickCallback {

    /**
     * Slot 2 locates the tv_option view by id; it is not bound here.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.tv_option, 2);
    }
    public final ConstraintLayout layoutRoot;
    public final com.google.android.material.datepicker.ClickCallback mCallback;
    public long mDirtyFlags = -1L;
    /** The row's request (bound as variable 6). */
    public Object bindingCallback;
    public ValteTecItemBinding(View view) {
        // Three slots: 0 is the root layout, 1 the title text, 2 the tv_option view.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, VIEW_INDEXES));
    }
    private ValteTecItemBinding(View view, Object[] objects) {
        super(null, view, (TextView) objects[1])
                ;
        final ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.layoutRoot = constraintLayout;
        layoutRoot.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll(), so the first bind, which attaches it to layoutRoot, never sees a
        // null callback.
        mCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }
    @Override
    public final void onItemClick(View view, int callbackId) {
        // A row with no item, or an item with no listener, ignores the tap; otherwise the listener
        // gets the tapped view and the item's adapter position.
        BaseAdapterItem item = (ValteTecRequests) bindingCallback;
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
            // Sets only bit 0x1, so a new item refreshes the title but leaves the click listener
            // as it was.
            bindingCallback = (ValteTecRequests) objectValue;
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
        String strBindingCallbackCardNumber = null;
        ValteTecRequests callbackBindingCallback = (ValteTecRequests) bindingCallback;
        String javaLangStringCallbackBindingCallbackCardNumber = null;
        String callbackBindingCallbackCardNumberFormatCardNumber = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (callbackBindingCallback != null) {
                strBindingCallbackCardNumber = callbackBindingCallback.getMobileNumber();
            }
            // With no item the number stays null and is still passed through the formatter and the
            // wrapper.
            callbackBindingCallbackCardNumberFormatCardNumber = CommonUtils.formatCardNumber(strBindingCallbackCardNumber);
            // unicodeWrap, from the default-locale BidiFormatter, adds direction marks when the
            // number's direction differs from the locale's, keeping its digits in order inside
            // right-to-left text.
            javaLangStringCallbackBindingCallbackCardNumber = BidiFormatter.getInstance().unicodeWrap(callbackBindingCallbackCardNumberFormatCardNumber);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on full invalidation; because onItemClick reads bindingCallback when
            // tapped, a row rebound to another item still reports the current one.
            UiBindingHelper.setDebouncedClickListener(this.layoutRoot, mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, javaLangStringCallbackBindingCallbackCardNumber);
        }
    }
}
