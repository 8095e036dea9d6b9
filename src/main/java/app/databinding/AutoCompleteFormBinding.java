/*
 * Holds the views of a form with two currency auto-complete inputs, their text-input layouts and a
 * submit button. Each is a final field, set once by the constructor. Subclasses extend this class,
 * and getBtnNext returns the same button as submitButton under another name.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
   public final AutoCompleteTextView fromCurrencyInput;
   public final TextInputLayout fromLayout;
   public final AutoCompleteTextView toCurrencyInput;
   public final TextInputLayout toLayout;
   public final FloatingActionButton submitButton;

   public AutoCompleteFormBinding(Object bindingComponent, View root, AutoCompleteTextView fromCurrencyInput, AutoCompleteTextView toCurrencyInput, FloatingActionButton submitButton, TextInputLayout fromLayout, TextInputLayout toLayout) {
      // The 0 tells ViewDataBinding that there are no observed fields, so this binding makes no
      // LiveData registrations.
      super(root, 0, bindingComponent);
      this.fromCurrencyInput = fromCurrencyInput;
      this.toCurrencyInput = toCurrencyInput;
      this.submitButton = submitButton;
      this.fromLayout = fromLayout;
      this.toLayout = toLayout;
   }

    // The names the screens use for these views.
    public FloatingActionButton getBtnNext() {
        return submitButton;
    }
}
