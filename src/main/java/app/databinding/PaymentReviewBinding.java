/*
 * Concrete binding for a payment review screen made of a header, an editable title row, a recycler
 * view of review lines and a confirm button. The layout has no binding variables, so the class
 * tracks one dirty bit that invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class PaymentReviewBinding extends ButtonRecyclerBinding2 {

    /**
     * Pairs nine view ids with indices 1 to 9 for view mapping.
     */
    public static final SparseIntArray sIdsMap;

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(R.id.ll_header, 1);
        sIdsMap.put(R.id.tv_header_label, 2);
        sIdsMap.put(R.id.ic_list, 3);
        sIdsMap.put(R.id.iv_card, 4);
        sIdsMap.put(R.id.tv_title, 5);
        sIdsMap.put(R.id.tv_edit, 6);
        sIdsMap.put(R.id.view, 7);
        sIdsMap.put(R.id.payment_review_recyclerView, 8);
        sIdsMap.put(R.id.btn_confirm, 9);
    }

    public long mDirtyFlags;


    /**
     * Hands the button, the recycler view and four text views to the superclass in its parameter
     * order, and stores none of them here.
     */
    public PaymentReviewBinding(Object bindingComponent, View root, MaterialButton button, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView tvEdit) {
        super(bindingComponent, root, button, recyclerView, textView, textView2, textView3, tvEdit);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
