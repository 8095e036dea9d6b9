/*
 * Abstract data-binding base for a layout with a RecyclerView, a SearchView and a Toolbar. The
 * constructor stores each as a final field, so subclasses and callers can reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchToolbarBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final SearchView searchView;
  public final Toolbar toolbar;

  public SearchToolbarBinding(Object obj, View view,
      RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
    super(view, 0, obj);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
}
