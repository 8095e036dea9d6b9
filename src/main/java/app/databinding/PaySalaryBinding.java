/*
 * Binds the pay-salary collapsing-toolbar layout, which has no variables or observed data.
 * invalidateAll sets one pending bit, and the binding pass clears it without writing any view. The
 * constructor forwards the container, collapsing layout, toolbar, title and description to
 * ToolbarContentBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class PaySalaryBinding extends ToolbarContentBinding {

    /**
     * Maps the layout's ids to indexes 1 to 7, where index 7 is the pay-salary container.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.collapsingToolbar, 2);
        sViewIds.put(R.id.collapsing_layout, 3);
        sViewIds.put(R.id.tv_title_pay_salary, 4);
        sViewIds.put(R.id.tv_description_pay_salary, 5);
        sViewIds.put(R.id.toolbar, 6);
        sViewIds.put(R.id.container_pay_salary, 7);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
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
    public final void executeBindings() {
        // Nothing is bound, so the pass only resets the flag that hasPendingBindings checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public PaySalaryBinding(Object lazyVarsComponent , View view , LinearLayout containerPaySalary , CollapsingToolbarLayout collapsingLayout , Toolbar toolbar , TextView titlePaySalary , TextView descriptionPaySalary) {
        super(lazyVarsComponent , view , containerPaySalary , collapsingLayout , toolbar , titlePaySalary , descriptionPaySalary);
    }

}
