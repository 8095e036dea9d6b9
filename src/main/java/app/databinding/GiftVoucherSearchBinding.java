/*
 * Holds a search layout's EditText and RecyclerView as final fields set by the constructor, plus a
 * public, nullable GiftVouchersViewModel whose setter is left abstract for a subclass. The list is
 * also stored as rvGiftVouchersCountries, so both names refer to one RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class GiftVoucherSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText queryInput;

    @NonNull
    public final RecyclerView resultsList;
    /** The country list (resultsList) under the name the country screen reads it by. */
    public final RecyclerView rvGiftVouchersCountries;

    /**
     * Null until set, and public, so it can also be read directly.
     */
    @Nullable
    public GiftVouchersViewModel viewModel;

    public abstract void setViewModel(@Nullable GiftVouchersViewModel viewModel);

    public GiftVoucherSearchBinding(Object _bindingComponent, View _root, EditText queryInput, RecyclerView resultsList) {
        super(_root, 1, _bindingComponent);
        this.queryInput = queryInput;
        this.resultsList = resultsList;
        this.rvGiftVouchersCountries = resultsList;
    }
}
