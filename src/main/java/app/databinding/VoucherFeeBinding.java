/*
 * Concrete binding for a voucher amount-plus-fee line that fills five text views and a group from
 * a PaymentListHeadingSubHeading item. setVariable(6) stores the item in cardData and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings copies the heading, subheading and primary,
 * secondary and tertiary texts into the views, and hides the group when the secondary text is
 * empty.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.model.PaymentListHeadingSubHeading;
import qa.ooredoo.omm.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VoucherFeeBinding extends CountryCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_amount_bracket_start, 7);
        viewIds.put(R.id.tv_voucher_amount_currency, 8);
        viewIds.put(R.id.tv_voucher_amount_plus, 9);
        viewIds.put(R.id.tv_voucher_fee_currency, 10);
        viewIds.put(R.id.tv_voucher_fees_label, 11);
        viewIds.put(R.id.tv_amount_bracket_end, 12);
    }

    public VoucherFeeBinding(View view) {
        // Thirteen slots: the constructor uses 0 to 6, and 7 to 12 are the id-only views listed in
        // viewIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 13, null, viewIds));
    }

    private VoucherFeeBinding(View view, Object[] bindings) {
        // Passed to the text constructor as icon = slot 1 (a Group), name = 4, code = 5, card = 6,
        // flag = 3 and skeleton = 2, so cardView, flagView and skeletonView hold TextViews here
        // and are cast back when used.
        super(null, view, (Group) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ((Group) iconView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        codeText.setTag(null);
        ((TextView) cardView).setTag(null);
        ((TextView) flagView).setTag(null);
        ((TextView) skeletonView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (6 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and binds
            // every text to null.
            cardData = (PaymentListHeadingSubHeading) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentListHeadingSubHeading service = (PaymentListHeadingSubHeading) this.cardData;
        // Bits 0x1 (new item) and 0x2 (full rebind) trigger the update; the 0x4 or 0x8 added below
        // only records the branch taken.
        final long changedBits = dirtyFlags & 0x3L;
        int groupVisibility = 0;
        String text = null;
        String subHeading;
        String tertiaryText;
        String heading;
        String secondaryText;
        if (changedBits != 0L) {
            String primaryText;
            if (service != null) {
                heading = service.getHeading();
                subHeading = service.getSubHeading();
                tertiaryText = service.getTertiaryText();
                text = service.getSecondaryText();
                primaryText = service.getPrimaryText();
            } else {
                heading = null;
                subHeading = null;
                tertiaryText = null;
                primaryText = null;
            }
            boolean isEmpty;
            // Only an empty string counts; null secondary text, as with a null item, leaves the
            // group visible.
            if (text != null) {
                isEmpty = text.equals("");
            } else {
                isEmpty = false;
            }
            if (changedBits != 0L) {
                dirtyFlags |= isEmpty ? 0x8L : 0x4L;
            }
            // The group is hidden when the secondary text is empty.
            if (isEmpty) {
                groupVisibility = 8;
            }
            secondaryText = text;
            // text is reused: it now holds the primary text for nameText, while secondaryText
            // keeps the old value for codeText.
            text = primaryText;
        } else {
            secondaryText = null;
            heading = null;
            subHeading = null;
            tertiaryText = null;
        }
        // Example: an item whose secondary text is "" gives group visibility 8 and an empty
        // codeText, while the other four views get their item strings.
        if ((dirtyFlags & 0x3L) != 0L) {
            ((Group) iconView).setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(nameText, text);
            TextViewBindingAdapter.setText(codeText, secondaryText);
            TextViewBindingAdapter.setText((TextView) cardView, tertiaryText);
            // The subheading is rendered as HTML; the other four strings go in as plain text.
            UiBindingHelper.setHtmlText((TextView) flagView, subHeading);
            TextViewBindingAdapter.setText((TextView) skeletonView, heading);
        }
    }
}
