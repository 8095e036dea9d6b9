/*
 * Binds the errorState, amountText and recipientText LiveData values of a GiftVouchersViewModel
 * into a gift-voucher card. setViewModel stores the model and sets bit 0x8, and invalidateAll sets
 * 0x10. Each LiveData is registered under local field 0, 1 or 2, and when it fires, onFieldChange
 * sets 0x1, 0x2 or 0x4. executeBindings snapshots the flags, re-reads and re-registers only the
 * dirty groups, and writes each view only when one of its bits is set. The recipient text drives
 * the status icon and badge, and together with the amount text it drives the status text and
 * description.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public final class GiftVoucherBinding extends GiftVoucherBase {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ll_gift_voucher_card, 7);
    VIEW_IDS.put(R.id.cv_transfer_information, 8);
    VIEW_IDS.put(R.id.iv_ooredoo_money, 9);
    VIEW_IDS.put(R.id.transfer_status_divider_card_one, 10);
    VIEW_IDS.put(R.id.gift_voucher_card_recyclerView, 11);
    VIEW_IDS.put(R.id.ll_gift_voucher_share, 12);
    VIEW_IDS.put(R.id.iv_btn_share, 13);
    VIEW_IDS.put(R.id.tv_share_lbl, 14);
  }

  /**
   * Bits: 0x1 errorState, 0x2 amountText, 0x4 recipientText, 0x8 new view model, 0x10 full
   * invalidation.
   */
  public long dirtyFlags;

  public GiftVoucherBinding(View _root, ImageView ivTransferStatus,
      LinearLayout llGiftVoucherCard, TextView tvTransferAmount, TextView tvTransferSubTitle,
      TextView tvTransferStatus, TextView tvTransferDetails, TextView tvStatusDescription,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_root, ivTransferStatus, llGiftVoucherCard, tvTransferAmount, tvTransferSubTitle, tvTransferStatus, tvTransferDetails, tvStatusDescription, recyclerView, _bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask in executeBindings (0x1f, 0x19, 0x1e, 0x1c, 0x1a), so a full
        // invalidation rewrites every bound view.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 10 is handled, and it goes through setViewModel so that the flag, the notification
      // and the rebind request all happen there.
      if (10 == variableId) {
        setViewModel((GiftVouchersViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void setViewModel(GiftVouchersViewModel ViewModel) {
    super.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  // A field id of 0 means the whole observed object changed
  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 errorState, 1 amountText, 2
    // recipientText. It returns true only when a bit was set.
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelErrorState(fieldId);
      case 1 :
          return onChangeViewModelAmountText(fieldId);
      case 2 :
          // The recipientText slot is handled inline and sets bit 0x4.
          if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
          }
          return false;
    }
    return false;
  }
  /**
   * Marks errorState dirty (0x1); any nonzero fieldId is ignored and returns false.
   */
  public final boolean onChangeViewModelErrorState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks amountText dirty (0x2); any nonzero fieldId is ignored and returns false.
   */
  public final boolean onChangeViewModelAmountText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GiftVouchersViewModel viewModel = super.viewModel;
    androidx.lifecycle.LiveData viewModelErrorState = null;
    androidx.lifecycle.LiveData viewModelAmountText = null;
    androidx.lifecycle.LiveData viewModelRecipientText = null;
    java.lang.String viewModelAmountTextValue = null;
    java.lang.String viewModelErrorStateValue = null;
    java.lang.String viewModelRecipientTextValue = null;

    // 0x1f covers all five bits, so this outer test passes whenever anything is pending.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is errorState, new view model or invalidation; an amount or recipient change alone
        // skips this read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelErrorState = viewModel.getErrorState();
                }
                // Re-registering on every pass through this branch lets a replaced model's
                // LiveData take over slot 0.
                updateLiveDataRegistration(0, viewModelErrorState);


                if (viewModelErrorState != null) {
                    // read viewModel.getErrorState().getValue()
                    viewModelErrorStateValue = (java.lang.String) viewModelErrorState.getValue();
                }
        }
        // 0x1e reads amount and recipient together, so a change to either re-reads both; for
        // example a recipient change gives 0x4 & 0x1e = 0x4.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.getAmountText();
                    // read viewModel.recipientText
                    viewModelRecipientText = viewModel.getRecipientText();
                }
                updateLiveDataRegistration(1, viewModelAmountText);
                updateLiveDataRegistration(2, viewModelRecipientText);


                if (viewModelAmountText != null) {
                    // read viewModel.amountText.getValue()
                    viewModelAmountTextValue = (java.lang.String) viewModelAmountText.getValue();
                }
                if (viewModelRecipientText != null) {
                    // read viewModel.recipientText.getValue()
                    viewModelRecipientTextValue = (java.lang.String) viewModelRecipientText.getValue();
                }
        }
    }
    // 0x1c excludes 0x2: an amount change alone gives 0x2 & 0x1c = 0, so the icon and badge are
    // left as they are.
    if ((dirtyFlags & 0x1cL) != 0) {
        UiBindingHelper.setStatusIcon(this.ivTransferStatus, viewModelRecipientTextValue);
        UiBindingHelper.setStatusBadge(this.tvTransferSubTitle, viewModelRecipientTextValue);
    }
    // The bits of 0x1a are a subset of 0x1e, so whenever this runs, the amount value was read
    // above rather than left null.
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.tvTransferAmount, viewModelAmountTextValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.tvTransferDetails, viewModelErrorStateValue);
    }
    // The status text and description depend on both values plus the fixed "gift_vouchers"
    // argument, so they use the same 0x1e mask as the read.
    if ((dirtyFlags & 0x1eL) != 0) {
        UiBindingHelper.setTransactionStatusText(this.tvTransferStatus, viewModelRecipientTextValue, "gift_vouchers", viewModelAmountTextValue);
        UiBindingHelper.setStatusDescription(this.tvStatusDescription, viewModelRecipientTextValue, "gift_vouchers", viewModelAmountTextValue);
    }
  }
}
