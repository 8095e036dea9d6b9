/*
 * Binds one bill-pay schedule item in a card. The BillPaySchedules set under variable id 6
 * supplies an identification, an amount and a payment day. The whole card is a click target that
 * forwards the item's adapter position to the item's own OnPositionClickListener. Bit 0x1 marks a
 * new item and 0x2 comes from invalidateAll(); texts are rebuilt when either bit is set, and the
 * click listener is attached only on a 0x2 pass.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules;

public final class BillPayScheduleBinding extends BaseGiftVoucherBinding implements ItemClickCallback {
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * The root CardView from slot 0, which is the view that receives mCallback2.
   */
  public final CardView mboundView0;
  public final com.google.android.material.datepicker.ClickCallback mCallback2;

  /**
   * Holds all bits set until the constructor's invalidateAll() writes exactly 0x2.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexes.put(R.id.tv_ooredoo_number_label, 4);
  }

  public BillPayScheduleBinding(final View root) {
    // Asks for 5 slots: 0 is the card, 1 to 3 are the texts passed to the superclass, and 4 is the
    // number label from viewIndexes.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, viewIndexes));
  }

  // The mapped views have to be resolved before the superclass constructor runs
  private BillPayScheduleBinding(final View root, final Object[] bindings) {
    super(null, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    TextView numberLabel = (TextView) bindings[4];
    mboundView0 = (CardView) bindings[0];
    mboundView0.setTag(null);
    text.setTag(null);
    ((TextView) initLabel).setTag(null);
    ((TextView) view).setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll() so that a flush of bit 0x2 finds the callback set.
    mCallback2 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 6 is accepted, and its value is cast to BillPaySchedules, so a non-null object of
    // another type throws ClassCastException here.
    if (6 == variableId) {
      this.mBindingCallback = (BillPaySchedules) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    String androidxAppCompatTextViewViewResourcesGetStringR2String = null;
    java.lang.String mBindingCallbackGetAmount = null;
    java.lang.String stringMBindingCallbackGetAmount = null;
    java.lang.String mBindingCallbackGetIdentification = null;
    java.lang.String mBindingCallbackGetPaymentDay = null;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BillPaySchedules mBindingCallback = (BillPaySchedules) this.mBindingCallback;
    // 0x3 tests both bits, so a new item (0x1) or a full invalidate (0x2) rebuilds all three
    // strings.
    if ((dirtyFlags & 0x3L) != 0) {

        // With no item the three values stay null and are still passed to the formatting calls
        // below.
        if (mBindingCallback != null) {
          // read mBindingCallback.identification
          mBindingCallbackGetIdentification = mBindingCallback.getIdentification();
          // read mBindingCallback.amount
          mBindingCallbackGetAmount = mBindingCallback.getAmount();
          // read mBindingCallback.paymentDay
          mBindingCallbackGetPaymentDay = mBindingCallback.getPaymentDay();
        }


        // read CommonUtils.formatIdentification(mBindingCallback.identification)
        stringMBindingCallbackGetAmount = CommonUtils.formatIdentification(mBindingCallbackGetIdentification);
        // read view.getResources().getString(R.string.some_qar_top_up, mBindingCallback.amount)
        androidxAppCompatTextViewViewResourcesGetStringR2String = ((TextView) view).getResources().getString(R.string.some_qar_top_up, mBindingCallbackGetAmount);
        // read text.getResources().getString(R.string.every_some_of_month, mBindingCallback.paymentDay)
        mBindingCallbackGetIdentification = text.getResources().getString(R.string.every_some_of_month, mBindingCallbackGetPaymentDay);
    }
    // Only a 0x2 pass attaches the listener. A setVariable() after construction leaves 0x1, and
    // 0x1 & 0x2 is 0, so the listener attached in the first pass stays in place.
    if ((dirtyFlags & 0x2L) != 0) {
      UiBindingHelper.setDebouncedClickListener(this.mboundView0, this.mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // text receives the payment-day string, which was stored in
      // mBindingCallbackGetIdentification after the raw identification had been formatted.
      // initLabel receives the formatted identification, and view receives the amount string.
      TextViewBindingAdapter.setText(this.text, mBindingCallbackGetIdentification);
      TextViewBindingAdapter.setText((TextView) this.initLabel, stringMBindingCallbackGetAmount);
      TextViewBindingAdapter.setText((TextView) this.view, androidxAppCompatTextViewViewResourcesGetStringR2String);
    }
  }

  @Override
  public final void onItemClick(android.view.View view, int id) {
    // localize variables for thread safety
    BaseAdapterItem mBindingCallback = (BillPaySchedules) this.mBindingCallback;
    boolean mBindingCallbackJavaLangObjectNull = false;
    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener mBindingCallbackOnListItemViewClickListener = null;
    boolean mBindingCallbackOnListItemViewClickListenerJavaLangObjectNull = false;
    int mBindingCallbackAdapterPosition = 0;

    // Both the item and its listener must be non-null; if either is missing the click does
    // nothing. The adapter position is read at click time, not when the item was bound.
    mBindingCallbackJavaLangObjectNull = (mBindingCallback) != (null);
    if (mBindingCallbackJavaLangObjectNull) {
      // read mBindingCallback.onListItemViewClickListener
      mBindingCallbackOnListItemViewClickListener = mBindingCallback.getOnListItemViewClickListener();

      mBindingCallbackOnListItemViewClickListenerJavaLangObjectNull = (mBindingCallbackOnListItemViewClickListener) != (null);
      if (mBindingCallbackOnListItemViewClickListenerJavaLangObjectNull) {
        // read mBindingCallback.adapterPosition
        mBindingCallbackAdapterPosition = mBindingCallback.getAdapterPosition();

        // The view passed to the listener is the view parameter, which shadows the inherited view
        // field.
        mBindingCallbackOnListItemViewClickListener.onPositionClick(view, mBindingCallbackAdapterPosition);
      }
    }
  }
}
