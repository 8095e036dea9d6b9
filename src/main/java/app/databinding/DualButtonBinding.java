/*
 * Abstract data-binding base that keeps a layout's primary and secondary MaterialButton views as
 * final fields, set once in the constructor, for subclasses and callers to reach directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding  {

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public DualButtonBinding(Object obj, View root,
      MaterialButton primaryButton, MaterialButton secondaryButton) {
    super(root, 0, obj);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
