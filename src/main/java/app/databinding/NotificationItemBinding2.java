/*
 * Holds the six views of a notification row and the CustomerNotifies item they show, and defines
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.data.model.responsemodel.CustomerNotifies;

public abstract class NotificationItemBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final ImageView actionView;

  public final TextView titleView;

  public final TextView dateView;

  public final TextView messageView;

  public CustomerNotifies notification;

  public NotificationItemBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView iconView, ImageView actionView, TextView titleView,
      TextView dateView, TextView messageView) {
    // Zero local observable fields, so no field changes are tracked for this row.
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.messageView = messageView;
  }
}
