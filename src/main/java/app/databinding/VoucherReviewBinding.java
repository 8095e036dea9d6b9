/*
 * Shows the amount, fees and total of a cash-out voucher taken from the view model's
 * voucherAuthLiveData. Three dirty bits drive a pass: 0x1 when that LiveData changes, 0x2 when
 * setViewModel() replaces the model, and 0x4 from invalidateAll(). Any of them makes
 * executeBindings() re-read the LiveData, re-register it as observed field 0 and write the three
 * texts. A missing model, LiveData or value leaves all three texts null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.CashOutVoucherData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

public final class VoucherReviewBinding extends CashOutBinding2 {
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIndexes.put(R.id.tv_review_voucher_header, 4);
    viewIndexes.put(R.id.tv_review_voucher_subheader, 5);
    viewIndexes.put(R.id.divider_review_voucher, 6);
    viewIndexes.put(R.id.iv_voucher_transaction_details, 7);
    viewIndexes.put(R.id.tv_voucher_transaction_details, 8);
    viewIndexes.put(R.id.tv_voucher_amount_edit, 9);
    viewIndexes.put(R.id.divider_review_voucher_txn, 10);
    viewIndexes.put(R.id.tv_you_will_pay_lbl, 11);
    viewIndexes.put(R.id.tv_amount_debited_currency, 12);
    viewIndexes.put(R.id.tv_amount_bracket_start, 13);
    viewIndexes.put(R.id.tv_voucher_amount_currency_label, 14);
    viewIndexes.put(R.id.tv_voucher_amount_plus, 15);
    viewIndexes.put(R.id.tv_voucher_amount_currency_fees_label, 16);
    viewIndexes.put(R.id.tv_voucher_amount_fees_label, 17);
    viewIndexes.put(R.id.tv_amount_bracket_end, 18);
    viewIndexes.put(R.id.btn_voucher_submit, 19);
  }

  public VoucherReviewBinding(final Object bindingComponent, final View root,
      final MaterialButton btnVoucherSubmit, final TextView tvVoucherAmountCurrencyLabel,
      final TextView tvVoucherAmountEdit, final TextView tvVoucherAmountFeesLabel,
      final TextView tvVoucherAmountLabel) {
    super(bindingComponent, root, btnVoucherSubmit, tvVoucherAmountCurrencyLabel, tvVoucherAmountEdit, tvVoucherAmountFeesLabel, tvVoucherAmountLabel);
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    switch (index) {
      case 0 :
        // Field 0 is the LiveData registered in executeBindings(); other indexes return false.
        return onChangeVoucherAuthLiveData(((androidx.lifecycle.LiveData) object), id);
    }
    return false;
  }

  private boolean onChangeVoucherAuthLiveData(androidx.lifecycle.LiveData voucherAuthLiveData, int id) {
    // A LiveData change arrives with id 0. The method ORs in 0x1 and returns true, and a true
    // result makes ViewDataBinding schedule a rebind.
    if (id == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 10 is the view model; any other id returns false and changes nothing.
    if (10 == variableId) {
      setViewModel(((CashOutViewModel) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CashOutViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so pending 0x1 or 0x2 bits are replaced. 0x4 alone still
        // passes the 0x7 test, so a full pass follows.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String strAmount = null;
    String strFees = null;
    String strTotalAmount = null;
    androidx.lifecycle.LiveData voucherAuthLiveData = null;
    CashOutVoucherData androidxLifecycleLiveDataGetValue = null;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change arriving mid-pass sets a bit for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CashOutViewModel viewModel = this.viewModel;
    // 0x7 covers all three bits. Example: after invalidateAll() and setViewModel() the flags are
    // 0x6, and 0x6 & 0x7 is 6, so the LiveData is read and the texts refreshed.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.voucherAuthLiveData
        voucherAuthLiveData = viewModel.getVoucherAuthLiveData();
      }
      // Runs even when the LiveData is null. Registering null removes any earlier observation, so
      // a LiveData from a replaced model stops raising 0x1.
      updateLiveDataRegistration(0, voucherAuthLiveData);

      // read the current voucher data
      androidxLifecycleLiveDataGetValue = voucherAuthLiveData != null ? (CashOutVoucherData) voucherAuthLiveData.getValue() : null;

      if (androidxLifecycleLiveDataGetValue != null) {
        strAmount = androidxLifecycleLiveDataGetValue.getAmount();
        strFees = androidxLifecycleLiveDataGetValue.getFees();
        strTotalAmount = androidxLifecycleLiveDataGetValue.getTotalAmount();
      }
    }
    // Uses the same 0x7 test as above, so texts are written only in a pass that also read them.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, strAmount);
      TextViewBindingAdapter.setText(this.noteText, strFees);
      TextViewBindingAdapter.setText(this.totalText, strTotalAmount);
    }
  }
}
