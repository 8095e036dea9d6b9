/*
 * Base binding for a layout with a sync-tabs recycler view and a TabLayout, holding both as final
 * fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;

public abstract class SyncTabsBinding2 extends androidx.databinding.ViewDataBinding {

  public final RvSyncTabsRecycleView syncTabsRecycleView;

  public final TabLayout tabLayout;

  public SyncTabsBinding2(Object _bindingComponent, View _root,
      RvSyncTabsRecycleView syncTabsRecycleView, TabLayout tabLayout) {
    // Zero observable local fields, so no LiveData is watched.
    super(_root, 0, _bindingComponent);
    this.syncTabsRecycleView = syncTabsRecycleView;
    this.tabLayout = tabLayout;
  }
}
