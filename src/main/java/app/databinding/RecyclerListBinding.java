/*
 * Holds a recycler list and two text views for screen code, with no view model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

  // Views
  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  public final android.widget.TextView textOne;
  public final android.widget.TextView textTwo;

  public RecyclerListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerList, TextView textOne, TextView textTwo) {
    super(_root, 0, _bindingComponent);
    this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
  }

    // The names the screens use for these views.
    public android.widget.TextView getTvDescription() {
        // This is the same object as textOne, reached under the screens' description name.
        return textOne;
    }
}
