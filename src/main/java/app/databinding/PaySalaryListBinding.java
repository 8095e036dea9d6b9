/*
 * Holds a button, a recycler view, a title text and a PaySalaryViewModel that subclasses set
 * through setViewModel. The constructor stores btnClose in both button and payButton and stores
 * tvTitle in both titleText and viewHistoryText, so each pair refers to the same view. The 0
 * passed to ViewDataBinding gives it no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

public abstract class PaySalaryListBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton button;
  public final RecyclerView recyclerView;

  public final TextView titleText;
  public PaySalaryViewModel viewModel;

  public PaySalaryListBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnClose, RecyclerView rvSearchResult,
      TextView tvTitle) {
    super(_root, 0, _bindingComponent);
    this.button = btnClose;
    this.recyclerView = rvSearchResult;
    this.titleText = tvTitle;
    // Java lets these final fields be assigned here even though they are declared further down.
    this.payButton = btnClose;
    this.viewHistoryText = tvTitle;
  }

  /** The names PaySalaryBinding2 gives the button and the text (the pay button and the view-history link). */
  public final MaterialButton payButton;
  public final TextView viewHistoryText;

  public abstract void setViewModel(PaySalaryViewModel viewModel);
}
