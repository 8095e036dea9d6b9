/*
 * Abstract holder for a search layout's app bar, search view and toolbar, plus a view model that
 * subclasses store through setViewModel; the views are final fields and all binding is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointSearchBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not final, so a subclass's setViewModel can replace it.
     */
    public UrbanPointViewModel viewModel;
    public final AppBarLayout appBarLayout;
    public final SearchView searchView;
    public final MaterialToolbar toolbar;

    public UrbanPointSearchBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
            SearchView searchView, MaterialToolbar toolbar) {
        super(root, 1, bindingComponent);
        this.appBarLayout = appBarLayout;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
