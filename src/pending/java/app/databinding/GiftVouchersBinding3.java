/*
 * Binds the gift vouchers screen and shows or hides one text view depending on whether the popular
 * gift vouchers list has entries. setViewModel stores the GiftVouchersViewModel and sets bit 0x2,
 * invalidateAll sets 0x4, and a change in the observed LiveData sets 0x1 through onFieldChange.
 * Any of these makes executeBindings reread the response, re-register the LiveData and set the
 * view's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public final class GiftVouchersBinding3 extends VouchersListBinding 
     {

  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = 0;

  static {
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.ll_header,2);viewIdMap.put(R.id.tv_heading,3);viewIdMap.put(R.id.tv_sub_heading,4);viewIdMap.put(R.id.gift_view1,5);viewIdMap.put(R.id.rv_gift_vouchers_buy_again,6);viewIdMap.put(R.id.rv_gift_vouchers,7);}

  /**
   * dirtyFlags starts at zero and no rebind is requested here, so nothing binds until setViewModel
   * or invalidateAll is called.
   */
  public GiftVouchersBinding3(Object _bindingComponent, View view, RecyclerView listView,
    RecyclerView otherListView, TextView textView) {
    super(_bindingComponent, view, listView, otherListView, textView);
  }
  
  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    switch (fieldId) {
    case 0 :
      return onChangeViewModelPopularGiftVouchers((androidx.lifecycle.LiveData) value, state);
    }
    return false;
  }
  private boolean onChangeViewModelPopularGiftVouchers(androidx.lifecycle.LiveData popularGiftVouchers, int state) {
    // Only state 0 sets bit 1 and returns true; other states leave the flags unchanged.
    if (state == 0) {
      synchronized (this) {
          this.dirtyFlags |= 1L;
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
    GiftVouchersViewModel ViewModel = this.viewModel;

    long viewModelDirty = dirtyFlags & 0x7L;
    int popularVisibility = View.VISIBLE;

    if (viewModelDirty != 0) {
        List<GiftVouchers> popularGiftList = null;
        androidx.lifecycle.LiveData popularGiftVouchers;

        if (ViewModel != null) {
            // The view model field holds a LiveData as its value, and that inner LiveData is the
            // one observed.
            popularGiftVouchers = (androidx.lifecycle.LiveData) ViewModel.popularGiftVouchers.getValue();
        }
        else {
            popularGiftVouchers = null;
        }
        // Re-registers observed slot 0 on each pass, so a swapped inner LiveData is followed; a
        // null argument drops the earlier registration.
        updateLiveDataRegistration(0, popularGiftVouchers);

        GetPopularGiftVouchersResponse popularResponse;
        if (popularGiftVouchers != null) {
            popularResponse = (GetPopularGiftVouchersResponse) popularGiftVouchers.getValue();
        }
        else {
            popularResponse = null;
        }
        if (popularResponse != null) {
            popularGiftList = popularResponse.getVouchersList();
        }
        // A null response, a null list and an empty list all count as having none. For example,
        // three vouchers give true and View.VISIBLE, and zero give View.GONE.
        boolean hasPopularGifts = (popularGiftList != null ? popularGiftList.size() : 0) > 0;

            if(viewModelDirty != 0) {
                if(hasPopularGifts) {
                        // Bits 0x10 and 0x8 only record the branch in the local copy and are not
                        // read again in this pass.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        if (!hasPopularGifts) {
            popularVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // emptyText is shown when the list has entries and hidden when it has none.
      this.emptyText.setVisibility(popularVisibility);
    }
  }

    @Override
    public final void setViewModel(GiftVouchersViewModel ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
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
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (10 == variableId) {
          setViewModel((GiftVouchersViewModel) variable);
      }
        else {
          variableSet = false;
      }
    
    return variableSet;
  }

}
