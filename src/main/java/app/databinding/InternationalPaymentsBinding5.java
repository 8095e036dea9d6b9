/*
 * Binds a screen's search input and title to InternationalPaymentsViewModel. The public
 * constructor maps the root into nine view slots, hands them to InternationalPaymentsBinding4 and
 * calls invalidateAll to schedule a first pass. setViewModel and changes to the view model's
 * search-query LiveData set dirty bits; executeBindings takes and clears them under the lock,
 * writes the query into amountInput, writes the selected country's name from
 * CountryListProvider.current into titleView, and on a full pass attaches callback as
 * amountInput's text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.data.model.CountryListProvider;
import app.data.model.IntlPaymentsData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries;
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public final class InternationalPaymentsBinding5 extends InternationalPaymentsBinding4 {

    /**
     * Only slots 3 to 8 are keyed by id; slot 0 is the root layout, and slots 1 and 2 hold the
     * text view and text input cast in the private constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final DispatchingListener callback = new DispatchingListener(22, this);
    /**
     * Dirty bits: 1 means the search-query LiveData changed, 2 means a new view model, 4 means
     * everything; the constructor's invalidateAll replaces this start value with 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvPaymentsProductsSubheading, 3);
        viewIdMap.put(R.id.llIpSearchView, 4);
        viewIdMap.put(R.id.tilIpSearch, 5);
        viewIdMap.put(R.id.llIpNotFound, 6);
        viewIdMap.put(R.id.rvFixedIntlPaymentsProduct, 7);
        viewIdMap.put(R.id.rvVariableIntlPaymentsProduct, 8);
    }

    public InternationalPaymentsBinding5(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, null, viewIdMap));
    }

    private InternationalPaymentsBinding5(View root, Object[] bindings) {
        // Slots 5 to 8 fill the search layout, the not-found container and the two product lists,
        // passed in the positions the superclass constructor takes them.
        super(null, root, (TextInputEditText) bindings[2], (LinearLayout) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (TextInputLayout) bindings[5], (TextView) bindings[1]);
        this.amountInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((InternationalPaymentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalPaymentsViewModel viewModel) {
        // Bit 2 makes the next pass re-register the query LiveData and recompute the country name;
        // the id notified is the same id 10 that setVariable accepts.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InternationalPaymentsViewModel viewModel = this.mViewModel;
        String searchQueryValue;
        String countryName;

        // Any of bits 1, 2 or 4 re-reads the query; with a null view model the LiveData slot is
        // unregistered and the text becomes null.
        if ((7 & dirtyFlags) != 0) {
            androidx.lifecycle.LiveData searchQueryData = null;
            if (viewModel != null) {
                searchQueryData = viewModel.getSearchQuery();
            }
            updateLiveDataRegistration(0, searchQueryData);

            searchQueryValue = searchQueryData != null ? (String) searchQueryData.getValue() : null;

            // Mask 6 skips this on a query-only change: flags of 1 give 6 & 1 = 0, so countryName
            // stays null and titleView is left untouched below.
            if ((6 & dirtyFlags) != 0) {
                IntlPaymentsData paymentsData = null;
                if (viewModel != null) {
                    paymentsData = CountryListProvider.current;
                }
                RecipientCountries recipientCountry = null;
                if (paymentsData != null) {
                    // The selected country's name (CountrySelectListener sets it).
                    countryName = paymentsData.getCountryName();
                } else {
                    countryName = null;
                }
            } else {
                countryName = null;
            }
        } else {
            countryName = null;
            searchQueryValue = null;
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, searchQueryValue);
        }
        // Only a full pass (bit 4) attaches the watcher, so it is set once after invalidateAll and
        // not on every query change.
        if ((4 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, callback);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, countryName);
        }
    }

    @Override
    public final boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchQuery((androidx.lifecycle.LiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.LiveData viewModelSearchQuery, int fieldId) {
        // fieldId 0 marks the whole LiveData value as changed; true reports that a rebind is
        // needed, and bit 1 limits that pass to the query write.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
