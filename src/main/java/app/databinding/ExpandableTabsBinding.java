/*
 * Binds a layout of a heading, an expandable section, tabs and a pager, where the view model is
 * used only when the search input is clicked. The constructor maps the views, passes the root and
 * four mapped views to the superclass, and calls invalidateAll(), which leaves bit 0x2 set. The
 * next executeBindings() pass attaches mCallback2 to searchInput. A click on that input reaches
 * onItemClick().
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.expandablelayout.ExpandableConstraintLayout;

public final class ExpandableTabsBinding extends TabbedBannerBinding implements ItemClickCallback {
  /**
   * Maps layout ids to slots in the array that mapBindings() fills. Slots 0 and 1 are not listed
   * here; the constructor reads them as the root ConstraintLayout and an EditText.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public final com.google.android.material.datepicker.ClickCallback mCallback2;

  /**
   * Starts with all bits set, and the constructor's invalidateAll() replaces it with exactly 0x2.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexes.put(R.id.expandable_layout, 2);
    viewIndexes.put(R.id.tv_heading, 3);
    viewIndexes.put(R.id.img_up_logo, 4);
    viewIndexes.put(R.id.tv_sub_heading, 5);
    viewIndexes.put(R.id.empty_view_1, 6);
    viewIndexes.put(R.id.tabLayout_up, 7);
    viewIndexes.put(R.id.viewPager_up, 8);
  }

  public ExpandableTabsBinding(final View root) {
    // Asks for 9 slots, indexes 0 to 8, which covers the highest index in viewIndexes.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, viewIndexes));
  }

  // The mapped views have to be resolved before the superclass constructor runs
  private ExpandableTabsBinding(final View root, final Object[] bindings) {
    super(null, root, (EditText) bindings[1], (ExpandableConstraintLayout) bindings[2],
        (TabLayout) bindings[7], (ViewPager2) bindings[8]);
    View emptyView = (View) bindings[6];
    ImageView logoImage = (ImageView) bindings[4];
    TextView headingText = (TextView) bindings[3];
    TextView subHeadingText = (TextView) bindings[5];
    searchInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll() so that any flush of bit 0x2 finds the callback set.
    mCallback2 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 10 is the view model; any other id returns false and changes nothing.
    if (10 == variableId) {
      setViewModel(((UrbanPointViewModel) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(UrbanPointViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step. A setViewModel() or invalidateAll() that
      // lands during the pass then raises a bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 drives work here. After construction the flags are 0x2, so the listener is
    // attached. A later setViewModel() leaves 0x1, and 0x1 & 0x2 is 0, so that pass changes no
    // view.
    if ((dirtyFlags & 0x2L) != 0) {
      UiBindingHelper.setDebouncedClickListener(this.searchInput, this.mCallback2);
    }
  }

  @Override
  public final void onItemClick(android.view.View view, int id) {
    // localize variables for thread safety
    UrbanPointViewModel viewModel = this.viewModel;
    // The view model is read into a local once, so a setViewModel() during the click cannot swap
    // it between the null test and the call.
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model the click does nothing; otherwise clearOtpError() runs.
    if (viewModelJavaLangObjectNull) {
      viewModel.clearOtpError();
    }
  }
}
