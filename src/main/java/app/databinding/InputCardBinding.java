/*
 * Holds the views of an input card for binding subclasses (a submit button, a text input, the
 * card, and title and description text), along with a TopUpHalaModel field. The constructor stores
 * only the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.topup2.TopUpHalaModel;

public abstract class InputCardBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Always 0, assigned once in the static initializer.
   */
  public static final int DEFAULT_VALUE;

  // Fields
  public final MaterialButton submitButton;
  public final TextInputEditText inputEditText;
  public final MaterialCardView cardView;
  public final TextView titleView;
  public final TextView descriptionView;

  // Field
  public TopUpHalaModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * viewModel is not set here, so it stays null until something assigns it.
   */
  public InputCardBinding(Object _bindingComponent, View _root,
    MaterialButton submitButton, TextInputEditText inputEditText,
    MaterialCardView cardView, TextView titleView, TextView descriptionView) {
    super(_root, 0, _bindingComponent);
    this.submitButton = submitButton;
    this.inputEditText = inputEditText;
    this.cardView = cardView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

}
