/*
 * Holds the views of a manual amount-entry row (submit button, entry field and three text labels)
 * together with the top-up data it binds to. Getters expose the same views under other names: the
 * entry field and the submit button are each reachable through two getters. inflate builds the row
 * from the item_top_up_airtime layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.topup.TopUpVariableAmountData;

public abstract class FormEntryBinding extends ViewDataBinding {
  public final MaterialButton btnSubmitManualEntry;

  public final EditText etManualEntry;

  public final TextView tvDisclaimer;

  public final TextView tvEnterAmount;

  public final TextView tvLimitInfo;

  /**
   * Not final, unlike the views. Assigning it directly does not schedule a rebind.
   */
  public TopUpVariableAmountData viewModel;

  public FormEntryBinding(Object _bindingComponent, View _root,
      MaterialButton btnSubmitManualEntry, EditText etManualEntry, TextView tvDisclaimer,
      TextView tvEnterAmount, TextView tvLimitInfo) {
    super(_root, 0, _bindingComponent);
    this.btnSubmitManualEntry = btnSubmitManualEntry;
    this.etManualEntry = etManualEntry;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEnterAmount = tvEnterAmount;
    this.tvLimitInfo = tvLimitInfo;
  }

  // The names its subclass TopUpBinding5 reads (by constructor position) and the top-up list's
  // amount row (TransferListAdapter: the amount field and its pay button).
  public MaterialButton getSubmitButton() { return btnSubmitManualEntry; }
  /**
   * getInputField and getAmountInput return the same EditText, and getSubmitButton and
   * getActionButton return the same button.
   */
  public EditText getInputField() { return etManualEntry; }
  /**
   * The label getters do not follow the view ids: getLabelTop returns tvDisclaimer,
   * getLabelDescription returns tvEnterAmount and getLabelMinAmount returns tvLimitInfo.
   */
  public TextView getLabelTop() { return tvDisclaimer; }
  public TextView getLabelDescription() { return tvEnterAmount; }
  public TextView getLabelMinAmount() { return tvLimitInfo; }
  public EditText getAmountInput() { return etManualEntry; }
  public MaterialButton getActionButton() { return btnSubmitManualEntry; }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_top_up_airtime. */
    public static FormEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class registered for this layout. The result can be
        // used as FormEntryBinding only if that class extends this type. Passing attachToParent as
        // true adds the root to parent at once.
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_top_up_airtime, parent, attachToParent);
    }
}
