/*
 * Holds an EditText, an ImageView and a RecyclerView as the input, icon and list fields; the
 * constructor stores each view it is given and passes the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding4 extends ViewDataBinding {

  @NonNull
  public final EditText input;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RecyclerView list;

  public SearchBinding4(Object _bindingComponent, View _root,
      EditText input, ImageView icon, RecyclerView list) {

    super(_root, 0, _bindingComponent);
    this.input = input;
    this.icon = icon;
    this.list = list;
  }
}
