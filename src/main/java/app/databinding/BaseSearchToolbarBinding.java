/*
 * Abstract binding that exposes a recycler view, a search view and a toolbar as final fields for
 * subclasses and callers; the local field count passed up is 0, so no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchToolbarBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public BaseSearchToolbarBinding(Object obj, View view, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
