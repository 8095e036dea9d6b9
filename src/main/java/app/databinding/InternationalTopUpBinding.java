/*
 * Holds a search layout's EditText, RecyclerView and a divider View as final fields, plus a
 * public, nullable view model whose setter is left abstract. The divider is also stored as topBar,
 * so either name reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public abstract class InternationalTopUpBinding extends ViewDataBinding {

    @NonNull
    public final EditText queryInput;

    @NonNull
    public final RecyclerView resultsList;

    @Nullable
    public InternationalTopUpViewModel viewModel;

    /**
     * Typed as a plain View, so any view type can fill this slot.
     */
    @NonNull
    public final View divider;
    /** divider under the name the country sheet's binding reads (InternationalTopUpBindingImpl): the bar shown while not loading. */
    public final View topBar;

    public abstract void setViewModel(@Nullable InternationalTopUpViewModel viewModel);

    public InternationalTopUpBinding(Object _bindingComponent, View _root, EditText queryInput, RecyclerView resultsList, View divider) {
        super(_root, 1, _bindingComponent);
        this.queryInput = queryInput;
        this.resultsList = resultsList;
        this.divider = divider;
        this.topBar = divider;
    }
}
