/*
 * Gives screen code direct references to the cash-in views and the view model, so it needs no
 * lookups. A subclass passes the views to the constructor, which keeps each one in a final field,
 * and the subclass also implements setViewModel. The three getters return some of those same view
 * objects under the names the screens use. mViewModel is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.cashin.CashInViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class CashInBinding2 extends androidx.databinding.ViewDataBinding {

  public abstract void setViewModel(CashInViewModel viewModel);

  // variables
  public CashInViewModel mViewModel;
  // Views
  public final com.google.android.material.button.MaterialButton buttonNext;
  public final FloatingActionButton buttonAction;
  public final android.widget.ProgressBar progressBar;
  public final EnterAmountEditText amountInput;
  public final androidx.constraintlayout.widget.Group groupDetails;
  public final android.widget.ImageView imageIcon;
  public final android.widget.TextView textOne;
  public final android.widget.TextView textTwo;
  public final android.widget.TextView textThree;
  public final android.widget.TextView textFour;
  public final android.widget.TextView textFive;
  public final android.widget.TextView textSix;
  public final android.widget.TextView textSeven;

  /**
   * Each view argument is stored once and never replaced, so the fields always point at the views
   * of this one inflated layout.
   */
  public CashInBinding2(Object _bindingComponent, View _root,
      MaterialButton buttonNext, FloatingActionButton buttonAction, ProgressBar progressBar,
      EnterAmountEditText amountInput, Group groupDetails, ImageView imageIcon,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven) {
    super(_root, 3, _bindingComponent);
    this.buttonNext = buttonNext;
        this.buttonAction = buttonAction;
        this.progressBar = progressBar;
        this.amountInput = amountInput;
        this.groupDetails = groupDetails;
        this.imageIcon = imageIcon;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
  }

    // The names the screens use for these views.
    public android.widget.ImageView getIvLimitTooltip() {
        // This is the same object as the imageIcon field, with no copy and no lookup.
        return imageIcon;
    }
    /**
     * Returns amountInput, so code using this name and code using the field edit the same input.
     */
    public EnterAmountEditText getEtSendAmount() {
        return amountInput;
    }
    /**
     * Returns textOne, so error text written through this getter lands in the same view as
     * textOne.
     */
    public android.widget.TextView getErrorText() {
        return textOne;
    }
}
