/*
 * Abstract binding with one observable slot that pairs a SearchView with a MaterialToolbar, plus
 * an InternationalTopUpViewModel field and an abstract setter for it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public abstract class SearchToolbarBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Nothing in this class writes it; subclasses implement setViewModel.
     */
    public InternationalTopUpViewModel viewModel;
    public SearchToolbarBinding2(Object lock, View view, SearchView searchView, MaterialToolbar materialToolbar) {
        super(view, 1, lock);
        this.searchView = searchView;
        this.toolbar = materialToolbar;
    }

    public abstract void setViewModel(InternationalTopUpViewModel internationalTopUpViewModel);

    public final SearchView searchView;
    public final MaterialToolbar toolbar;
}
