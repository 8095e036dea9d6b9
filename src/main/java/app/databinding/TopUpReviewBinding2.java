/*
 * Binds a top-up review layout to a TopUpRevampViewModel, showing the view model's mobileInput
 * LiveData in one TextView through UiBindingHelper.setServiceTypeText. The constructor maps ten
 * view slots, passes four of them to BaseTopUpBinding and schedules a first bind. A new
 * mobileInput value sets bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes these bits and rewrites the text whenever any of them is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

public final class TopUpReviewBinding2 extends BaseTopUpBinding {
  /**
   * Slots 0 and 1 are not mapped here; they hold the root scroll view and the mobile-input
   * TextView, which are located by layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ll_top_up_review_header, 2);
    sViewsWithIds.put(R.id.tv_top_up_review_heading, 3);
    sViewsWithIds.put(R.id.cl_top_up_review, 4);
    sViewsWithIds.put(R.id.iv_top_up_card, 5);
    sViewsWithIds.put(R.id.tv_top_up_edit, 6);
    sViewsWithIds.put(R.id.view, 7);
    sViewsWithIds.put(R.id.top_up_review_recyclerView, 8);
    sViewsWithIds.put(R.id.btn_top_up_make_transfer, 9);
  }

  public TopUpReviewBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
  }
  private TopUpReviewBinding2(View root, Object[] bindings) {
    super(null, root, (AppCompatButton) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[6], (TextView) bindings[1]);
    ((NestedScrollView) bindings[0]).setTag(null);
    // Tags are cleared once mapBindings has used them to find these views.
    this.tvMobileInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a bit set during this pass causes another
    // pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TopUpRevampViewModel viewModel = mViewModel;
    String viewModelMobileInputGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
      LiveData viewModelMobileInput = null;
      if (viewModel != null) {
        viewModelMobileInput = viewModel.mobileInput;
      }
      // Registering slot 0 routes later mobileInput changes to onFieldChange; running it again
      // after a view model swap moves the observer to the new LiveData.
      updateLiveDataRegistration(0, viewModelMobileInput);

      // With no view model or no LiveData, the value stays null, and null is still handed to the
      // helper below.
      if (viewModelMobileInput != null) {
        viewModelMobileInputGetValue = (String) viewModelMobileInput.getValue();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      UiBindingHelper.setServiceTypeText(this.tvMobileInput, viewModelMobileInputGetValue);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which falls inside the 0x7 mask, so the next pass rereads
        // mobileInput.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMobileInput((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMobileInput(LiveData ViewModelMobileInput, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
        // A new mobileInput value arrives as local field 0 with field id 0 and sets 0x1; the true
        // result leads the base class to schedule a rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // 10 is the id of the viewModel variable
    if (10 == variableId) {
      setViewModel((TopUpRevampViewModel) variable);
    }
    else {
      // Unknown ids leave the view model untouched and are reported as false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(TopUpRevampViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear about the variable change before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

}
