/*
 * Declares the fields shared by a send-money-international layout binding: six views taken from
 * the constructor and a SendMoneyInternationalViewModel3, with setViewModel left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class SendMoneyInternationalBinding4 extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Assigned through the subclass's setViewModel, and null until then because the constructor
   * leaves it unset.
   */
  public SendMoneyInternationalViewModel3 viewModel;

  public SendMoneyInternationalBinding4(Object _bindingComponent, View _root, ConstraintLayout constraintLayout,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView labelText, TextView valueText) {
    // The 2 reserves two observable local fields for the subclass to register.
    super(_root, 2, _bindingComponent);
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(SendMoneyInternationalViewModel3 ViewModel);
}
