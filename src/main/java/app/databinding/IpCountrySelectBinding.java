/*
 * Concrete binding for the international payments country picker: an input field, a country group,
 * a divider view and a country list, driven by the view model's isLoading LiveData. setViewModel
 * stores the model and sets a bit. executeBindings observes isLoading in slot 0 and sets both
 * visibilities from it, and onFieldChange marks a rebind when it changes. onItemClick sets
 * isLoading to true, which feeds back into the same path.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

/**
 * Dirty bits: 0x1 means isLoading changed, 0x2 means the view model was replaced, and 0x4 means a
 * full rebind from invalidateAll(). Bits outside 0x7 only record which visibility branch ran.
 */
public final class IpCountrySelectBinding extends InternationalPaymentsBinding2 implements ItemClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll at the end of the constructor narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    public final Group countryGroup;
    public final com.google.android.material.datepicker.ClickCallback clickCallback;

    static {
        viewIds.put(R.id.tv_ip_select_country, 4);
        viewIds.put(R.id.rv_ip_countries, 5);
    }

    public IpCountrySelectBinding(View view) {
        // mapBindings fills six slots: 0 to 3 from the layout's binding tags, and 4 and 5 from
        // viewIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, viewIds));
    }

    private IpCountrySelectBinding(View view, Object[] bindings) {
        // Slot 3 is the input field, slot 5 the country list and slot 2 the divider; slot 4 is
        // mapped but not kept.
        super(null, view, (EditText) bindings[3], (RecyclerView) bindings[5], (View) bindings[2]);
        inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        countryGroup = (Group) bindings[1];
        countryGroup.setTag(null);
        dividerView.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll(), so the callback already exists when the 0x4 pass passes it with
        // inputField.
        clickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Reads the view model once; with none set the click is ignored, and sourceId is not
        // consulted.
        InternationalPaymentsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.isLoading().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean rebind = false;
        // Slot 0 is the only slot registered, holding the isLoading LiveData from executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData isLoading = (androidx.lifecycle.LiveData) object;
        // Field id 0 is the value change itself; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                rebind = true;
            }
        }
        return rebind;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (10 == variableId) {
            setViewModel((InternationalPaymentsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalPaymentsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property 10, the same id that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so a change arriving mid-pass sets bits for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InternationalPaymentsViewModel viewModel = this.mViewModel;
        final long changedBits = dirtyFlags & 0x7L;
        int groupVisibility = 0;
        int overlayVisibility;
        if (changedBits != 0L) {
            androidx.lifecycle.LiveData isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            } else {
                isLoading = null;
            }
            // Moves observation to the current model's LiveData, or drops it when there is none,
            // so onFieldChange hears only the live one.
            updateLiveDataRegistration(0, isLoading);
            // With no model or a null value, safeUnbox yields false, so the not-loading
            // visibilities apply.
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if (changedBits != 0L) {
                dirtyFlags |= loading ? 80L : 40L;
            }
            // The country group is gone while loading; the overlay is gone otherwise.
            int goneWhenLoading = loading ? View.GONE : View.VISIBLE;
            // Loading true: goneWhenLoading is 8 and groupVisibility stays 0, so overlay becomes 0
            // and group 8. Loading false: group becomes 0 and overlay 8.
            if (!loading) {
                groupVisibility = 8;
            }
            overlayVisibility = groupVisibility;
            groupVisibility = goneWhenLoading;
        } else {
            // This value is never applied, since without any 0x7 bit the setVisibility step below
            // is skipped.
            overlayVisibility = 0;
        }
        // Only invalidateAll() sets 0x4, so the click callback is attached on a full rebind and not on each
        // isLoading change.
        if ((0x4L & dirtyFlags) != 0L) {
            UiBindingHelper.setDebouncedClickListener(inputField, clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            countryGroup.setVisibility(groupVisibility);
            dividerView.setVisibility(overlayVisibility);
        }
    }
}
