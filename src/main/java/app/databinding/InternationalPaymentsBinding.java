/*
 * Holds the international payments screen's views and its view model. Five views come in through
 * the constructor, and four more are looked up by id on the root each time their getter runs. The
 * view model is read back through getViewModel once a subclass's setViewModel has stored it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

abstract public class InternationalPaymentsBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ConstraintLayout layoutRoot;
    public final RecyclerView recyclerPayments;
    public final RecyclerView recyclerFavourites;
    public final TextView textEmpty;
    /**
     * Null until assigned; getViewModel returns whatever is stored here.
     */
    public InternationalPaymentsViewModel mViewModel;
    public InternationalPaymentsBinding(Object _bindingComponent, View _root, AppBarLayout appBar
        , ConstraintLayout layoutRoot
        , RecyclerView recyclerPayments
        , RecyclerView recyclerFavourites
        , TextView textEmpty
) {
        super(_root, 1, _bindingComponent);
        this.appBar = appBar;
        this.layoutRoot = layoutRoot;
        this.recyclerPayments = recyclerPayments;
        this.recyclerFavourites = recyclerFavourites;
        this.textEmpty = textEmpty;
    }
    public abstract void setViewModel(InternationalPaymentsViewModel viewModel);


    // The category screen's views, looked up by id: the category grid, the pay-again strip and the block
    // that holds it, and the category banner.
    public RecyclerView getRvCategories() {
        // findViewById searches the root's whole tree on every call and returns null when the
        // inflated layout has no view with this id, so callers that use it often should keep the
        // result and check it for null.
        return getRoot().findViewById(qa.ooredoo.omm.R.id.rv_categories);
    }
    public RecyclerView getRvPayAgain() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.rv_pay_again);
    }
    public View getLayoutPayAgain() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.layout_pay_again);
    }
    public View getLayoutCategory() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.layout_category);
    }

    /** The view model last set, read back as the screens' binding.viewModel. */
    public InternationalPaymentsViewModel getViewModel() {
        return mViewModel;
    }
}
