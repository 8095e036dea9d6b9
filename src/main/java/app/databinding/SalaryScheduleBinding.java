/*
 * Binds the salary schedule layout without putting any data into it. The layout holds two
 * drop-down fields inside text input layouts, a next button and a progress bar. The constructors
 * map the view tree into slots using sViewIds and pass five of those slots to the parent.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

public final class SalaryScheduleBinding extends AutoCompleteFormBinding {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.til_salary_schedule_day_of_month, 1);
    sViewIds.put(R.id.actv_salary_schedule_day_of_month, 2);
    sViewIds.put(R.id.divider_line_salary_schedule, 3);
    sViewIds.put(R.id.til_salary_schedule_start_date, 4);
    sViewIds.put(R.id.actv_salary_schedule_start_date, 5);
    sViewIds.put(R.id.btn_next, 6);
    sViewIds.put(R.id.btn_progress, 7);
  }

  public SalaryScheduleBinding(View rootView) {
    // There are eight slots: the root at 0, and the seven ids above at 1 to 7.
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 8, null, sViewIds));
  }

  private SalaryScheduleBinding(View rootView2, Object[] bindings) {
    // The parent receives slots 2, 5, 6, 1 and 4 in that order, so renumbering a slot above
    // requires the same change in these casts.
    super(null, rootView2, (android.widget.AutoCompleteTextView) bindings[2]
    , (android.widget.AutoCompleteTextView) bindings[5]
    , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
    , (com.google.android.material.textfield.TextInputLayout) bindings[1]
    , (com.google.android.material.textfield.TextInputLayout) bindings[4]
    );
    // The progress bar and the divider are kept only in locals, so no binding field reaches them.
    final android.widget.ProgressBar btnProgress = (android.widget.ProgressBar) bindings[7];
    final android.view.View dividerLineSalarySchedule = (android.view.View) bindings[3];
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(rootView2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This runs after the all-ones field initializer, leaving only bit 0x2 set until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 10 is the view model variable; nothing here binds to it
    if (10 == variableId) {
      // A value of another type passed for id 10 fails this cast with ClassCastException.
      PaySalaryViewModel paySalaryViewModel = (PaySalaryViewModel) variable;
      variableSet = true;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
