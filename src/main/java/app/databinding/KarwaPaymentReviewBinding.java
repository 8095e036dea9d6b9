/*
 * Concrete binding for a payment review layout. A static table maps the layout's view ids to slots
 * in the array that mapBindings fills from the root. The constructor passes the confirm button,
 * the list and two text views from that array to its parent. It binds no variables, so its only
 * state is a dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class KarwaPaymentReviewBinding extends MaterialButtonRecyclerViewBinding {

    /**
     * Keys are view ids and values are slot indexes in the mapped array; slot 0 is left for the
     * root layout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_header,             1);
        viewIds.put(R.id.tv_header_label,       2);
        viewIds.put(R.id.ic_list,               3);
        viewIds.put(R.id.iv_card,               4);
        viewIds.put(R.id.tv_title,              5);
        viewIds.put(R.id.tv_edit,               6);
        viewIds.put(R.id.view,                  7);
        viewIds.put(R.id.payment_review_recyclerView,  8);
        viewIds.put(R.id.btn_confirm_karwa,     9);

        viewIdMap = viewIds;
    }

    public KarwaPaymentReviewBinding(View root) {
        // Size 10 covers slot 0 plus the nine mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, null, viewIdMap));
    }

    private KarwaPaymentReviewBinding(View root, Object[] bindings) {
        // Slots follow viewIdMap: 9 is btn_confirm_karwa, 8 the payment review list, 6 tv_edit and
        // 5 tv_title.
        super(null, root,
                (MaterialButton) bindings[9],                // Confirm button
                (RecyclerView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);           // Root layout
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }
}
