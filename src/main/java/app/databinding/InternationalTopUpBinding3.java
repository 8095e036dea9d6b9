/*
 * Binds the international top-up screen. It reads the view model's top-up list, product list,
 * selected operator and search query LiveData, plus the static TopUpStateHolder model, and from
 * them sets the flag, title, payee number, heading and search text and shows or hides the header
 * and content layouts. Observers set bits 0x1 to 0x8 through onFieldChange, setViewModel sets 0x10
 * and invalidateAll sets 0x20, and each leads to a rebind. executeBindings takes and clears these
 * bits, then ORs in higher bits as it computes booleans, and later branches test those derived
 * bits to choose what to read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.haipq.android.flagkit.FlagImageView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.ItuModel;
import app.topup.TopUpStateHolder;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener;

public final class InternationalTopUpBinding3
  extends InternationalTopUpBinding2
{
  /**
   * Maps layout ids to slots 8 to 22 of the array that mapBindings fills; the constructor hands
   * several of these views to the base class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Both listeners are built once in the constructor with 18 and this binding, and are attached to
   * amountInput and subtitleText on every pass that carries bit 0x20.
   */
  public final ItemClickListener mSearchWatcher;
  public final PaymentActionHandler mSearchCallback;
  /**
   * All bits start set, so YnVtEBmwdf reports pending work until invalidateAll() in the constructor replaces
   * them with 0x20.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Values are computed only for dirty masks, and views are written only when their mask is dirty:
   * headerLayout for 0x37, contentLayout for 0x31, the search text for 0x38 and the model texts
   * for 0x30.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the bits under the lock means a change that arrives during the pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    InternationalTopUpViewModel viewModel = this.viewModel;
    HashMap flagCodes;
    // FLAG_CODES is needed only for the flag lookup under mask 0x30, that is, after setViewModel
    // or invalidateAll.
    if ((dirtyFlags & 0x30L) != 0L) {
      flagCodes = CommonUtils.FLAG_CODES;
    } else {
      flagCodes = null;
    }
    LiveData topUpListLiveData;
    ArrayList topUpList;
    boolean hasTopUps;
    String title;
    String payeeMsisdn;
    boolean isAirtime;
    String heading;
    String countryCode;
    String topUpType;
    boolean isVariableAmount;
    String amountType;
    String searchText;
    ItuModel ituModel;
    // 0x3F covers all six input bits; with none set, every value falls back to null or false and
    // no derived bit is added.
    if ((dirtyFlags & 0x3FL) != 0L)
    {
      // 0x31 means the top-up list changed, the view model was set or a full invalidate happened.
      // It sets 0x8000 when the list has at least one item and 0x4000 otherwise; a null list
      // counts as size 0.
      long topUpDirty = dirtyFlags & 0x31L;
      if (topUpDirty != 0L)
      {
        if (viewModel != null) {
          topUpListLiveData = viewModel.getOpenRangeAmountLiveData();
        } else {
          topUpListLiveData = null;
        }
        // Registering on each pass keeps slot 0 on the current view model's LiveData; a null
        // registration drops the previous observer.
        updateLiveDataRegistration(0, topUpListLiveData);
        if (topUpListLiveData != null) {
          topUpList = (ArrayList)topUpListLiveData.getValue();
        } else {
          topUpList = null;
        }
        if ((topUpList != null ? topUpList.size() : 0) > 0) {
          hasTopUps = true;
        } else {
          hasTopUps = false;
        }
        if (topUpDirty != 0L)
        {
          if (hasTopUps) {
            dirtyFlags |= 32768L;
          } else {
            dirtyFlags |= 16384L;
          }
        }
      }
      else
      {
        hasTopUps = false;
        topUpListLiveData = null;
        topUpList = null;
      }
      long modelDirty = dirtyFlags & 0x30L;
      if (modelDirty != 0L)
      {
        // The model comes from the static TopUpStateHolder field, not from the view model, and is
        // read only when a view model is set. It is not observed, so a change to it shows only
        // after setViewModel or invalidateAll().
        if (viewModel != null) {
          ituModel = TopUpStateHolder.ituModel;
        } else {
          ituModel = null;
        }
        String countryKey;
        if (ituModel != null)
        {
          topUpType = ituModel.getInternationalTopUpType();
          countryKey = ituModel.getCountryCode();
          title = ituModel.getCountryName();
          payeeMsisdn = ituModel.getPayeeMsisdn();
        }
        else
        {
          topUpType = null;
          countryKey = null;
          title = null;
          payeeMsisdn = null;
        }
        // The case-insensitive "Airtime" test sets 0x20000 or 0x10000 for the later branches; a
        // null type counts as not airtime.
        if (topUpType != null) {
          isAirtime = topUpType.equalsIgnoreCase("Airtime");
        } else {
          isAirtime = false;
        }
        if (modelDirty != 0L)
        {
          if (isAirtime) {
            dirtyFlags |= 131072L;
          } else {
            dirtyFlags |= 65536L;
          }
        }
        if ((dirtyFlags & 0x40L) != 0L)
        {
          if (isAirtime) {
            dirtyFlags |= 33554432L;
          } else {
            dirtyFlags |= 16777216L;
          }
        }
        // The model's country key is looked up in FLAG_CODES; a key with no entry yields null,
        // which is passed to countryFlag unchanged.
        if (flagCodes != null) {
          countryCode = (String)flagCodes.get(countryKey);
        } else {
          countryCode = null;
        }
        // "Airtime" selects txt_airtime_top_up, and any other type, including null or no view
        // model, selects txt_bundle_purchase.
        heading = this.priceText.getResources().getString(isAirtime ? R.string.txt_airtime_top_up : R.string.txt_bundle_purchase);
      }
      else
      {
        ituModel = null;
        topUpType = null;
        countryCode = null;
        heading = null;
        title = null;
        payeeMsisdn = null;
        isAirtime = false;
      }
      // 0x37 observes slot 2. An amount type exactly equal to "VARIABLE" sets 0x800; anything
      // else, including null, sets 0x400.
      long amountTypeDirty = dirtyFlags & 0x37L;
      if (amountTypeDirty != 0L)
      {
        LiveData amountTypeLiveData;
        if (viewModel != null) {
          amountTypeLiveData = viewModel.getSelectedOperator();
        } else {
          amountTypeLiveData = null;
        }
        updateLiveDataRegistration(2, amountTypeLiveData);
        if (amountTypeLiveData != null) {
          amountType = (String)amountTypeLiveData.getValue();
        } else {
          amountType = null;
        }
        if (amountType != null) {
          isVariableAmount = amountType.equals("VARIABLE");
        } else {
          isVariableAmount = false;
        }
        if (amountTypeDirty != 0L)
        {
          if (isVariableAmount) {
            dirtyFlags |= 2048L;
          } else {
            dirtyFlags |= 1024L;
          }
        }
      }
      else
      {
        amountType = null;
        isVariableAmount = false;
      }
      // 0x38 reads the search query from slot 3, and it becomes the amountInput text.
      if ((dirtyFlags & 0x38L) != 0L)
      {
        LiveData searchTextLiveData;
        if (viewModel != null) {
          searchTextLiveData = viewModel.getSearchQuery();
        } else {
          searchTextLiveData = null;
        }
        updateLiveDataRegistration(3, searchTextLiveData);
        if (searchTextLiveData != null) {
          searchText = (String)searchTextLiveData.getValue();
        } else {
          searchText = null;
        }
      }
      else
      {
        searchText = null;
      }
    }
    else
    {
      searchText = null;
      amountType = null;
      isVariableAmount = false;
      ituModel = null;
      topUpType = null;
      countryCode = null;
      heading = null;
      topUpListLiveData = null;
      topUpList = null;
      title = null;
      payeeMsisdn = null;
      isAirtime = false;
      hasTopUps = false;
    }
    boolean isVariableOrNull;
    // Under 0x400 (the type is not "VARIABLE"), the literal string "null" also counts, so
    // isVariableOrNull ends up true for "VARIABLE" or "null".
    if ((dirtyFlags & 0x400L) != 0L && amountType != null) {
      isVariableOrNull = amountType.equals("null");
    } else {
      isVariableOrNull = false;
    }
    boolean isBundle;
    // 0x8000 means the top-up list is non-empty, and only then is the type checked for "Bundle"
    // ignoring case. Reading TopUpStateHolder again covers passes where the 0x30 block did not
    // load the model.
    if ((dirtyFlags & 0x8000L) != 0L)
    {
      if (viewModel != null) {
        ituModel = TopUpStateHolder.ituModel;
      }
      if (ituModel != null) {
        topUpType = ituModel.getInternationalTopUpType();
      }
      if (topUpType != null) {
        isBundle = topUpType.equalsIgnoreCase("Bundle");
      } else {
        isBundle = false;
      }
      // Under 0x1000 (the amount type is neither "VARIABLE" nor "null"), a bundle type sets
      // 0x200000 and any other type sets 0x100000.
      if ((dirtyFlags & 0x1000L) != 0L)
      {
        if (isBundle) {
          dirtyFlags |= 2097152L;
        } else {
          dirtyFlags |= 1048576L;
        }
      }
    }
    else
    {
      isBundle = false;
    }
    // The variable-or-null outcome sets 0x2000 or 0x1000; for example, "FIXED" gives 0x400, then
    // 0x1000.
    long amountDirty = dirtyFlags & 0x37L;
    if (amountDirty != 0L)
    {
      if (isVariableAmount) {
        isVariableOrNull = true;
      }
      if (amountDirty != 0L)
      {
        if (isVariableOrNull) {
          dirtyFlags |= 8192L;
        } else {
          dirtyFlags |= 4096L;
        }
      }
    }
    else
    {
      isVariableOrNull = false;
    }
    long contentDirty = dirtyFlags & 0x31L;
    int goneVisibility = 8;
    int contentVisibility;
    // Content shows only when the top-up list has items and the type is Bundle; 8 is View.GONE and
    // 0 is View.VISIBLE. For example, airtime with two items gives 8.
    if (contentDirty != 0L)
    {
      boolean showContent;
      if (hasTopUps) {
        showContent = isBundle;
      } else {
        showContent = false;
      }
      if (contentDirty != 0L) {
        dirtyFlags |= showContent ? 8388608L : 4194304L;
      }
      if (!showContent) {
        contentVisibility = 8;
      } else {
        contentVisibility = 0;
      }
    }
    else
    {
      contentVisibility = 0;
    }
    // Repeats the bundle check for 0x1000 without needing a non-empty list, so 0x200000 can be set
    // even when 0x8000 was not.
    long bundleDirty = dirtyFlags & 0x1000L;
    if (bundleDirty != 0L)
    {
      if (viewModel != null) {
        ituModel = TopUpStateHolder.ituModel;
      }
      if (ituModel != null) {
        topUpType = ituModel.getInternationalTopUpType();
      }
      if (topUpType != null) {
        isBundle = topUpType.equalsIgnoreCase("Bundle");
      }
      if (bundleDirty != 0L)
      {
        if (isBundle) {
          dirtyFlags |= 2097152L;
        } else {
          dirtyFlags |= 1048576L;
        }
      }
    }
    // 0x200000 (bundle type with a fixed amount) observes slot 0 again and sets 0x80000 for an
    // empty list or 0x40000 otherwise. Unlike the size check above, a null list counts as not
    // empty here.
    long topUpListDirty = dirtyFlags & 0x200000L;
    boolean isTopUpListEmpty;
    if (topUpListDirty != 0L)
    {
      if (viewModel != null) {
        topUpListLiveData = viewModel.getOpenRangeAmountLiveData();
      }
      updateLiveDataRegistration(0, topUpListLiveData);
      if (topUpListLiveData != null) {
        topUpList = (ArrayList)topUpListLiveData.getValue();
      }
      if (topUpList != null) {
        isTopUpListEmpty = topUpList.isEmpty();
      } else {
        isTopUpListEmpty = false;
      }
      if (topUpListDirty != 0L)
      {
        if (isTopUpListEmpty) {
          dirtyFlags |= 524288L;
        } else {
          dirtyFlags |= 262144L;
        }
      }
    }
    else
    {
      isTopUpListEmpty = false;
    }
    ArrayList bundleList;
    boolean isBundleListEmpty;
    LiveData bundleListLiveData;
    // 0x40000 (non-empty top-up list) observes slot 1, the product list, and records whether it is
    // empty; null counts as not empty.
    if ((dirtyFlags & 0x40000L) != 0L)
    {
      if (viewModel != null) {
        bundleListLiveData = viewModel.getProductInfoLiveData();
      } else {
        bundleListLiveData = null;
      }
      updateLiveDataRegistration(1, bundleListLiveData);
      if (bundleListLiveData != null) {
        bundleList = (ArrayList)bundleListLiveData.getValue();
      } else {
        bundleList = null;
      }
      if (bundleList != null) {
        isBundleListEmpty = bundleList.isEmpty();
      } else {
        isBundleListEmpty = false;
      }
    }
    else
    {
      isBundleListEmpty = false;
      bundleList = null;
      bundleListLiveData = null;
    }
    boolean hideHeader;
    if ((dirtyFlags & 0x200000L) != 0L)
    {
      if (isTopUpListEmpty) {
        hideHeader = true;
      } else {
        hideHeader = isBundleListEmpty;
      }
    }
    else
    {
      hideHeader = false;
    }
    if ((dirtyFlags & 0x1000L) == 0L || !isBundle) {
      hideHeader = false;
    }
    // Under 0x37, an amount type of "VARIABLE" or "null" hides the header whatever the lists hold,
    // and the result sets 0x80 (hide) or 0x40 (show). Example: Bundle, FIXED, three top-ups and an
    // empty product list give 0x1000, 0x200000, 0x40000, then hideHeader true and 0x80.
    long headerDirty = dirtyFlags & 0x37L;
    if (headerDirty != 0L)
    {
      if (isVariableOrNull) {
        hideHeader = true;
      }
      if (headerDirty != 0L)
      {
        if (hideHeader) {
          dirtyFlags |= 128L;
        } else {
          dirtyFlags |= 64L;
        }
      }
    }
    else
    {
      hideHeader = false;
    }
    // 0x40 (header not yet hidden) checks the type for Airtime again and sets 0x2000000 for
    // airtime, so the product list is read below.
    if ((dirtyFlags & 0x40L) != 0L)
    {
      if (viewModel != null) {
        ituModel = TopUpStateHolder.ituModel;
      }
      if (ituModel != null) {
        topUpType = ituModel.getInternationalTopUpType();
      }
      if (topUpType != null) {
        isAirtime = topUpType.equalsIgnoreCase("Airtime");
      }
      if ((dirtyFlags & 0x30L) != 0L)
      {
        if (isAirtime) {
          dirtyFlags |= 131072L;
        } else {
          dirtyFlags |= 65536L;
        }
      }
      if ((dirtyFlags & 0x40L) != 0L)
      {
        if (isAirtime) {
          dirtyFlags |= 33554432L;
        } else {
          dirtyFlags |= 16777216L;
        }
      }
    }
    boolean hideHeaderLayout;
    // hideHeaderLayout starts true so a header already hidden stays hidden. For airtime the
    // product list is read from slot 1, falling back to the LiveData read earlier when there is no
    // view model.
    if ((dirtyFlags & 0x2000000L) != 0L)
    {
      LiveData productLiveData = viewModel != null ? viewModel.getProductInfoLiveData() : bundleListLiveData;
      hideHeaderLayout = true;
      updateLiveDataRegistration(1, productLiveData);
      if (productLiveData != null) {
        bundleList = (ArrayList)productLiveData.getValue();
      }
      if (bundleList != null) {
        isBundleListEmpty = bundleList.isEmpty();
      }
    }
    else
    {
      hideHeaderLayout = true;
    }
    // Only the airtime path lets an empty product list count at this point; otherwise the earlier
    // bundle result is cleared.
    if ((dirtyFlags & 0x40L) == 0L || !isAirtime) {
      isBundleListEmpty = false;
    }
    // When the header is not already hidden, an empty airtime product list hides it; the outcome
    // sets 0x200 or 0x100. Example: Airtime, FIXED and an empty product list give 0x1000,
    // 0x100000, 0x40, 0x2000000, then GONE.
    long visibilityDirty = dirtyFlags & 0x37L;
    int headerVisibility;
    if (visibilityDirty != 0L)
    {
      if (!hideHeader) {
        hideHeaderLayout = isBundleListEmpty;
      }
      if (visibilityDirty != 0L) {
        dirtyFlags |= hideHeaderLayout ? 512L : 256L;
      }
      headerVisibility = !hideHeaderLayout ? 0 : goneVisibility;
    }
    else
    {
      headerVisibility = 0;
    }
    // Because writes follow the masks, a change to the search query alone (0x8) leaves visibility
    // and model texts untouched.
    if ((dirtyFlags & 0x37L) != 0L) {
      this.headerLayout.setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      this.contentLayout.setVisibility(contentVisibility);
    }
    if ((0x38L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.amountInput, searchText);
    }
    // Watchers are attached only on a full invalidate (0x20), not on setViewModel.
    if ((0x20L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setTextWatcher(this.amountInput, null, this.mSearchWatcher);
      TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, this.mSearchCallback);
    }
    // With no view model, the flag code, title and payee number are set to null and the heading
    // falls back to txt_bundle_purchase.
    if ((dirtyFlags & 0x30L) != 0L)
    {
      this.countryFlag.setCountryCode(countryCode);
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.subtitleText, payeeMsisdn);
      TextViewBindingAdapter.setText(this.priceText, heading);
    }
  }
  
  /**
   * True while any bit awaits a pass; executeBindings clears them.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Replaces the bits rather than ORing them, because 0x20 lies in every mask and so makes the
   * lower bits redundant for the next pass.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  /**
   * Bit 0x2 (slot 1, the product list) lies only in 0x37, so a product change re-evaluates header
   * visibility alone. Field id 0 is a whole-value change, and returning true makes the base class
   * request a rebind.
   */
  public boolean onChangeViewModelBundleList(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean onFieldChange(Object object, int localFieldId, int fieldId)
  {
    // Slots 0–3 match the updateLiveDataRegistration(...) calls in the pass: top-up list sets 0x1, product list 0x2,
    // selected operator 0x4 and search query 0x8. Only field id 0 marks anything dirty.
    if (localFieldId != 0)
    {
      boolean changed = true;
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3) {
            return false;
          }
          object = (LiveData)object;
          if (fieldId == 0)
          {
            synchronized (this)
            {
              this.mDirtyFlags |= 8L;
            }
          }
          else
          {
            changed = false;
          }
          return changed;
        }
        object = (LiveData)object;
        return onChangeViewModelAmountType(fieldId);
      }
      object = (LiveData)object;
      return onChangeViewModelBundleList(fieldId);
    }
    object = (LiveData)object;
    return onChangeViewModelTopUpList(fieldId);
  }
  
  /**
   * Bit 0x1 lies in 0x31 and 0x37, so a top-up list change refreshes both content and header
   * visibility.
   */
  public boolean onChangeViewModelTopUpList(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Variable id 10 is the view model, and any other id returns false. A value of another type
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (10 == variableId)
    {
      setViewModel((InternationalTopUpViewModel)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x4 (selected operator) lies in 0x37, so it refreshes header visibility and the
   * amount-type checks.
   */
  public boolean onChangeViewModelAmountType(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x10 lies in the 0x30, 0x31, 0x37 and 0x38 masks, so everything except the watcher setup
   * is recomputed. notifyPropertyChanged(10) reports the new view model to this binding's
   * listeners.
   */
  @Override
  public void setViewModel(InternationalTopUpViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  
  static
  {
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.cns_header, 8);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.tv_heading, 9);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.empty_view_1, 10);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.app_bar_layout, 11);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.collapsing_toolbar_layout, 12);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.cns_number, 13);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.iv_topup_recharges, 14);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.topup_view4, 15);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.tv_select_operator_heading, 16);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.rv_operator, 17);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.til_itu_search, 18);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.tabLayoutTopUps, 19);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.rvTopUps, 20);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.ll_topup_not_found, 21);
    InternationalTopUpBinding3.sViewsWithIds.put(R.id.ll_result_not_found, 22);
  }
  
  /**
   * 23 is the slot count: the root and the seven views tagged for binding fill slots 0 to 7, and
   * sViewsWithIds fills 8 to 22.
   */
  public InternationalTopUpBinding3(View root)
  {
    this(null, root, ViewDataBinding.mapBindings(root, 23, null, sViewsWithIds));
  }
  
  private InternationalTopUpBinding3(Object bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (AppBarLayout)bindings[11], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[5], (TextInputEditText)bindings[7], (FlagImageView)bindings[2], (LinearLayout)bindings[22], (LinearLayout)bindings[21], (RecyclerView)bindings[17], (RvSyncTabsRecycleView)bindings[20], (TabLayout)bindings[19], (TextInputLayout)bindings[18], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1]);
    this.mSearchWatcher = new ItemClickListener(18, this);
    this.mSearchCallback = new PaymentActionHandler(18, this);
    // Clears the tags that mapBindings matched on, now that the views are held in fields.
    this.headerLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.amountInput.setTag(null);
    this.countryFlag.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Must come last so the first pass sees 0x20 with every field assigned and runs every branch.
    invalidateAll();
  }
}
