/*
 * Holds a tab layout, a toolbar, a title text view and a ViewPager2 for a tabbed pager screen,
 * with no binding logic. Each view is stored once in a final field and returned unchanged by its
 * getter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public TabbedPagerBinding(Object lazyVarsComponent , View view , TabLayout tabLayout , Toolbar toolbar , TextView textView , ViewPager2 viewPager) {
        // Passes the root view, 0 and the component to ViewDataBinding before the views are
        // stored.
        super(view , 0 , lazyVarsComponent);
        tabLayout_ = tabLayout;
        toolbar_ = toolbar;
        textView_ = textView;
        viewPager_ = viewPager;
    }

    public final TabLayout tabLayout_;
    public final Toolbar toolbar_;
    public final TextView textView_;
    public final ViewPager2 viewPager_;

    // The names the screens use for these views.
    public TabLayout getTabLayout() {
        return tabLayout_;
    }
    public Toolbar getToolbar() {
        return toolbar_;
    }
    public ViewPager2 getViewPager() {
        return viewPager_;
    }
    /**
     * Returns the view passed in as textView.
     */
    public TextView getTitleText() {
        return textView_;
    }
}
