/*
 * Binds one row of a top-up review list from a CommonReviewListHeadingSubHeading model set through
 * variable id 6. The model is a plain object read once per pass, with no observers, so edits to it
 * show only after the model is set again or invalidateAll runs. executeBindings copies text into
 * six views, two of them as HTML through UiBindingHelper, and derives three visibilities: the
 * amount group hides on an empty amount, the image group shows only when isImageViewDisplay is
 * true, and tvTopUpAmount hides on an empty validity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.CommonReviewListHeadingSubHeading;

import com.bumptech.glide.UiBindingHelper;

import qa.ooredoo.omm.R;

public final class TopUpFeeBinding extends ListItemBindingBase2 {

    /**
     * Slots 9 to 16 are found by id; slots 0 to 8 hold the root and the views that are bound from
     * data.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Bit 1 means the model was set and bit 2 means a full rebind; mask 3 tests both.
     */
    public long dirtyFlags;

    @NonNull
    public final TextView tvTopUpAmount;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tv_amount_bracket_start, 9);
        viewIdIndexes.put(R.id.tv_top_up_amount_currency, 10);
        viewIdIndexes.put(R.id.tv_top_up_amount_plus, 11);
        viewIdIndexes.put(R.id.tv_top_up_fee_currency, 12);
        viewIdIndexes.put(R.id.tv_top_up_fees_label, 13);
        viewIdIndexes.put(R.id.tv_amount_bracket_end, 14);
        viewIdIndexes.put(R.id.iv_qa_flag, 15);
        viewIdIndexes.put(R.id.iv_ooredoo_money, 16);
    }

    public TopUpFeeBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 17, null, viewIdIndexes));
    }

    private TopUpFeeBinding(View root, Object[] os) {
        // Passes two Groups and five text views to ListItemBindingBase2. The later code reaches
        // the base views through firstView, secondView, titleText, subtitleText, valueText,
        // statusText and thirdView.
        super(null,
                root,
                (Group) os[1],
                (Group) os[2],
                (TextView) os[5],
                (TextView) os[6],
                (TextView) os[7],
                (TextView) os[4],
                (TextView) os[3]);
        ImageView ivMoneyLogo = (ImageView) os[16];
        ImageView ivQaFlag = (ImageView) os[15];
        TextView tvAmountBracketEnd = (TextView) os[14];
        TextView tvAmountBracketStart = (TextView) os[9];
        TextView tvTopUpAmountCurrency = (TextView) os[10];
        TextView tvTopUpAmountPlus = (TextView) os[11];
        TextView tvTopUpFeeCurrency = (TextView) os[12];
        TextView tvTopUpFeesLabel = (TextView) os[13];


        this.dirtyFlags = -1L;

        ((Group) this.firstView).setTag(null);
        ((Group) this.secondView).setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        // This is the only view kept in a field of this class; every other data-bound view comes
        // from the base class.
        this.tvTopUpAmount = (TextView) os[8];
        this.tvTopUpAmount.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        ((TextView) this.thirdView).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 6 is refused with false and leaves the model unchanged.
        if (6 != variableId) {
            variableSet = false;
        } else {
            // The cast throws ClassCastException for an object of another type. Null is accepted
            // and makes the next pass bind null values.
            model = (CommonReviewListHeadingSubHeading) variable;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // The model has no registered observers, so this binding is never told of field changes.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommonReviewListHeadingSubHeading data = (CommonReviewListHeadingSubHeading) model;
        // Bits 1 and 2 both mean the whole model is re-read; changes are not tracked per field.
        long modelDirty = dirtyFlags & 3L;
        // Initialized here because the null-model branch does not assign it, so a null model
        // leaves validity null.
        String validity = null;
        String amount;
        String currency;
        String fee;
        String subHeading;
        String heading;
        int imageGroupVisibility;
        int validityVisibility;
        int amountGroupVisibility;

        if (modelDirty != 0L) {
            boolean imageDisplayed;
            if (data != null) {
                currency = data.currency;
                heading = data.heading;
                subHeading = data.subHeading;
                fee = data.fee;
                validity = data.validity;
                imageDisplayed = data.isImageViewDisplay;
                amount = data.amount;
            } else {
                amount = null;
                currency = null;
                heading = null;
                subHeading = null;
                fee = null;
                imageDisplayed = false;
            }
            if (modelDirty != 0L) {
                if (imageDisplayed) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            boolean validityEmpty;
            // Only an empty string counts as empty. A null validity keeps tvTopUpAmount visible
            // and passes null to the HTML helper.
            if (validity != null) {
                validityEmpty = validity.equals("");
            } else {
                validityEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (validityEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // Example: isImageViewDisplay true makes the second Group VISIBLE; false, or a null
            // model, makes it GONE.
            imageGroupVisibility = imageDisplayed ? View.VISIBLE : View.GONE;

            boolean amountEmpty;
            // The same rule applies to amount: "" hides the first Group, while null or any text
            // shows it.
            if (amount != null) {
                amountEmpty = amount.equals("");
            } else {
                amountEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (amountEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            validityVisibility = validityEmpty ? View.GONE : View.VISIBLE;
            amountGroupVisibility = amountEmpty ? View.GONE : View.VISIBLE;
        } else {
            amount = null;
            currency = null;
            heading = null;
            subHeading = null;
            fee = null;
            // These defaults are never applied, because the writes below need mask 3 to match.
            validityVisibility = 0;
            amountGroupVisibility = 0;
            imageGroupVisibility = 0;
        }
        // All seven views are rewritten together whenever either bit is set.
        if ((dirtyFlags & 3L) != 0L) {
            ((Group) this.firstView).setVisibility(amountGroupVisibility);
            ((Group) this.secondView).setVisibility(imageGroupVisibility);
            UiBindingHelper.setHtmlText(this.tvTopUpAmount, validity);
            this.tvTopUpAmount.setVisibility(validityVisibility);
            // The field names and the view names differ: currency goes to titleText, amount to
            // subtitleText, fee to valueText, subHeading to statusText as HTML, and heading to
            // thirdView.
            TextViewBindingAdapter.setText(this.titleText, currency);
            TextViewBindingAdapter.setText(this.subtitleText, amount);
            TextViewBindingAdapter.setText(this.valueText, fee);
            UiBindingHelper.setHtmlText(this.statusText, subHeading);
            TextViewBindingAdapter.setText((TextView) this.thirdView, heading);
        }
    }
}
