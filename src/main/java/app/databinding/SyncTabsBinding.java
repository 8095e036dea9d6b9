/*
 * Abstract binding that pairs a RvSyncTabsRecycleView with a TabLayout as final fields, with no
 * observed fields and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;

public abstract class SyncTabsBinding extends ViewDataBinding  {

    public final RvSyncTabsRecycleView recyclerView;

    public final TabLayout tabLayout;

    public SyncTabsBinding(Object _bindingComponent, View _root, RvSyncTabsRecycleView recyclerView, TabLayout tabLayout) {
        super( _root, 0,  _bindingComponent);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

}
