/*
 * Holds the views of a send-money recipient form together with its view model: four text inputs,
 * three input layouts, a clear button and a label. A subclass passes the views to the constructor
 * and implements setViewModel. getViewModel reads the mViewModel field back and applies no
 * fallback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class SendMoneyFormBinding2 extends androidx.databinding.ViewDataBinding {

  public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel);

  /** The bound view model, as the exchange-house AML recipient sheet reads it (binding.viewModel). */
  public SendMoneyInternationalViewModel3 getViewModel() {
    // Returns null until something assigns mViewModel.
    return mViewModel;
  }

  // variables
  public SendMoneyInternationalViewModel3 mViewModel;
  // Views
  public final android.widget.ImageButton buttonClear;
  public final com.google.android.material.textfield.TextInputEditText inputFieldOne;
  public final com.google.android.material.textfield.TextInputEditText inputFieldTwo;
  public final com.google.android.material.textfield.TextInputEditText inputFieldThree;
  public final com.google.android.material.textfield.TextInputEditText inputFieldFour;
  public final com.google.android.material.textfield.TextInputLayout inputLayoutOne;
  public final com.google.android.material.textfield.TextInputLayout inputLayoutTwo;
  public final com.google.android.material.textfield.TextInputLayout inputLayoutThree;
  public final android.widget.TextView labelText;

  /**
   * The binding exposes four input fields but only three input layouts, so inputLayoutOne to
   * inputLayoutThree do not line up one-to-one with inputFieldOne to inputFieldFour.
   */
  public SendMoneyFormBinding2(Object _bindingComponent, View _root,
      ImageButton buttonClear, TextInputEditText inputFieldOne, TextInputEditText inputFieldTwo,
      TextInputEditText inputFieldThree, TextInputEditText inputFieldFour,
      TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo, TextInputLayout inputLayoutThree,
      TextView labelText) {
    super(_root, 10, _bindingComponent);
    // Each argument is stored once in a final field, so these references stay fixed for the whole
    // life of the binding.
    this.buttonClear = buttonClear;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.inputFieldThree = inputFieldThree;
        this.inputFieldFour = inputFieldFour;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.labelText = labelText;
  }
}
