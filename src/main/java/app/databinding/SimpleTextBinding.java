/*
 * Abstract binding for a single-text layout that keeps its one TextView and a BaseAdapterItem
 * presenter variable, with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;

public abstract class SimpleTextBinding extends ViewDataBinding {
  public final TextView titleView;

  public BaseAdapterItem presenter;

  public SimpleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
  }
}
