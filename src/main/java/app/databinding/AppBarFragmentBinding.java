/*
 * Binds a recurring-payments view model to the toolbar title, so the title text follows the string
 * held in the model's updatePaymentResult LiveData. Three dirty bits drive the work: 0x1 is set
 * when that LiveData reports a change through onFieldChange, 0x2 when setViewModel stores a new
 * model, and 0x4 by invalidateAll. executeBindings takes and clears the bits under the lock. It
 * then registers observation of the current LiveData in slot 0 and writes its value to titleText
 * whenever any of the three bits was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

public final class AppBarFragmentBinding extends RecurringPaymentsToolbarBinding {
  /**
   * Pairs view ids with binding slot indexes 2 to 6; no expressions here touch these views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    android.util.SparseIntArray viewsWithIds =
        new android.util.SparseIntArray();
    viewsWithIds.put(R.id.appBarLayout, 2);
    viewsWithIds.put(R.id.collapsingToolbar, 3);
    viewsWithIds.put(R.id.toolbar, 4);
    viewsWithIds.put(R.id.collapsing_layout, 5);
    viewsWithIds.put(R.id.fv_container, 6);
    sViewsWithIds = viewsWithIds;
  }

  public long dirtyFlags;

  public AppBarFragmentBinding(View root, TextView titleText, Toolbar toolbar, Object bindingComponent) {
    super(root, titleText, toolbar, bindingComponent);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit, which the 0x7 mask in executeBindings still catches, so the
      // title is rewritten even when neither the model nor its LiveData changed.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(Object obj, int fieldId, int changeMode) {
    switch (fieldId) {
      case 0 -> {
        // Field id 0 is the slot executeBindings registers the LiveData under, so changes from
        // that LiveData arrive here.
        return onChangeViewModelUpdatePaymentResult((LiveData) obj, changeMode);
      }
    }
    return false;
    }
  private boolean onChangeViewModelUpdatePaymentResult(LiveData ViewModelUpdatePaymentResult,
      int fieldId) {
    // The second argument carries onFieldChange's change mode; only mode 0 marks the title dirty
    // and reports the change as handled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
      }
    return false;
      }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    boolean result = true;
    // 10 is the binding id of the view model variable
    if (10 == variableId) {
      setViewModel((RecurringPaymentsViewModel) obj);
    }
    else {
      result = false;
    }
    return result;
  }

  @Override
  public void setViewModel(RecurringPaymentsViewModel ViewModel) {
    // Stored before the flag is set, so the rebind requested below reads the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the same lock means a change that lands during the bind sets fresh bits
      // for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel viewModel = this.viewModel;
    java.lang.String viewModelUpdatePaymentResultGetValue = null;
    LiveData viewModelUpdatePaymentResult = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.updatePaymentResult
          viewModelUpdatePaymentResult = (LiveData) viewModel.getUpdatePaymentResult();
        }
        // Runs even when the model is null; a null LiveData ends observation of the previous one,
        // and the title is then set to null.
        updateLiveDataRegistration(0, viewModelUpdatePaymentResult);

        if (viewModelUpdatePaymentResult != null) {
          // read viewModel.updatePaymentResult.getValue()
          viewModelUpdatePaymentResultGetValue = (java.lang.String) viewModelUpdatePaymentResult.getValue();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelUpdatePaymentResultGetValue);
    }
  }
}
