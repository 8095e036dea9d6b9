/*
 * Shows the country chosen in a GiftVouchersViewModel: its name goes into the title text and its
 * code into a flag image, which is hidden for the all-countries entry. Dirty bit 1 marks a change
 * in the selected-country LiveData, bit 2 a new view model and bit 4 a full invalidation, and
 * executeBindings acts when any of them is set (mask 7). Each pass re-registers local field 0 on
 * the view model's current LiveData. So after the view model is replaced, value changes from the
 * new LiveData reach onFieldChange and set bit 1 again.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.haipq.android.flagkit.FlagImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public final class GiftVoucherCountryBinding extends GiftVouchersBinding2 {

    /**
     * Slots 3 to 6 hold the app bar, toolbar, country menu item and gift vouchers navigation
     * views.
     */
    public static final SparseIntArray sViewsWithIds;

    public GiftVoucherCountryBinding(Object _bindingComponent, View _root,
                                     LinearLayout appBarLayout,
                                     FlagImageView countryFlag, MaterialToolbar toolbar, TextView countryNameView) {
        super(_bindingComponent, _root, appBarLayout, countryFlag, toolbar, countryNameView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.country_menu_item, 5);
        sViewsWithIds.put(R.id.nav_gift_vouchers, 6);
    }

    public long mDirtyFlags;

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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((GiftVouchersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GiftVouchersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 records the new view model, and notifyPropertyChanged(10) then informs
            // property listeners before the rebind is scheduled.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true, which tells the data binding runtime that a
     * rebind is needed; other ids are ignored.
     */
    private boolean onViewModelSelectedCountry(androidx.lifecycle.LiveData viewModelSelectedCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        // Local field 0 is the only one registered, and that registration happens through
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onViewModelSelectedCountry((androidx.lifecycle.LiveData) localFieldObject, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftVouchersViewModel viewModel = this.mViewModel;
        String countryFlagCode = null;
        boolean viewModelSelectedCountryCountryCodeIsNotEmpty = false;
        String viewModelSelectedCountryCountryCode = null;
        String viewModelSelectedCountryCountryName = null;
        int countryFlagVisibility = 0;
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.LiveData viewModelSelectedCountry = viewModel != null ? viewModel.getSelectedCountry() : null;
            // Re-pointing slot 0 on every pass keeps the observation on whatever LiveData the
            // current view model returns, or on none when the view model is null.
            updateLiveDataRegistration(0, viewModelSelectedCountry);
            GiftVoucherCountry viewModelSelectedCountryGetValue = viewModelSelectedCountry != null ? (GiftVoucherCountry) viewModelSelectedCountry.getValue() : null;
            if (viewModelSelectedCountryGetValue != null) {
                // read viewModel.selectedCountry.getValue().countryName
                viewModelSelectedCountryCountryName = viewModelSelectedCountryGetValue.getCountryName();
                // read viewModel.selectedCountry.getValue().countryCode
                viewModelSelectedCountryCountryCode = viewModelSelectedCountryGetValue.getCountryCode();
            }
            // A code that fails this check becomes an empty flag code below instead of being
            // passed on.
            viewModelSelectedCountryCountryCodeIsNotEmpty = CommonUtils.isNotEmpty(viewModelSelectedCountryCountryCode);
            // the flag is hidden for the "all countries" entry
            boolean viewModelSelectedCountryIsSingleCountry = !"allCountries".equals(viewModelSelectedCountryCountryCode);
            // Bits 64, 32, 16 and 8 go into the local copy only and fall outside mask 7, so they
            // do not change what gets updated.
            dirtyFlags |= viewModelSelectedCountryCountryCodeIsNotEmpty ? 64L : 32L;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= viewModelSelectedCountryIsSingleCountry ? 16L : 8L;
            }
            countryFlagVisibility = viewModelSelectedCountryIsSingleCountry ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            countryFlagCode = viewModelSelectedCountryCountryCodeIsNotEmpty ? viewModelSelectedCountryCountryCode : "";
        }
        if ((dirtyFlags & 7) != 0) {
            UiBindingHelper.setCountryFlag(this.flagImage, countryFlagCode);
            this.flagImage.setVisibility(countryFlagVisibility);
            // With no view model or no selected value, the title gets null text and the flag stays
            // visible.
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectedCountryCountryName);
        }
    }
}
