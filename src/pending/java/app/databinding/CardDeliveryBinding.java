/*
 * Binds a card-delivery confirmation layout to a WalletViewModel: the OTP text is shown in one
 * TextView, and the confirm button calls the view model's confirmAction. The constructor maps
 * eighteen view slots, hands the button and TextView to BaseWalletBinding, builds the click
 * callback and schedules a first bind. Bits in mDirtyFlags record why a bind is due (0x1 OTP
 * value, 0x2 view model, 0x4 full invalidation). executeBindings consumes them and attaches the
 * click listener only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ClickCallback;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public final class CardDeliveryBinding extends BaseWalletBinding implements ItemClickCallback {
  /**
   * Slots 0 to 2 are not mapped; they are the root ConstraintLayout, the OTP TextView and the
   * confirm button, all found by layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  /**
   * Built from this binding, which implements ItemClickCallback, and attached to the confirm
   * button during a full rebind.
   */
  public final ClickCallback mCallback2;

  static {
    sViewsWithIds.put(R.id.tv_card_delivery_title, 3);
    sViewsWithIds.put(R.id.divider_one, 4);
    sViewsWithIds.put(R.id.iv_pickup_shop, 5);
    sViewsWithIds.put(R.id.tv_pickup_shop, 6);
    sViewsWithIds.put(R.id.tv_pickup_shop_edit, 7);
    sViewsWithIds.put(R.id.divider_two, 8);
    sViewsWithIds.put(R.id.tv_shop_address_lbl, 9);
    sViewsWithIds.put(R.id.tv_shop_address, 10);
    sViewsWithIds.put(R.id.iv_shop_address_qr, 11);
    sViewsWithIds.put(R.id.divider_three, 12);
    sViewsWithIds.put(R.id.iv_fee_icon, 13);
    sViewsWithIds.put(R.id.tv_fee_amount, 14);
    sViewsWithIds.put(R.id.divider_four, 15);
    sViewsWithIds.put(R.id.tv_you_will_pay_lbl, 16);
    sViewsWithIds.put(R.id.tv_fee_amount_currency, 17);
  }

  public CardDeliveryBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 18, null, sViewsWithIds));
  }
  private CardDeliveryBinding(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[2], (TextView) bindings[1]);
    this.btnConfirmCardDelivery.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvYourOTPConf.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 1, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so an OTP change that arrives mid-bind still
    // leaves a bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      LiveData viewModelOtpCode = null;
      String viewModelOtpCodeGetValue = null;
      WalletViewModel viewModel = mViewModel;

      if ((dirtyFlags & 0x7L) != 0) {

          if (viewModel != null) {
              // read viewModel.otpCode
              viewModelOtpCode = (LiveData) viewModel.otpCode.getValue();
          }
          // Observing slot 0 brings a new OTP value back through onFieldChange as bit 0x1; passing
          // null drops the previous observer.
          updateLiveDataRegistration(0, viewModelOtpCode);

          if (viewModelOtpCode != null) {
              // read viewModel.otpCode.getValue()
              viewModelOtpCodeGetValue = (String) viewModelOtpCode.getValue();
          }
      }

      // Only the 0x4 bit from invalidateAll attaches the listener, so view model swaps and OTP
      // updates leave the existing listener in place.
      if ((dirtyFlags & 0x4L) != 0) {
          UiBindingHelper.setDebouncedClickListener(this.btnConfirmCardDelivery, mCallback2);
      }
      if ((dirtyFlags & 0x7L) != 0) {
          // A null view model or null inner LiveData sets the text to null.
          TextViewBindingAdapter.setText(this.tvYourOTPConf, viewModelOtpCodeGetValue);
      }
  }
  // callback impls
  @Override
  public final void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
    // Both callback arguments are ignored. A click is forwarded only while a view model is set;
    // otherwise it does nothing.
    WalletViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.confirmAction("confirm");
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
        // Replaces any pending bits with 0x4, so the next bind both reattaches the click listener
        // and rereads the OTP.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelOtpCode((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOtpCode(LiveData ViewModelOtpCode, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
        // For example, with no bind pending, a new OTP value turns mDirtyFlags from 0 to 0x1,
        // which matches the 0x7 mask and refreshes the text without touching the listener.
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
      setViewModel((WalletViewModel) variable);
    }
    else {
      // Other ids leave the view model unchanged and return false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(WalletViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Observers of this binding are told about the new view model before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

}
