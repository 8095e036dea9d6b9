package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

/**
 * Abstract holder for the top-up views and an InternationalTopUpViewModel. The fourteen view
 * references are final, so a layout change means changing this constructor and every subclass call
 * to it.
 */
public abstract class InternationalTopUpBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText amountInput;

    public final FlagImageView countryFlag;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final RecyclerView itemsRecyclerView;

    /**
     * RvSyncTabsRecycleView
     */
    public final RvSyncTabsRecycleView syncTabsView;

    public final TabLayout tabLayout;

    public final TextInputLayout phoneInputLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;
    /** The same views under the names the top-up home screen reads (ids rvTopUps, tabLayoutTopUps). */
    public final RvSyncTabsRecycleView rvTopUps;
    public final TabLayout tabLayoutTopUps;
    /** Under the names the top-up search watcher reads: the sections list, the search field's layout (til_itu_search), the no-result row (ll_result_not_found). */
    public final RvSyncTabsRecycleView syncSectionsView;
    public final TextInputLayout inputLayout;
    public final LinearLayout searchNotFound;
    /** The search field (et_search) under the name the home's click listener and list callback clear it by. */
    public final android.widget.EditText etSearch;
    /** The promotion banners and the loading placeholder the top-up search hides and shows (found by id in the layout). */
    public final View banners;
    public final View shimmerContainer;

    /**
     * {@link InternationalTopUpViewModel}
     */
    public InternationalTopUpViewModel viewModel;

    /**
     * Subclasses must pass views in this exact order. Several share a type, such as the two
     * LinearLayouts and the three TextViews, so a swapped argument still compiles.
     */
    public InternationalTopUpBinding2(Object bindingComponent, View root, AppBarLayout appBar, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextInputEditText amountInput, FlagImageView countryFlag, LinearLayout leftContainer, LinearLayout rightContainer, RecyclerView itemsRecyclerView, RvSyncTabsRecycleView syncTabsView, TabLayout tabLayout, TextInputLayout phoneInputLayout, TextView titleText, TextView subtitleText, TextView priceText) {
        super(root, 4, bindingComponent);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.amountInput = amountInput;
        this.countryFlag = countryFlag;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.itemsRecyclerView = itemsRecyclerView;
        this.syncTabsView = syncTabsView;
        this.tabLayout = tabLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.rvTopUps = syncTabsView;
        this.tabLayoutTopUps = tabLayout;
        this.syncSectionsView = syncTabsView;
        this.inputLayout = phoneInputLayout;
        this.searchNotFound = leftContainer;
        this.etSearch = amountInput;
        this.banners = root.findViewById(qa.ooredoo.omm.R.id.banners);
        this.shimmerContainer = root.findViewById(qa.ooredoo.omm.R.id.shimmer_container);
    }

    /**
     * The constructor never assigns viewModel, so it starts as null.
     */
    public abstract void setViewModel(InternationalTopUpViewModel viewModel);
}
