/*
 * Holds two recycler views and a toolbar for a saved-payments screen, plus a
 * SavedPaymentsViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsViewModel;

public abstract class SavedPaymentDetailsBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerPrimary;
  public final RecyclerView recyclerSecondary;
  public final Toolbar toolbar;
  public SavedPaymentsViewModel viewModel;

  public SavedPaymentDetailsBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, Toolbar toolbar) {
    // The 2 reserves two observed local field slots for subclasses to register in.
    super(_root, 2, _bindingComponent);
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SavedPaymentsViewModel viewModel);
}
