/*
 * Binds the airtime top-up screen's views to an InternationalTopUpViewModel, the shared ITU model
 * and the view model's recent-bundle LiveData, and recomputes only what the dirty bits in
 * mDirtyFlags say has changed. Setting the view model marks bit 0x2, invalidateAll marks 0x4, and
 * a change in the observed LiveData arrives through onFieldChange as bit 0x1. Each of these leads
 * to executeBindings, which takes and clears the flags under the object's lock. Country name, flag
 * and the data-bundle radio are refreshed for 0x2 or 0x4, the recent-bundle section for any of the
 * three bits, and the footer only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.haipq.android.flagkit.FlagImageView;

import java.util.HashMap;
import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.ItuModel;
import app.topup.TopUpStateHolder;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.AirtimeBundlesData;
import qa.ooredoo.omm.data.model.responsemodel.GetRecentAirtimeBundleListResponse;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public final class AirtimeTopupBinding extends InternationalTopupBinding2 {

    /**
     * Maps layout view ids to binding slot indexes 6 to 27.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Pending-change bits: 0x1 means the LiveData changed, 0x2 means the view model was set and
     * 0x4 means a full invalidate. executeBindings ORs higher bits only into its local copy. Every
     * read and write of this field happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cns_header, 6);
        sViewIds.put(R.id.tv_heading, 7);
        sViewIds.put(R.id.empty_view_1, 8);
        sViewIds.put(R.id.codl_root, 9);
        sViewIds.put(R.id.app_bar_layout, 10);
        sViewIds.put(R.id.collapsing_toolbar_layout, 11);
        sViewIds.put(R.id.iv_topup_again, 12);
        sViewIds.put(R.id.tv_topup_again, 13);
        sViewIds.put(R.id.topup_view2, 14);
        sViewIds.put(R.id.rv_topup_again, 15);
        sViewIds.put(R.id.iv_topup_recharges, 16);
        sViewIds.put(R.id.tv_topup_recharge, 17);
        sViewIds.put(R.id.topup_view4, 18);
        sViewIds.put(R.id.rdb_group, 19);
        sViewIds.put(R.id.rdb_airtime, 20);
        sViewIds.put(R.id.iv_country_icon_down, 21);
        sViewIds.put(R.id.et_enter_number, 22);
        sViewIds.put(R.id.view_devider, 23);
        sViewIds.put(R.id.iv_clear_number, 24);
        sViewIds.put(R.id.iv_phonebook, 25);
        sViewIds.put(R.id.tv_mobile_no_error, 26);
        sViewIds.put(R.id.btn_next, 27);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the view model. Any other id is refused with false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (10 == variableId) {
            setViewModel((InternationalTopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalTopUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The field is set before the flag, so the pass that requestRebind schedules reads the
            // new model.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
    	long mDirtyFlags = 0;
    	InternationalTopUpViewModel viewModel = this.viewModel;
    	boolean relationshipSelected = false;
    	int visibility = View.VISIBLE;
        synchronized (this){
            // Flags are copied and cleared in one locked step, so a change that lands during the
            // pass leaves a fresh bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full invalidate reads the static relationship flag here. If a relationship is
        // selected the footer gets GONE, otherwise it stays VISIBLE.
        if((mDirtyFlags & 0x4) != 0) {
            relationshipSelected = CommonUtils.isRelationshipSelected;
            if((mDirtyFlags & 0x44L) != 0L) {
                if(relationshipSelected) {
                    mDirtyFlags |= 0x100L;
                } else{
                	mDirtyFlags |= 0x80L;
                }
            }
            if(relationshipSelected) {
                visibility = View.GONE;
            } else{
            	visibility = View.VISIBLE;
            }
        }
        String viewModelItuModelCountyCodeValue = null;
        String viewModelItuModelDisplayName = null;
        HashMap countryCodeMap = null;
        boolean viewModelItuModelDataBundleSupports = false;
        int dataBundleVisibility = View.VISIBLE;
        boolean hasRecentBundles = false;

        if((mDirtyFlags & 0x6) != 0) {
            countryCodeMap = CommonUtils.INSTANCE.getCountryCodeMap();
        }
        if((mDirtyFlags & 0x7) != 0) {
            if((mDirtyFlags & 0x6) != 0) {
                // The ITU model comes from the static TopUpStateHolder, not from the view model.
                // The view model only gates it, so a null view model leaves name, code and bundle
                // support at null, null and false.
                final ItuModel ituModel = viewModel == null? null : TopUpStateHolder.ituModel;
                String ituModelCountryCode = null;
                if(ituModel != null) {
                    ituModelCountryCode = ituModel.getCountryCode();
                    viewModelItuModelDisplayName = ituModel.getCountryName();
                    viewModelItuModelDataBundleSupports = ituModel.getDataBundleSupports();
                }

                final long hidden = mDirtyFlags | (viewModelItuModelDataBundleSupports ? 0x10L: 0x8L);
                mDirtyFlags = hidden;

                // The model's country code is looked up in the country-code map, and the mapped
                // string goes to the flag view. A null map, a null model or an absent key gives
                // null.
                viewModelItuModelCountyCodeValue = countryCodeMap != null ? (String) countryCodeMap.get(ituModelCountryCode) : null;
                // Example: a model whose getDataBundleSupports() is false sets local bit 0x8 and
                // hides the second radio button with GONE.
                dataBundleVisibility = viewModelItuModelDataBundleSupports ? View.VISIBLE : View.GONE;
            }

            final LiveData livedata = viewModel == null? null : viewModel.getRecentBundleListLiveData();
            // Registers the LiveData as local field 0, so its changes come back through
            // onFieldChange. A null view model registers null.
            updateLiveDataRegistration(0x0 , livedata);

            GetRecentAirtimeBundleListResponse response = null;
            if(livedata != null) {
                response = (GetRecentAirtimeBundleListResponse) livedata.getValue();
            }

            List<AirtimeBundlesData> list = null;
            if(response != null) {
                list = response.getAirtimeBundlesList();
            }
            // A null response or a null list counts as zero bundles.
            final int size = list != null? list.size():0;

            hasRecentBundles = (size >  0)? true : false;

            if ((mDirtyFlags & 0x7L) != 0L) {
            	mDirtyFlags |= hasRecentBundles? 0x40L : 0x20L;
            }
        }
        // Bit 0x40 was set above only when the list had at least one entry, so the relationship
        // flag is re-read here even on a LiveData-only change. For example, flags 0x1 with 2
        // bundles and no relationship selected end with the section VISIBLE.
        if((mDirtyFlags & 0x40) != 0) {
            relationshipSelected = CommonUtils.isRelationshipSelected;
            if((mDirtyFlags & 0x44L) != 0L) {
            	mDirtyFlags |= (!relationshipSelected? 0x80L : 0x100L);
            }

            if(relationshipSelected) {
                visibility = View.GONE;
            } else{
            	visibility = View.VISIBLE;
            }
        }

        // The recent bundles section is only shown when there is at least one bundle
        int rootVisibility = View.VISIBLE;
        if((mDirtyFlags & 0x7) != 0) {
            // Example: flags 0x2 with an empty list give GONE. With bundles present but a
            // relationship selected, the result is also GONE through visibility.
            rootVisibility = hasRecentBundles ? visibility : View.GONE;
        }

        if((mDirtyFlags & 0x7) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }

        // These views keep their old values on a LiveData-only pass, since bit 0x1 lies outside
        // the 0x6 mask.
        if((mDirtyFlags & 0x6) != 0) {
            flagImage.setCountryCode(viewModelItuModelCountyCodeValue);
            secondRadio.setVisibility(dataBundleVisibility);
            TextViewBindingAdapter.setText(titleView, viewModelItuModelDisplayName);
        }
        if((mDirtyFlags & 0x4) != 0) {
            // The footer is written only on a full invalidate, so a later relationship change
            // reaches it only through another invalidateAll.
            footerView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, and no other state is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so earlier 0x1 and 0x2 bits are dropped. 0x4 still lies inside
            // the 0x4, 0x6 and 0x7 masks of executeBindings, so every view group is rewritten.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is the observed recent bundles LiveData
        switch (localFieldId)
        {
            case 0 :
            {
                boolean variableSet = false;
                LiveData liveData = (LiveData) object;
                // Only field id 0 marks bit 0x1 and returns true. Any other id leaves the flags
                // untouched and returns false.
                if (fieldId == 0)
                {
                    synchronized(this)
                    {
                        this.mDirtyFlags |= 0x1L;
                    }
                    variableSet = true;
                }
                return variableSet;
            }
        }
        return false;
    }

    /**
     * Only forwards the views to the superclass, without mapping views or calling invalidateAll,
     * so the caller supplies every view.
     */
    public AirtimeTopupBinding(Object lazyVarsComponent, View view , AppBarLayout appBarLayout , ImageButton ibBack , ConstraintLayout constraintLayout , CoordinatorLayout topUpCodl , EditText etEnterNumber , FlagImageView ivCountryIconDown , ImageView ivClearNumber , ImageView ivPhoneBook , ImageView ivTopupAgain , MaterialRadioButton rdbAirtime , MaterialRadioButton rdbData , RadioGroup rdbGroup , RecyclerView rvTopupAgain , TextView tvHeading , TextView tvMobileNoError, TextView tvTopupAgain, androidx.appcompat.widget.AppCompatButton btnNext) {
        super(lazyVarsComponent , view , appBarLayout , ibBack , constraintLayout , topUpCodl , etEnterNumber , ivCountryIconDown
                , ivClearNumber , ivPhoneBook , ivTopupAgain , rdbAirtime , rdbData , rdbGroup , rvTopupAgain , tvHeading
                , tvMobileNoError , tvTopupAgain, btnNext);
    }

}
