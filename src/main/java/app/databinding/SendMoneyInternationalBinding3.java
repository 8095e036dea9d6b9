/*
 * Holds the views of an international send-money form as final fields for subclasses, together
 * with the view model they bind. The views are one image button, ten TextInputEditText fields, an
 * EnterAmountEditText, eleven TextInputLayout wrappers and a TextView. Subclasses implement
 * setViewModel, while getViewModel here returns whatever they stored in mViewModel. etMobileNumber
 * is not a constructor argument, so it stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class SendMoneyInternationalBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextInputEditText input1;

  @NonNull
  public final TextInputEditText input2;

  @NonNull
  public final TextInputEditText input3;

  @NonNull
  public final TextInputEditText input4;

  @NonNull
  public final TextInputEditText input5;

  @NonNull
  public final TextInputEditText input6;

  @NonNull
  public final TextInputEditText input7;

  @NonNull
  public final TextInputEditText input8;

  @NonNull
  public final TextInputEditText input9;

  @NonNull
  public final EnterAmountEditText inputEnterAmount;

  @NonNull
  public final TextInputEditText inputTextInput10;

  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final TextInputLayout layout10;

  @NonNull
  public final TextInputLayout layout11;

  @NonNull
  public final TextInputLayout layout2;

  @NonNull
  public final TextInputLayout layout3;

  @NonNull
  public final TextInputLayout layout4;

  @NonNull
  public final TextInputLayout layout5;

  @NonNull
  public final TextInputLayout layout6;

  @NonNull
  public final TextInputLayout layout7;

  @NonNull
  public final TextInputLayout layout8;

  @NonNull
  public final TextInputLayout layout9;

  @NonNull
  public final TextView textInput11;

  /** The sender's mobile number input (AmlIrBankSenderFragment formats it); the form's binding sets it. */
  public TextInputEditText etMobileNumber;

  /**
   * Public and not final, so getViewModel returns whatever was last assigned, or null before any
   * assignment.
   */
  public SendMoneyInternationalViewModel3 mViewModel;

  public SendMoneyInternationalBinding3(Object _bindingComponent, View _root, ImageButton imageButton,
      TextInputEditText input1, TextInputEditText input2, TextInputEditText input3,
      TextInputEditText input4, TextInputEditText input5, TextInputEditText input6,
      TextInputEditText input7, TextInputEditText input8, TextInputEditText input9,
      EnterAmountEditText inputEnterAmount, TextInputEditText inputTextInput10,
      TextInputLayout layout1, TextInputLayout layout2, TextInputLayout layout3,
      TextInputLayout layout4, TextInputLayout layout5, TextInputLayout layout6,
      TextInputLayout layout7, TextInputLayout layout8, TextInputLayout layout9,
      TextInputLayout layout10, TextInputLayout layout11, TextView textInput11) {
    // Reserves 17 local field slots. These are the slot numbers a subclass may pass to
    // updateLiveDataRegistration and receive back in onFieldChange.
    super(_root, 17, _bindingComponent);
    this.imageButton = imageButton;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.inputEnterAmount = inputEnterAmount;
    this.inputTextInput10 = inputTextInput10;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.textInput11 = textInput11;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation that does not assign that field
   * leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable SendMoneyInternationalViewModel3 viewModel);

  /** The view model set on it (the AML sender form sets it as a property). */
  public SendMoneyInternationalViewModel3 getViewModel() {
      return mViewModel;
  }
}
