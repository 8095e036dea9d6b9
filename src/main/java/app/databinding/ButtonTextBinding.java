/*
 * Binds one top-up denomination row, showing the sender value on a button and an amount or product
 * name on a label. setVariable stores the item and marks it changed, and invalidateAll asks for a
 * full rebind; both then schedule executeBindings. executeBindings takes and clears the dirty
 * flags under the lock. It then decides from the item's top-up type whether the row is a bundle
 * and writes both views. A bundle shows the product name; any other type shows the local value
 * followed by the currency.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.topup.TopUpDenominationData;
import com.bumptech.glide.UiBindingHelper;

/**
 * Dirty bits: 1 means the item changed and 2 means a full rebind from invalidateAll(). Bits 4 and 8 are added
 * inside sqZsKVyrBb for the non-bundle and bundle branches.
 */
public final class ButtonTextBinding extends ViewDataBinding  {
    public static final  int sDefaultFlag ;

    static {
        sDefaultFlag = 0;
    }
    public final MaterialButton button;
    public final TextView label;
    public long mDirtyFlags;
    public TopUpDenominationData item;

    public ButtonTextBinding(View _root) {
        // mapBindings fills a 3-slot array from the views the layout tagged for binding; no id
        // table is passed, so slots 0 to 2 come only from those tags.
        this(_root, ViewDataBinding.mapBindings(_root, 3, null, null));
    }

    // The views are mapped once; index 0 is the root layout.
    private ButtonTextBinding(View _root, Object[] bindings) {
        super(_root, 0, null);
        this.button = (MaterialButton) bindings[2];
        this.label = (TextView) bindings[1];
        // Starts with every bit set, but invalidateAll below overwrites it with 2, so the first
        // pass is a full rebind.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.button.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that setVariable and invalidateAll write them under.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending item bit is replaced by bit 2;
            // executeBindings treats both the same through mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id leaves the item untouched and returns
        // false.
        if (6 == variableId) {
            this.item = (TopUpDenominationData) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a change made during this
            // pass stays pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TopUpDenominationData item = this.item;
        String topUpType = null;
        String senderValue = null;
        boolean isBundle = false;
        // Mask 3 covers both an item change (1) and a full rebind (2).
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                topUpType = item.getTopUpType();
                senderValue = item.getSenderValue();
            }

            if (topUpType != null) {
                // The match ignores case, so "Bundle" and "BUNDLE" both choose the product-name
                // branch. A null item or a null type leaves isBundle false, which picks the amount
                // branch.
                isBundle = topUpType.equalsIgnoreCase("Bundle");
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isBundle) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        String amountText = null;
        if ((dirtyFlags & 4L) != 0L) {
            String localValue = null;
            String currency = null;
            if (item != null) {
                localValue = item.getLocalValue();
                currency = item.getCurrency();
            }

            // For example, a local value of "50" with currency "QAR" gives " QAR", and then "50
            // QAR". If the local value is null, amountText stays null.
            String currencySuffix = Intrinsics.stringPlus(" ", currency);

            if (localValue != null) {
                amountText = localValue.concat(currencySuffix);
            }
        }

        String productName = null;
        // The product name is read only on the bundle branch (bit 8).
        if ((dirtyFlags & 8L) != 0L && item != null) {
            productName = item.getProductName();
        }

        String labelText = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (isBundle) {
                labelText = productName;
            } else {
                labelText = amountText;
            }
        }

        // Both views are written only when bit 1 or 2 was set, so the button and the label always
        // change together.
        if ((dirtyFlags & 3L) != 0L) {
            UiBindingHelper.setAmountText(this.button, senderValue);
            TextViewBindingAdapter.setText(this.label, labelText);
        }

    }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_international_top_up_airtime. */
    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns whatever binding belongs to this layout; the assignment to
        // ButtonTextBinding holds only if that layout maps to this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_international_top_up_airtime, parent, attachToParent);
    }

    /** The row the list's item click is set on. */
    public android.widget.LinearLayout getItemLayout() {
        // The root is the LinearLayout at slot 0 of the mapped views, so this cast matches the
        // constructor's own cast.
        return (android.widget.LinearLayout) getRoot();
    }
}
