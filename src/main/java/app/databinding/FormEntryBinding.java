package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.topup.TopUpVariableAmountData;

/**
 * Base for the manual amount entry form. A subclass supplies the binding logic.
 */
public abstract class FormEntryBinding extends ViewDataBinding {
  public final MaterialButton btnSubmitManualEntry;

  public final EditText etManualEntry;

  public final TextView tvDisclaimer;

  public final TextView tvEnterAmount;

  public final TextView tvLimitInfo;

  public TopUpVariableAmountData viewModel;

  public FormEntryBinding(Object _bindingComponent, View _root,
      MaterialButton btnSubmitManualEntry, EditText etManualEntry, TextView tvDisclaimer,
      TextView tvEnterAmount, TextView tvLimitInfo) {
    // Passes zero local fields, so this base observes nothing itself. viewModel has no setter
    // here.
    super(_root, 0, _bindingComponent);
    this.btnSubmitManualEntry = btnSubmitManualEntry;
    this.etManualEntry = etManualEntry;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEnterAmount = tvEnterAmount;
    this.tvLimitInfo = tvLimitInfo;
  }
}
