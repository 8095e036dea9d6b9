/*
 * Binds a scroll view that holds one RecyclerView and has no bound expressions. invalidateAll sets
 * bit 2 and requests a rebind, and executeBindings only clears the bits, so hasPendingBindings
 * turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public final class GiftVouchersTabBinding
  extends NestedScrollViewRecyclerViewBinding
{
  /**
   * Maps rv_gift_vouchers_tab to slot 1 of the view array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 exists only to make hasPendingBindings true until the next pass clears it.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(Object object, int localFieldId, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Id 10 is accepted after a cast that throws for any other type, and no pass is requested.
    if (10 == variableId)
    {
      variable = (GiftVouchersViewModel)variable;
      return true;
    }
    return false;
  }
  
  static
  {
    GiftVouchersTabBinding.sViewsWithIds.put(R.id.rv_gift_vouchers_tab, 1);
  }
  
  public GiftVouchersTabBinding(Object bindingComponent, View root, NestedScrollView scrollView, RecyclerView recyclerView)
  {
    super(bindingComponent, root, scrollView, recyclerView);
  }
}
