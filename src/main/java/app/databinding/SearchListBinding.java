/*
 * Abstract view holder for a search screen with a result list, a search input and a toolbar. The
 * list and the search input are each stored under a second field name, so both names refer to the
 * same two views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final RecyclerView searchResultList;
    public final SearchView searchInput;
    public final Toolbar toolbar;
    // The list and the search view under the names the AML search screen takes them by.
    public final RecyclerView listView;
    public final SearchView searchView;

    public SearchListBinding(Object bindingComponent, View root, RecyclerView searchResultList,
            SearchView searchInput, Toolbar toolbar) {
        super(root, 0,  bindingComponent);
        this.searchResultList = searchResultList;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.listView = searchResultList;
        this.searchView = searchInput;
    }
}
