/*
 * Binds the salaries history screen, which binds no variables. The views are found by id, and the
 * filter icon, the loading ProgressBar and the transactions RecyclerView go to the base class.
 * invalidateAll then schedules a first pass, in which executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;

public final class SalariesHistoryBinding extends ListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces that value with
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_salaries_history_title, 1);
        sViewsWithIds.put(R.id.tv_salaries_transactions_label, 2);
        sViewsWithIds.put(R.id.iv_salaries_transactions_filter, 3);
        sViewsWithIds.put(R.id.divider_pay_salaryies_one, 4);
        sViewsWithIds.put(R.id.rv_salaries_transactions, 5);
        sViewsWithIds.put(R.id.pb_loading_history, 6);
    }

    public SalariesHistoryBinding(View view) {
        // The count of 7 covers index 0, which is read below as the root ConstraintLayout, and
        // indexes 1 to 6 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds));
    }

    // The views are mapped first because the superclass constructor takes some of them
    private SalariesHistoryBinding(View view, Object[] bindings) {

        super(null, view, (android.widget.ImageView) bindings[3], (android.widget.ProgressBar) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[5]);

        android.view.View view3 = (android.view.View) bindings[4];
        android.widget.TextView textView = (android.widget.TextView) bindings[1];
        android.widget.TextView textView3 = (android.widget.TextView) bindings[2];
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag on the next line then marks the root
        // view with this binding.
        constraintLayout.setTag(null);

        setRootTag(view);
        invalidateAll();

    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing anything.
        return true;
    }
}
