/*
 * Binds a TopUpHalaModel to a top-up card for any amount. When the model is set or the binding is
 * invalidated, executeBindings writes the model's maximum amount into titleView and its minimum
 * amount into descriptionView. Bit 1 marks a new model and bit 2 a full invalidate, and either one
 * passes the 0x3 mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup2.TopUpHalaModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.R;

public final class TopUpAnyAmountBinding extends InputCardBinding  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0 and the constructor calls no invalidateAll, so nothing is bound until
     * setVariable or invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_topup_any_amt, 3);
        sViewsWithIds.put(R.id.et_any_amt_layout, 4);
        sViewsWithIds.put(R.id.et_any_amt, 5);
        sViewsWithIds.put(R.id.divder_view, 6);
        sViewsWithIds.put(R.id.btn_any_amount, 7);
        sViewsWithIds.put(R.id.topup_view1, 8);
        sViewsWithIds.put(R.id.tv_top_up_minimum_lbl, 9);
        sViewsWithIds.put(R.id.tv_top_up_maximum_lbl, 10);
    }

    public TopUpAnyAmountBinding(Object bindingComponent, View rootView,
                                 MaterialButton button, TextInputEditText amountInput,
                                 MaterialCardView card,
                                 TextView tvTitle, TextView  tvDescription) {
        super(bindingComponent, rootView, button, amountInput, card, tvTitle, tvDescription);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long  dirtyFlags;
        synchronized (this) {
            // Takes and resets the flags under the lock, so flags set during the pass stay for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        TopUpHalaModel viewModel =  this.viewModel;
        String valueViewModelHintTextConstMerchantRef = null;
        String valueViewModelHMaxAmt = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, both values stay null and both text views are set to null.
                if (viewModel != null) {
                    valueViewModelHMaxAmt = viewModel.getMaxAmount();
                    valueViewModelHintTextConstMerchantRef = viewModel.getMinAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Whatever the local names say, titleView receives getMaxAmount and descriptionView
            // receives getMinAmount.
            TextViewBindingAdapter.setText(this.titleView, valueViewModelHMaxAmt);
            TextViewBindingAdapter.setText(this.descriptionView, valueViewModelHintTextConstMerchantRef);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. The value is cast to TopUpHalaModel, so another type
        // there throws ClassCastException.
        if (6 == variableId) {
            this.viewModel = (TopUpHalaModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int i) {
        return false;
    }
}
