/*
 * Base for a toolbar binding with a search view, a flag image and a title. It holds the views a
 * subclass binds and the InternationalPaymentsViewModel the subclass receives through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public abstract class SearchToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;
    public final FlagImageView flagImage;
    public final SearchView searchView;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    // The toolbar's country button (country_menu_item), looked up by its id.
    public final View countryMenuItem;

    public SearchToolbarBindingBase(final Object bindingComponent, final View view,
                                    final LinearLayout container, final FlagImageView flagImage,
                                    final SearchView searchView, final MaterialToolbar toolbar,
                                    final TextView titleText) {
        super(view, 2, bindingComponent);
        this.container = container;
        this.flagImage = flagImage;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        // Looked up in the root at construction rather than passed in like the other views. It is
        // null when the layout has no view with that id.
        this.countryMenuItem = view.findViewById(qa.ooredoo.omm.R.id.country_menu_item);
    }

    public abstract void setViewModel(final InternationalPaymentsViewModel viewModel);

    public InternationalPaymentsViewModel viewModel;
}
