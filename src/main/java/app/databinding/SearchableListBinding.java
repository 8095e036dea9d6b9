/*
 * Holds a list, a search view and a toolbar for search screens, with no binding logic. The
 * constructor stores each view in two final fields, so each underscored field and its plain
 * counterpart refer to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchableListBinding extends ViewDataBinding {

    public SearchableListBinding(Object lazyVarsComponent , View view , RecyclerView recyclerView , SearchView searchView , Toolbar toolbar) {
        // Passes the root view, 0 and the component to ViewDataBinding before the fields are set.
        super(view , 0 , lazyVarsComponent);
        recyclerView_ = recyclerView;
        searchView_ = searchView;
        toolbar_ = toolbar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public final RecyclerView recyclerView_;
    public final SearchView searchView_;
    public final Toolbar toolbar_;
    // The list and the search view under the names the search screens take them by.
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;

}
