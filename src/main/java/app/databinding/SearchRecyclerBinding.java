/*
 * Abstract binding with one observable slot for a search screen: a toolbar with a SearchView, a
 * title, an overlay view and a results RecyclerView, plus a CommonViewModel field and an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.common.CommonViewModel;

public abstract class SearchRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public CommonViewModel viewModel;
    public SearchRecyclerBinding(Object lock, View view, RecyclerView recycler, View overlay, SearchView searchView, Toolbar toolbar, TextView titleText) {
        super(view, 1, lock);
        this.recyclerView = recycler;
        this.overlayView = overlay;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public final View overlayView;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final TextView titleText;

    public final RecyclerView recyclerView;

    public abstract void setViewModel(CommonViewModel commonViewModel);

    /** The contacts screen's "search contacts" link (tv_search_contacts), the title text of its layout. */
    public TextView getTvSearchContacts() {
        // Returns titleText itself, so text or listeners set through either name land on one view.
        return titleText;
    }
}
