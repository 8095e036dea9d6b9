/*
 * Binds the international top-up country screen: it follows the view model's isLoading LiveData
 * and shows or hides a constraint Group and a top bar view by it. Bits 0x1 (isLoading changed),
 * 0x2 (view model set) and 0x4 (invalidateAll) each trigger the visibility pass. Bit 0x4 alone
 * also installs a debounced click listener on the query field. The class is also an
 * ItemClickCallback whose onItemClick sets isLoading to true, which feeds back through the same
 * observer.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public final class InternationalTopUpBindingImpl extends InternationalTopUpBinding implements ItemClickCallback {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only slots 4 and 5 come from ids; slots 0 to 3 hold the root, the Group, the top bar and
        // the query field, as the constructor's casts read them.
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_itu_select_country, 4);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.rv_itu_countries, 5);
    }

    public long dirtyFlags = -1;

    public final Group group;

    public final com.google.android.material.datepicker.ClickCallback selectionListener;

    public InternationalTopUpBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdToIndex));
    }
    private InternationalTopUpBindingImpl(View root,  Object[] bindings) {
        super((Object) null, root, (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            );
        final android.widget.EditText queryInput = (android.widget.EditText) bindings[3];
        final androidx.recyclerview.widget.RecyclerView rvItuCountries = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        final android.view.View topBar = (android.view.View) bindings[2];
        final android.widget.TextView tvItuSelectCountry = (android.widget.TextView) bindings[4];
        this.queryInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[1];
        this.group.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first bind, which is the pass that hands it
        // to the query field.
        this.selectionListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during binding set
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingStringLiveData = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        InternationalTopUpViewModel viewModel = this.viewModel;
        boolean isLoadingViewGONE = false;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData isLoading = null;

        if((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.isLoading();
                }
                // Registers isLoading in local slot 0, so each value change calls onFieldChange
                // with fieldId 0.
                updateLiveDataRegistration(0, isLoading);

                if (isLoading != null) {
                    // read the current value of viewModel.isLoading
                    viewModelIsLoadingStringLiveData = (java.lang.Boolean) isLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false. Example: with no view model, or no
                // value yet, the group is VISIBLE and the top bar GONE.
                isLoadingViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingStringLiveData);
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoadingViewGONE) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x28L;
                }
            }

                // loading hides the group and shows the top bar
                viewModelIsLoadingViewGONEViewVISIBLE = ((isLoadingViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelIsLoadingViewVISIBLEViewGONE = ((isLoadingViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on bit 0x4, so the listener is set on the first full bind and not again
            // when isLoading or the view model changes.
            UiBindingHelper.setDebouncedClickListener(this.queryInput, this.selectionListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.group.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.topBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        switch (fieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) object, bodyInt);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData isLoading, int fieldId) {
        // A change id of 0 sets bit 0x1; returning true lets the base class request the rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (10 == variableId) {
                setViewModel((InternationalTopUpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalTopUpViewModel ViewModel) {
        // Bit 0x2 makes the next pass read isLoading from the new model and move the slot 0
        // registration to its LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);

        requestRebind();
    }


    @Override
    public final void onItemClick(View view, int position){
        // Reads the field once into a local, so the null check and the call use the same model;
        // with no model the click does nothing. LiveData's setValue must run on the main thread.
        // Once the value changes, the slot 0 observer sets bit 0x1 and the rebind hides the group
        // and shows the top bar.
        InternationalTopUpViewModel vm = viewModel;
        if(vm != null){
            vm.isLoading().setValue(Boolean.TRUE);
        }
    }


}
