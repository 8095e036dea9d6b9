/*
 * Binds the recent international payments layout to an InternationalPaymentsViewModel. It shows or
 * hides the app bar and a text view based on the size of the recent product list. In dirtyFlags,
 * bit 1 marks a change in the observed products LiveData, bit 2 marks a new view model and bit 4
 * marks a full invalidation. setViewModel and onFieldChange only set bits and request a rebind.
 * executeBindings then clears the flags, reads the list and applies both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse;
import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public final class RecentPaymentsBinding2 extends InternationalPaymentsBinding {
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdIndices.put(R.id.cns_header, 3);
      viewIdIndices.put(R.id.tv_heading, 4);
      viewIdIndices.put(R.id.tv_sub_heading, 5);
      viewIdIndices.put(R.id.empty_view_1, 6);
      viewIdIndices.put(R.id.collapsing_toolbar_layout, 7);
      viewIdIndices.put(R.id.con_recent_buy, 8);
      viewIdIndices.put(R.id.tv_pay_again, 9);
      viewIdIndices.put(R.id.rv_intl_payments_pay_again, 10);
      viewIdIndices.put(R.id.tv_payment_list_heading, 11);
      viewIdIndices.put(R.id.rv_intl_payments_category, 12);
   }

   public RecentPaymentsBinding2(Object bindingComponent, View root, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, RecyclerView firstList, RecyclerView secondList, TextView textView) {
      super(bindingComponent, root, appBarLayout, constraintLayout, firstList, secondList, textView);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      boolean changed = false;
      // Only local field 0 is observed; it is the products LiveData registered in executeBindings.
      if (localFieldId != 0) {
         return false;
      }

      androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
      // Field id 0 is the notice that the observed LiveData's value changed.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (10 == variableId) {
         this.setViewModel((InternationalPaymentsViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setViewModel(InternationalPaymentsViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Tells listeners on the binding itself that variable 10 changed, then requestRebind
      // schedules executeBindings.
      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      InternationalPaymentsViewModel viewModel = this.mViewModel;
      long changedFlags = flags & 7L;
      int appBarVisibility = 0;
      int textVisibility;
      if (changedFlags != 0L) {
         List<PaymentProduct> products = null;
         androidx.lifecycle.LiveData productsData;
         if (viewModel != null) {
            // The view model's value is itself a LiveData, and only that inner LiveData is
            // observed. A new inner LiveData is therefore picked up only after setViewModel or
            // invalidateAll.
            productsData = (androidx.lifecycle.LiveData)viewModel.getRecentPaymentProducts().getValue();
         } else {
            productsData = null;
         }

         // Observes the inner LiveData under local field 0, so its changes reach onFieldChange. A
         // null argument drops any earlier registration.
         this.updateLiveDataRegistration(0, productsData);
         GetRecentPaymentProductsResponse response;
         if (productsData != null) {
            response = (GetRecentPaymentProductsResponse)productsData.getValue();
         } else {
            response = null;
         }

         if (response != null) {
            products = response.getPaymentProductList();
         }

         int size;
         // A null response or a null list counts as zero products.
         if (products != null) {
            size = products.size();
         } else {
            size = 0;
         }

         boolean hasProducts = size > 0;
         boolean hasSeveralProducts = size > 1;
         if (changedFlags != 0L) {
            flags |= hasProducts ? 16L : 8L;
         }

         if ((flags & 7L) != 0L) {
            flags |= hasSeveralProducts ? 64L : 32L;
         }

         int productsVisibility = hasProducts ? View.VISIBLE : View.GONE;
         if (!hasSeveralProducts) {
            appBarVisibility = 8;
         }

         // After these two assignments, the app bar follows hasProducts and the text follows
         // hasSeveralProducts. With 0 products both are hidden, with 1 only the app bar shows, and
         // with 3 both show.
         textVisibility = appBarVisibility;
         appBarVisibility = productsVisibility;
      } else {
         textVisibility = 0;
      }

      // The zero defaults from the else branch are never applied, because this check fails
      // whenever that branch ran.
      if ((flags & 7L) != 0L) {
         this.appBar.setVisibility(appBarVisibility);
         this.textEmpty.setVisibility(textVisibility);
      }
   }
}
