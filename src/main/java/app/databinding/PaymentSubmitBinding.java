/*
 * Maps the payment-submit layout's views from its root and hands the button, its container, the
 * details list and the title to the card base class. It keeps one dirty bit: invalidateAll() sets
 * 0x1 and requests a pass, executeBindings() only clears it, and neither setVariable() nor
 * onFieldChange() marks anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;

/**
 * Views: cl_int_payment_details, tv_payment_details_title, cl_btn_next ... btn_progress
 */
public final class PaymentSubmitBinding extends CardBinding {

    /**
     * Slots 1 to 9 come from view ids; slot 0, the NestedScrollView root, is not in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cl_int_payment_details, 1);
        viewIdMap.put(R.id.tv_payment_details_title, 2);
        viewIdMap.put(R.id.divider_title, 3);
        viewIdMap.put(R.id.account_details_header, 4);
        viewIdMap.put(R.id.divider_account_details_header, 5);
        viewIdMap.put(R.id.ll_payment_details, 6);
        viewIdMap.put(R.id.cl_btn_next, 7);
        viewIdMap.put(R.id.btn_submit, 8);
        viewIdMap.put(R.id.btn_progress, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x1.
     */
    public long _dirtyFlags = -1L;

    public PaymentSubmitBinding(View root) {
        // Ten slots, indices 0 to 9.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10,  null, viewIdMap));
    }

    private PaymentSubmitBinding(
            View root,
            Object[] objs) {
        // Slot 8 is the submit button, 7 its container, 6 the details list and 2 the title.
        super(null, root,
              (ImageButton)   (objs[8]),
              (ConstraintLayout) (objs[7]),
              (LinearLayout)  (objs[6]),
              (TextView)      (objs[2])
        );

        // These casts check each remaining view's type, so a layout with another widget at one of
        // these ids fails here with ClassCastException.
        TextView         accountDetailsHeader        = (TextView)         (objs[4]);
        ProgressBar      btnProgress                 = (ProgressBar)      (objs[9]);
        ConstraintLayout clIntPaymentDetails         = (ConstraintLayout) (objs[1]);
        View             dividerAccountDetailsHeader = (View)             (objs[5]);
        View             dividerTitle                = (View)             (objs[3]);

        ((NestedScrollView) (objs[0])).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags = 0x1; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) { return false; }

    @Override
    public final void executeBindings() {
        synchronized (this) { _dirtyFlags = 0; }
    }
}
