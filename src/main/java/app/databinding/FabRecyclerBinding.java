/*
 * Holds the views of a layout with a floating action button, two separate RecyclerViews, a toolbar
 * and three text views, and exposes them through getters, with no binding logic. The constructor
 * stores each view once in a final field, and the matching getter returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {

    public FabRecyclerBinding(Object lazyVarsComponent , View view , FloatingActionButton button , RecyclerView listView , RecyclerView recyclerView , Toolbar toolbar , TextView subtitleTextView , TextView titleTextView , TextView emptyTextView) {
        // Passes the root view, 0 and the component to ViewDataBinding before the views are
        // stored.
        super(view , 0 , lazyVarsComponent);
        fab_ = button;
        listView_ = listView;
        recyclerView_ = recyclerView;
        toolbar_ = toolbar;
        subtitleView_ = subtitleTextView;
        titleView_ = titleTextView;
        emptyView_ = emptyTextView;
    }

    public final FloatingActionButton fab_;
    public final RecyclerView listView_;
    public final RecyclerView recyclerView_;
    public final Toolbar toolbar_;
    public final TextView subtitleView_;
    public final TextView titleView_;
    public final TextView emptyView_;

    // The names the screens use for these views.
    public Toolbar getToolbar() {
        return toolbar_;
    }
    public FloatingActionButton getFab() {
        return fab_;
    }
    /**
     * Returns the view passed in as subtitleTextView.
     */
    public TextView getTvCreateVoucher() {
        return subtitleView_;
    }
    public TextView getTitleView() {
        return titleView_;
    }
    public RecyclerView getRecyclerView() {
        return recyclerView_;
    }
    public TextView getEmptyView() {
        return emptyView_;
    }
    /**
     * listView_ and recyclerView_ come from different constructor arguments, so this getter and
     * getRecyclerView return distinct views.
     */
    public RecyclerView getListView() {
        return listView_;
    }
}
