/*
 * Binds a contact search screen: a CommonViewModel exposes a search-active value, and
 * executeBindings switches between the contact list and the search UI. The public constructor maps
 * the inflated root into ten views, hands five of them to SearchRecyclerBinding, clears their tags
 * and requests a first full bind. setViewModel, setVariable and LiveData changes arriving through
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and updates the views only when one of the three low bits is set.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.CommonViewModel;

public final class SearchContactsBinding extends SearchRecyclerBinding {

  /**
   * Pairs each id-only view with its slot in the array that mapBindings fills, using slots 5
   * through 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 5);
    sViewsWithIds.put(R.id.header_select_contact, 6);
    sViewsWithIds.put(R.id.tv_search_contacts, 7);
    sViewsWithIds.put(R.id.tv_contacts_lbl, 8);
    sViewsWithIds.put(R.id.rv_contacts_search, 9);
  }

  public final Group groupContacts;

  /**
   * Starting at -1 marks every bit dirty, so hasPendingBindings is true from construction until
   * the first bind; the constructor's invalidateAll then narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;

  public SearchContactsBinding(View root) {
    // Ten is the size of the view array: slots 0 to 4 for the root and the other views set up
    // below, and 5 to 9 for the ids above.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
  }

  private SearchContactsBinding(View root, Object[] bindings) {
    super(null, root, ((RecyclerView) bindings[9]), ((View) bindings[4]),
        ((SearchView) bindings[3]), ((Toolbar) bindings[2]), ((TextView) bindings[7]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    groupContacts = ((Group) bindings[1]);
    groupContacts.setTag(null);
    overlayView.setTag(null);
    searchView.setTag(null);
    toolbar.setTag(null);
    // invalidateAll() comes last, so the first full bind is requested only after every field is assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment drops any other bit, but 0x4 alone still passes the low-three-bit test in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 10 is handled; any other id returns false and changes nothing.
    if (10 == variableId) {
      setViewModel((CommonViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CommonViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonViewModel viewModel = this.viewModel;
    long dirtyBindings = dirtyFlags & 0x7L;
    Drawable toolbarAndroidNavigationIcon = null;
    int groupContactsViewVISIBLEViewGONE = 0;
    int viewDefault;
    if (dirtyBindings != 0) {
      androidx.lifecycle.LiveData searchActiveLiveData;
      if (viewModel != null) {
        searchActiveLiveData = (androidx.lifecycle.LiveData) viewModel.getSearchActive().getValue();
      } else {
        searchActiveLiveData = null;
      }
      updateLiveDataRegistration(0, searchActiveLiveData);
      // safeUnbox turns a null value, or a missing LiveData, into false, so the screen starts in
      // its not-searching state.
      boolean searchActive = androidx.databinding.ViewDataBinding.safeUnbox(searchActiveLiveData != null
          ? (Boolean) searchActiveLiveData.getValue() : null);
      if (dirtyBindings != 0) {
        // mark the bindings that depend on this value as dirty
        dirtyFlags |= searchActive ? 336L : 168L;
      }
      // Example: searchActive true shows the overlay and the search view, hides the contacts group
      // and uses the back-arrow icon; false hides those two views, shows the group and uses the
      // close icon.
      viewDefault = searchActive ? View.VISIBLE : View.GONE;
      if (searchActive) {
        groupContactsViewVISIBLEViewGONE = View.GONE;
      }
      Context context;
      int navigationIconRes;
      if (searchActive) {
        context = toolbar.getContext();
        navigationIconRes = R.drawable.ic_arrow_back_blue_darker;
      } else {
        context = toolbar.getContext();
        navigationIconRes = R.drawable.ic_close_blue_darker;
      }
      toolbarAndroidNavigationIcon = UiBindingHelper.getDrawableCompat(context, navigationIconRes);
    } else {
      viewDefault = 0;
    }
    // When no low bit is set, none of these views is touched.
    if ((dirtyFlags & 0x7L) != 0) {
      this.groupContacts.setVisibility(groupContactsViewVISIBLEViewGONE);
      this.overlayView.setVisibility(viewDefault);
      this.searchView.setVisibility(viewDefault);
      toolbar.setNavigationIcon(toolbarAndroidNavigationIcon);
    }
  }
}
