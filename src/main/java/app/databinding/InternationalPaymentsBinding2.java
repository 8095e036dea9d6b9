/*
 * Keeps the international payments bank search field, bank list, divider view and view model for
 * screen code to use directly. mViewModel is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public abstract class InternationalPaymentsBinding2 extends androidx.databinding.ViewDataBinding {

  public abstract void setViewModel(InternationalPaymentsViewModel viewModel);

  // variables
  public InternationalPaymentsViewModel mViewModel;
  // Views
  public final android.widget.EditText inputField;
  public final RecyclerView recyclerList;
  public final View dividerView;

  public InternationalPaymentsBinding2(Object _bindingComponent, View _root,
      EditText etBankSearch, RecyclerView rvBankList, View view3) {
    super(_root, 1, _bindingComponent);
    // The etBankSearch, rvBankList and view3 arguments are stored under the names inputField,
    // recyclerList and dividerView.
    this.inputField = etBankSearch;
        this.recyclerList = rvBankList;
        this.dividerView = view3;
  }

    /** The view model last set, read back as the screens' binding.viewModel. */
    public InternationalPaymentsViewModel getViewModel() {
        // Returns the field as it stands, with no fallback when it is null.
        return mViewModel;
    }
}
