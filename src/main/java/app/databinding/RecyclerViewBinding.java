/*
 * Base binding that holds one RecyclerView and passes zero observable local fields, so nothing is
 * watched for changes.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerViewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
