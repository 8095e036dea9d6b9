package app.databinding;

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
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public final com.google.android.material.datepicker.b0_2 mCallback2;

  public long dirtyFlags = -1L;

  static {
    viewIndexes.put(R.ViewIds.expandable_layout, 2);
    viewIndexes.put(R.ViewIds.tv_heading, 3);
    viewIndexes.put(R.ViewIds.img_up_logo, 4);
    viewIndexes.put(R.ViewIds.tv_sub_heading, 5);
    viewIndexes.put(R.ViewIds.empty_view_1, 6);
    viewIndexes.put(R.ViewIds.tabLayout_up, 7);
    viewIndexes.put(R.ViewIds.viewPager_up, 8);
  }

  public ExpandableTabsBinding(final View root) {
    // Nine slots cover indexes 0 to 8. Index 0 (the root) and index 1 (searchInput) are read below
    // but are not listed in viewIndexes.
    this(root, androidx.databinding.b_2.d(root, 9, null, viewIndexes));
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
    k(root);
    // Assigned before b() so that any flush of bit 0x2 finds the callback set.
    mCallback2 = new com.google.android.material.datepicker.b0_2(this, 1, 1);
    b();
  }

  @Override
  public boolean e(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean l(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 10 is accepted. Any other id returns false and leaves viewModel unchanged.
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
    bXGpaiRC3R(10);
    g();
  }

  
  @Override
  public void b() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. Bit 0x1 marks a new view model.
        dirtyFlags = 0x2L;
    }
    g();
  }

  @Override
  public boolean YnVtEBmwdf() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void sqZsKVyrBb() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the full-rebind bit reattaches the callback. A new view model alone (0x1) changes
    // nothing here, because onItemClick reads viewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      com.bumptech.glide.mNOdNgdVGK.B(this.searchInput, this.mCallback2);
    }
  }

  @Override
  public final void onItemClick(android.view.View view, int id) {
    // localize variables for thread safety
    UrbanPointViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model, a click does nothing.
    if (viewModelJavaLangObjectNull) {
      viewModel.clearOtpError();
    }
  }
}
