/*
 * Binds a bottom-sheet form to two sources. A BottomSheetData object supplies the button label,
 * the input hint and three label texts. A send-money view model supplies amount and space
 * LiveData, which fill the input field and a fourth label. Setting either variable, or a LiveData
 * change reported through onFieldChange, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits and updates only the views they cover. The amount LiveData
 * is registered as local field 0 and the space LiveData as field 1, and these numbers must match
 * between executeBindings and onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.BottomSheetData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;

public final class PromoCodeBinding extends FormBinding2 {
  /**
   * Gives slots 8 to 12 to views that have no binding expression. The root and the bound views use
   * slots 0 to 7.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.view_bar, 8);
    sViewIds.put(R.id.iv_close, 9);
    sViewIds.put(R.id.view_divider, 10);
    sViewIds.put(R.id.iv_promo_code, 11);
    sViewIds.put(R.id.view_et_underline, 12);
  }

  /**
   * Created once per binding, and attached to the input field only during a full rebind.
   */
  public final PaymentActionHandler mCallback = new PaymentActionHandler(10, this);

  public PromoCodeBinding(View rootView) {
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 13, null, sViewIds));
  }

  private PromoCodeBinding(View rootView2, Object[] bindings) {
    // The parent receives the button from slot 6, the input from slot 5 and the input layout from
    // slot 4, then text views from slots 2, 3, 1 and 7. These casts must follow the layout's slot
    // numbering.
    super(null, rootView2, (com.google.android.material.button.MaterialButton) bindings[6]
    , (com.google.android.material.textfield.TextInputEditText) bindings[5]
    , (com.google.android.material.textfield.TextInputLayout) bindings[4]
    , (android.widget.TextView) bindings[2]
    , (android.widget.TextView) bindings[3]
    , (android.widget.TextView) bindings[1]
    , (android.widget.TextView) bindings[7]
    );
    final android.widget.ImageView ivClose = (android.widget.ImageView) bindings[9];
    final android.widget.ImageView ivPromoCode = (android.widget.ImageView) bindings[11];
    final android.view.View viewBar = (android.view.View) bindings[8];
    final android.view.View viewDivider = (android.view.View) bindings[10];
    final android.view.View viewEtUnderline = (android.view.View) bindings[12];
    ((MaterialButton) this.btnPrimary).setTag(null);
    ((TextInputEditText) this.etFirstInput).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextInputLayout) this.inputLayout).setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    setRootTag(rootView2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 stands for a full rebind. Every mask tested in executeBindings includes it, so
        // all views are refreshed and the text watcher is attached.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // 3 is the sheet data variable, 10 the payment view model
    if (3 == variableId) {
      mBottomSheetData = (BottomSheetData) variable;
      synchronized(this) {
          // Bit 0x4 marks the sheet data as changed, which refreshes only the five views driven by
          // the sheet.
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(3);
      requestRebind();
    }
    else if (10 == variableId) {
      setViewModel((SendMoneyInternationalPreAuthViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        androidx.lifecycle.LiveData viewModelAmountLiveData = (androidx.lifecycle.LiveData) object;
        // Local field 0 is the amount LiveData registered in executeBindings.
        // onChangeAmountLiveData turns its report into bit 0x1.
        return onChangeAmountLiveData(fieldId);
      }
      case 1 : {
        androidx.lifecycle.LiveData viewModelSpaceLiveData = (androidx.lifecycle.LiveData) object;
        boolean changed = false;
        // Local field 1 is the space LiveData. A report with field id 0 sets bit 0x2 and returns
        // true; any other field id returns false.
        if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x2L;
                changed = true;
            }
        }
        return changed;
      }
    }
    return false;
  }

  /**
   * Returns true only when fieldId is 0, after setting bit 0x1 so the next pass reads the amount
   * again.
   */
  public final boolean onChangeAmountLiveData(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  public final void setViewModel(SendMoneyInternationalPreAuthViewModel payment) {
    this.mPayment = payment;
    synchronized(this) {
        // Bit 0x8 makes the next pass fetch both LiveData objects again from the new view model
        // and register them again.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under one lock means a change that arrives while views are
    // being updated sets a bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BottomSheetData bottomSheetData = (BottomSheetData) mBottomSheetData;
    SendMoneyInternationalPreAuthViewModel payment = (SendMoneyInternationalPreAuthViewModel) mPayment;
    // 0x14 combines bit 0x4 (sheet data set) with bit 0x10 (full rebind).
    long bottomSheetDataDirty = 0x14L & dirtyFlags;
    java.lang.String bottomSheetDataSubTitle;
    java.lang.String bottomSheetDataDescription;
    java.lang.String bottomSheetDataHint;
    java.lang.String bottomSheetDataSubmitButtonText;
    java.lang.String bottomSheetDataDetailsExtraText;
    // If the bits are set but the sheet data is null, all five texts stay null, and the views
    // below are cleared.
    if (bottomSheetDataDirty != 0 && bottomSheetData != null) {
        bottomSheetDataSubTitle = bottomSheetData.getTitle();
        bottomSheetDataDescription = bottomSheetData.getDesc();
        bottomSheetDataHint = bottomSheetData.getHintLabel();
        bottomSheetDataSubmitButtonText = bottomSheetData.getBtnLabelSubmit();
        bottomSheetDataDetailsExtraText = bottomSheetData.getDesc2();
    }
    else {
        bottomSheetDataDetailsExtraText = null;
        bottomSheetDataSubTitle = null;
        bottomSheetDataDescription = null;
        bottomSheetDataHint = null;
        bottomSheetDataSubmitButtonText = null;
    }

    java.lang.String viewModelAmountLiveDataGetValueTemp;
    java.lang.String viewModelSpaceLiveDataGetValueTemp;
    // 0x1b joins both LiveData branches. 0x19 covers an amount change, a view model change or a
    // full rebind, and 0x1a covers the same with a space change instead. For example, setViewModel
    // alone leaves 0x8: that passes both masks, so both LiveData are fetched again, while the 0x14
    // and 0x10 tests fail and the sheet texts and the watcher are left alone.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData viewModelAmountLiveData;
            if (payment != null) {
                viewModelAmountLiveData = payment.getAmountLiveData();
            }
            else {
                viewModelAmountLiveData = null;
            }
            // When there is no view model, passing null drops the observer on the amount LiveData
            // of an earlier view model.
            updateLiveDataRegistration(0, viewModelAmountLiveData);
            if (viewModelAmountLiveData != null) {
                viewModelAmountLiveDataGetValueTemp = (java.lang.String) viewModelAmountLiveData.getValue();
            }
            else {
                viewModelAmountLiveDataGetValueTemp = null;
            }
        }
        else {
            viewModelAmountLiveDataGetValueTemp = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.LiveData viewModelSpaceLiveData;
            if (payment != null) {
                viewModelSpaceLiveData = payment.getSpaceLiveData();
            }
            else {
                viewModelSpaceLiveData = null;
            }
            updateLiveDataRegistration(1, viewModelSpaceLiveData);
            if (viewModelSpaceLiveData != null) {
                viewModelSpaceLiveDataGetValueTemp = (java.lang.String) viewModelSpaceLiveData.getValue();
            }
            else {
                viewModelSpaceLiveDataGetValueTemp = null;
            }
        }
        else {
            viewModelSpaceLiveDataGetValueTemp = null;
        }
    }
    else {
        viewModelSpaceLiveDataGetValueTemp = null;
        viewModelAmountLiveDataGetValueTemp = null;
    }

    if (bottomSheetDataDirty != 0) {
        // The submit label goes to the button, the hint to the input layout, the title to
        // labelOne, desc to labelTwo and desc2 to labelThree.
        TextViewBindingAdapter.setText((MaterialButton) btnPrimary, bottomSheetDataSubmitButtonText);
        ((TextInputLayout) inputLayout).setHint(bottomSheetDataHint);
        TextViewBindingAdapter.setText(labelOne, bottomSheetDataSubTitle);
        TextViewBindingAdapter.setText(labelTwo, bottomSheetDataDescription);
        TextViewBindingAdapter.setText(labelThree, bottomSheetDataDetailsExtraText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText((TextInputEditText) etFirstInput, viewModelAmountLiveDataGetValueTemp);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Only bit 0x10 attaches the watcher, so a change to a value or a variable never attaches
        // it again.
        TextViewBindingAdapter.setTextWatcher((TextInputEditText) etFirstInput, null, mCallback);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(labelFour, viewModelSpaceLiveDataGetValueTemp);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
