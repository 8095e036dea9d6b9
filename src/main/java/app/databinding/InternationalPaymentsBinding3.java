/*
 * Binds a search toolbar to an InternationalPaymentsViewModel. The view model's isVisible LiveData
 * shows or hides the search view, and its selected-country LiveData sets the flag image and the
 * title text. setViewModel, onFieldChange and invalidateAll each set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and redoes only the affected
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.haipq.android.flagkit.FlagImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;
import app.util.CommonUtils;

public final class InternationalPaymentsBinding3 extends SearchToolbarBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.country_menu_item, 6);
        sViewsWithIds.put(R.id.nav_intl_payments, 7);
    }
    
    
    public long mDirtyFlags;

    /**
     * Passes the views straight to the base class and schedules no bind. mDirtyFlags starts at 0,
     * so nothing is pending until invalidateAll or setViewModel runs.
     */
    public InternationalPaymentsBinding3(@Nullable Object bindingComponent, @NonNull View root, @NonNull android.widget.LinearLayout appbarTitle, @NonNull FlagImageView flagImage, @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle) {
        super(bindingComponent, root, appbarTitle, flagImage, searchView, toolbar, tvTitle);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks in executeBindings (0xd and 0xe) include
                // it, so visibility and country are both recomputed.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when any bit is set, whether it came from a LiveData change, a new view model
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, as the view model. Other ids return false, and a value
        // of another type fails in the cast.
        if (10 == variableId) {
            setViewModel((qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel ViewModel) {
        // The field is declared in the base class. Bit 0x4 forces both LiveData to be fetched from
        // the new view model and reregistered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        // Slot 0 is isVisible and slot 1 is the selected country, matching the
        // updateLiveDataRegistration calls. A LiveData change arrives with fieldId 0 and sets bit
        // 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2l;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public boolean onChangeViewModelIsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during the pass
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisible = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        boolean javaLangBooleanViewModelIsVisibleGetValue = false;
        qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry viewModelCountryGetValue = null;
        int javaLangBooleanViewModelIsVisibleGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountryGetValueCountryCode = null;
        boolean stringUtilIsNotEmptyViewModelCountryGetValueCountryCode = false;
        java.lang.String viewModelCountryGetValueCountryCodeStringUtilIsNotEmptyViewModelCountryGetValueCountryCodeEmpty = null;
        androidx.lifecycle.LiveData<qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry> viewModelCountry = null;
        qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel viewModel = this.viewModel;
        java.lang.String viewModelCountryGetValueCountryName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when isVisible changed (0x1), the view model changed (0x4) or everything is
            // invalid (0x8).
            if((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    // Observes the current isVisible LiveData, or drops the old observer when it
                    // is null. Later changes arrive in onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsVisible);


                    // safeUnbox below turns a null value into false. A missing view model,
                    // LiveData or value therefore hides the search view: null gives GONE, TRUE
                    // gives VISIBLE.
                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.getValue()
                        viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                    }


                    // read viewModel.isVisible.getValue().booleanValue()
                    javaLangBooleanViewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(javaLangBooleanViewModelIsVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }



                    // read viewModel.isVisible.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    javaLangBooleanViewModelIsVisibleGetValueViewVISIBLEViewGONE = ((javaLangBooleanViewModelIsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs when the country changed (0x2), the view model changed (0x4) or everything is
            // invalid (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getSelectedGiftVoucherCountry();
                    }
                    // Observes the selected-country LiveData in slot 1, so a new selection
                    // triggers onFieldChange with localFieldId 1.
                    updateLiveDataRegistration(1, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }


                    // With no country, both code and name stay null. A null or empty code makes
                    // CommonUtils.isNotEmpty false, so the flag receives "" instead; a code such
                    // as "FR" passes through unchanged.
                    if (viewModelCountryGetValue != null) {
                        // read viewModel.country.getValue().countryCode
                        viewModelCountryGetValueCountryCode = viewModelCountryGetValue.getCountryCode();
                        // read viewModel.country.getValue().countryName
                        viewModelCountryGetValueCountryName = viewModelCountryGetValue.getCountryName();
                    }


                    // read CommonUtils.isNotEmpty(viewModel.country.getValue().countryCode)
                    stringUtilIsNotEmptyViewModelCountryGetValueCountryCode = CommonUtils.isNotEmpty(viewModelCountryGetValueCountryCode);
                if((dirtyFlags & 0xeL) != 0) {
                    if(stringUtilIsNotEmptyViewModelCountryGetValueCountryCode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read CommonUtils.isNotEmpty(viewModel.country.getValue().countryCode) ? viewModel.country.getValue().countryCode : ""
                    viewModelCountryGetValueCountryCodeStringUtilIsNotEmptyViewModelCountryGetValueCountryCodeEmpty = ((stringUtilIsNotEmptyViewModelCountryGetValueCountryCode) ? (viewModelCountryGetValueCountryCode) : (""));
            }
        }
        // The flag and title are updated together whenever the country block ran. The title is the
        // raw country name, or null when no country is selected.
        if ((dirtyFlags & 0xeL) != 0) {
            UiBindingHelper.setCountryFlag(this.flagImage, viewModelCountryGetValueCountryCodeStringUtilIsNotEmptyViewModelCountryGetValueCountryCodeEmpty);
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryGetValueCountryName);
        }
        // Only the visibility block's bits touch the search view, so a country change leaves it as
        // it is.
        if ((dirtyFlags & 0xdL) != 0) {
            this.searchView.setVisibility(javaLangBooleanViewModelIsVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible
        flag 1 (0x2L): viewModel.country
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): CommonUtils.isNotEmpty(viewModel.country.getValue().countryCode) is false
        flag 5 (0x20L): CommonUtils.isNotEmpty(viewModel.country.getValue().countryCode) is true
        flag 6 (0x40L): viewModel.isVisible.getValue().booleanValue() is false
        flag 7 (0x80L): viewModel.isVisible.getValue().booleanValue() is true
    flag mapping end*/
}
