/*
 * Binds the virtual card screen: a card image that opens the recharge voucher flow on click, and
 * an included individual-details layout whose binding runs inside this one. Dirty bit 1 marks a
 * change in the included binding, 2 a new view model and 4 a full refresh. Pending state,
 * invalidation, lifecycle owner and executeBindings all pass through to the included binding, so
 * it refreshes together with the outer one.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

public final class VirtualCardBinding3 extends VirtualCardBinding2 implements ItemClickCallback {

  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  public final com.google.android.material.datepicker.ClickCallback callback;

  // Field
  public long dirtyFlags = -1;

  static {
    includedLayouts = new IncludedLayouts(11);
    // The layout in slot 1 includes virtual_card_individual_details, whose binding is placed in
    // slot 3.
    includedLayouts.setIncludes(1, new String[]{"virtual_card_individual_details"}, new int[] {3}, new int[] { (R.layout.virtual_card_individual_details) });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.group_bg_card,4);
    viewIdMap.put(R.id.tv_card_details,5);
    viewIdMap.put(R.id.divider_wallet_one,6);
    viewIdMap.put(R.id.tv_wallet_transactions_label,7);
    viewIdMap.put(R.id.divider_wallet_two,8);
    viewIdMap.put(R.id.rv_wallet_transactions,9);
    viewIdMap.put(R.id.pb_loading_transactions,10);
  }

  public VirtualCardBinding3(View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 11, includedLayouts, viewIdMap));
  }

  private VirtualCardBinding3(View view, Object[] bindings) {
    super(null, view, 
		((IndividualDetailsBinding) bindings[3]),
		((ImageView) bindings[2]),
		((LinearLayout) bindings[1]),
		((ProgressBar) bindings[10]),
		((RecyclerView) bindings[9]),
		((TextView) bindings[5]));
    androidx.databinding.ViewDataBinding details = this.individualDetails;
	// Registering the included binding lets its changes reach onFieldChange with field id 0.
	setContainedBinding(details);
    this.cardImage.setTag(null);
    this.detailsLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // listeners
    this.callback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
    // Replaces the initial -1 of dirtyFlags with 4 and also invalidates the included binding.
    invalidateAll();
  }

  
  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    switch (fieldId) {
    case 0 :
      return onChangeIndividualDetails((IndividualDetailsBinding) value, state);
    }
    return false;
  }
  private boolean onChangeIndividualDetails(IndividualDetailsBinding individualDetails, int state) {
    // Only state 0 sets bit 1 and reports the change as handled; any other state returns false.
    if (state == 0) {
      synchronized (this) {
          this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observed by the included binding follows the same lifecycle.
    this.individualDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll() sets bit 4, so the click listener is attached on a full refresh and not when the
    // view model changes.
    if ((dirtyFlags & 4) != 0) {
      UiBindingHelper.setDebouncedClickListener(this.cardImage, this.callback);
    }
      // Runs the included binding's pending work on every pass, whatever bits were set.
      executeBindingsOn(individualDetails);
  }

    @Override
    public final void onItemClick(View view, int position) {
        

        // Expects openRechargeVoucherScreen to hold a MutableLiveData, whose value is set to true.
        // With no view model the click does nothing, and the view and position are not used.
        final VirtualCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            ((androidx.lifecycle.MutableLiveData) viewModel.openRechargeVoucherScreen.getValue()).setValue(Boolean.TRUE);
        }
    }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Also true when only the included binding has pending work.
    if (individualDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
    }
    individualDetails.invalidateAll();
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (10 == variableId) {
          setViewModel((VirtualCardViewModel) variable);
      }
        else {
          variableSet = false;
      }
    
    return variableSet;
  }

  @Override
  public final void setViewModel(VirtualCardViewModel ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 2 only schedules a rebind; executeBindings reads nothing from the view model, which
        // is used only on click.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
      requestRebind();
  }
}
