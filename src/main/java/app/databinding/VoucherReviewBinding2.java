/*
 * Binding for a voucher review layout with a confirm button and a RecyclerView, and with no
 * variables or observed data. The constructor takes both views from nine mapped slots and calls
 * invalidateAll, which sets the single dirty bit and schedules a rebind. executeBindings only
 * clears that bit, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class VoucherReviewBinding2 extends ButtonListBinding
     {

    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(R.id.tv_voucher_review_title, 1);
        VIEW_INDEX_MAP.put(R.id.divider_voucher_one, 2);
        VIEW_INDEX_MAP.put(R.id.iv_review_section_header, 3);
        VIEW_INDEX_MAP.put(R.id.tv_review_section_header, 4);
        VIEW_INDEX_MAP.put(R.id.divider_voucher_two, 5);
        VIEW_INDEX_MAP.put(R.id.rv_voucher_review, 6);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_nine, 7);
        VIEW_INDEX_MAP.put(R.id.btn_voucher_confirm, 8);
    }

    public VoucherReviewBinding2(View root) {
        // Nine slots, 0 to 8: the root is at 0 and the eight mapped ids fill 1 to 8. The button
        // comes from slot 8 and the list from slot 6.
        this(root, ViewDataBinding.mapBindings(root, 9, null, VIEW_INDEX_MAP));
    }

    private VoucherReviewBinding2(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[8], (RecyclerView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces the initial -1 with the one bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing lets hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
