/*
 * Holds a search field, an expandable layout, a tab strip and a pager for one screen, plus a view
 * model slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.expandablelayout.ExpandableConstraintLayout;

public abstract class TabbedBannerBinding extends androidx.databinding.ViewDataBinding {

    public final EditText searchInput;

    public final ExpandableConstraintLayout expandableLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public UrbanPointViewModel viewModel;

    public TabbedBannerBinding(Object _bindingComponent, View _root, EditText searchInput, ExpandableConstraintLayout expandableLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        // Reserves no observable-field slots. The TabLayout and ViewPager2 are passed in
        // separately, and this class does not link them to each other.
        super(_root, 0, _bindingComponent);
        this.searchInput = searchInput;
        this.expandableLayout = expandableLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);

}
