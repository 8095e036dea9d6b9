/*
 * Binds a product row from a PaymentListHeadingSubHeading item to three text views under a
 * ConstraintLayout root. setVariable stores the item in mBindingCallback and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, writes
 * spareSecondary, productDesc and spareExtra, and hides the spareExtra view when that string is
 * empty. On bit 2 the root gets a debounced click listener built around this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import app.model.PaymentListHeadingSubHeading;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class ProductItemBinding2 extends BaseGiftVoucherBinding implements ItemClickCallback {
    /**
     * Puts the view with id txt_currency_value into slot 4 of the five-slot array.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_currency_value, 4);
    }

    public final ConstraintLayout rootView;

    /**
     * Bit 1 means a new item and bit 2 a full invalidate; the constructor's invalidateAll replaces
     * the -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public final ClickCallback callback;

    public ProductItemBinding2(final View rootView) {
        this(rootView, mapBindings(rootView, 5, null, viewsWithIds));
    }

    // The layout's views are looked up once and handed to the superclass.
    private ProductItemBinding2(final View rootView, final Object[] bindings) {
        super(null, rootView,
              (TextView) bindings[3],
              (TextView) bindings[1],
              (TextView) bindings[2]);

        final TextView likeCtrView = (TextView) bindings[4];

        // Slot 0 is the root, which receives the click listener.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        text.setTag(null);
        ((TextView) label).setTag(null);

        ((TextView) view).setTag(null);

        setRootTag(rootView);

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

        // The item is kept in the inherited mBindingCallback field that setVariable writes, so it
        // must be a PaymentListHeadingSubHeading or null.
        final PaymentListHeadingSubHeading itemData = (PaymentListHeadingSubHeading) this.mBindingCallback;
        String spareExtra = null;
        String productDesc;
        // 0 is View.VISIBLE; it becomes 8, View.GONE, only for an empty spareExtra.
        int spareExtraVisibility = 0;
        String spareSecondary;
        final long flags = dirtyFlags & 3;

        if (flags != 0) {
            if (itemData != null) {
                spareExtra = itemData.getSpareExtra();
                productDesc = itemData.getProductDesc();
                spareSecondary = itemData.getSpareSecondary();
            } else {
                spareSecondary = null;
                productDesc = null;
            }

            final boolean isEmpty;
            // Only "" hides the view; a null spareExtra, which also happens when no item is set,
            // leaves it visible.
            if (spareExtra != null) {
                isEmpty = spareExtra.equals("");
            } else {
                isEmpty = false;
            }

            if (flags != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if (isEmpty) {
                spareExtraVisibility = 8;
            }
        } else {
            spareSecondary = null;
            productDesc = null;
        }

        // The click callback is attached only on a full rebind from invalidateAll(), not on each data change.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(rootView, callback);
        }

        if ((dirtyFlags & 3) != 0) {
            // text gets spareSecondary, label gets productDesc, and view gets spareExtra together
            // with its visibility.
            TextViewBindingAdapter.setText(text, spareSecondary);
            TextViewBindingAdapter.setText((TextView) label, productDesc);

            TextViewBindingAdapter.setText((TextView) this.view, spareExtra);
            ((TextView) this.view).setVisibility(spareExtraVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setVariable or invalidateAll call until executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing all bits with 2 drops bit 1, but bit 2 alone rebinds the data and the
            // listener.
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
        // Only id 6 is accepted; a value that is not a PaymentListHeadingSubHeading throws
        // ClassCastException, and any other id returns false.
        if (6 == variableId) {
            mBindingCallback = (PaymentListHeadingSubHeading) variable;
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
        final BaseAdapterItem item = (PaymentListHeadingSubHeading) this.mBindingCallback;
        final OnPositionClickListener listener;
        if (item != null) {
            listener = item.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(v, item.getAdapterPosition());
            }
        }
    }
}
