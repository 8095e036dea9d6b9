/*
 * Binding for a forgot-MPIN transaction layout that binds no data. It finds its views by id
 * through the static table and hands three of them to the superclass. After that it only tracks a
 * dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class ForgotMpinTransactionBinding extends ImageButtonRecyclerViewBinding {

    public static final SparseIntArray sViewsWithIds;


    public long mDirtyFlags;

    public ForgotMpinTransactionBinding(View root) {
        // The array has 7 slots, which is enough for the table's indices 1 to 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private ForgotMpinTransactionBinding(View root, Object[] objs) {
        // Slot 5 (the submit button id), slot 3 (the recycler view) and slot 1 (the title) are
        // passed as btnClose, recyclerView and txtTitle. Each cast throws ClassCastException if
        // the layout's view has another type.
        this(null, root, (ImageButton) objs[5], (RecyclerView) objs[3], (TextView) objs[1]);
        setRootTag(root);
        // Tagging the root and invalidating here schedules the first rebind as soon as the binding
        // is built.
        invalidateAll();
    }

    public ForgotMpinTransactionBinding(Object _bindingComponent, View _root,
                                        ImageButton btnClose, RecyclerView recyclerView, TextView txtTitle) {
        super(_bindingComponent, _root, btnClose, recyclerView, txtTitle);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_forgot_mpin_transaction_title, 1);
        sViewsWithIds.put(R.id.tv_forgot_mpin_transaction_desc, 2);
        sViewsWithIds.put(R.id.forgot_mpin_transaction_recyclerView, 3);
        sViewsWithIds.put(R.id.rl_forgot_mpin_transaction_button, 4);
        sViewsWithIds.put(R.id.btn_forgot_mpin_submit_transaction, 5);
        sViewsWithIds.put(R.id.btn_progress, 6);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
