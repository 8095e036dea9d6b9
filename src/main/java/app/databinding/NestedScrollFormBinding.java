/*
 * Holds the views of a scrollable form as final fields: two buttons and four text views inside a
 * NestedScrollView. The constructor sets each field once, and there are no observed fields. Two
 * accessors expose the buttons under the names the screens use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollFormBinding extends ViewDataBinding {
   public final TextView footerText;
   public final TextView hintText;
   public final TextView labelText;
   public final AppCompatButton primaryButton;
   public final AppCompatButton secondaryButton;
   public final NestedScrollView scrollView;
   public final TextView valueText;

   public NestedScrollFormBinding(Object bindingComponent, View root, AppCompatButton primaryButton, AppCompatButton secondaryButton, NestedScrollView scrollView, TextView labelText, TextView valueText, TextView hintText, TextView footerText) {
      super(root, 0, bindingComponent);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.scrollView = scrollView;
      this.labelText = labelText;
      this.valueText = valueText;
      this.hintText = hintText;
      this.footerText = footerText;
   }

    // The names the screens use for these views.
    public AppCompatButton getBtnAccept() {
        // Accept maps to the secondary button and reject to the primary one, so swapping those
        // constructor arguments swaps the two actions.
        return secondaryButton;
    }
    public AppCompatButton getBtnReject() {
        return primaryButton;
    }
}
