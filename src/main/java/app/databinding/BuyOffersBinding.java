/*
 * Binds a buy-offers list to a view model so the list is hidden while the view model's
 * resendEnabled LiveData holds true. Either setViewModel or a change in that LiveData sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, re-registers the LiveData observer and sets the list's visibility. invalidateAll sets its
 * own bit, so the same path runs with whatever view model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.shimmer.ShimmerFrameLayout;

public final class BuyOffersBinding extends UrbanPointBinding7 {

    /**
     * Maps each layout view id to its index in the array of collected views; the indices listed
     * here start at 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cos_data_view, 4);
        sViewsWithIds.put(R.id.group_search_offer_not_found, 5);
        sViewsWithIds.put(R.id.group_no_offer_found, 6);
        sViewsWithIds.put(R.id.rv_buy_offers, 7);
        sViewsWithIds.put(R.id.txt_no_result_found, 8);
        sViewsWithIds.put(R.id.txt_title_no_offer_found, 9);
        sViewsWithIds.put(R.id.txt_search_offer_not_found, 10);
        sViewsWithIds.put(R.id.txt_no_offer_found, 11);
    }

    /**
     * Bit 1 is a change in the observed resendEnabled value, bit 2 a new view model, and bit 4 the
     * full rebind from invalidateAll().
     */
    public long mDirtyFlags;

    /**
     * Stores nothing itself; every view goes to the superclass, which owns fields such as
     * rvBuyOffers used in executeBindings.
     */
    public BuyOffersBinding(Object dataBindingComponent, final View root, final ShimmerFrameLayout cosShimmerView,
                            final Group emptyViewGroup, final Group groupNoOffer,
                            final NestedScrollView cosDataView, final RecyclerView rvHeroSlider,
                            final RecyclerView rvBuyOffers) {

        super(dataBindingComponent, root, cosShimmerView, emptyViewGroup, groupNoOffer, cosDataView, rvHeroSlider,
                rvBuyOffers);
    }

    // Field change callback for the observed flag
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is resendEnabled as passed to updateLiveDataRegistration(0, ...) in the bind pass. Only fieldId 0
        // marks it dirty.
        switch (localFieldId) {
            case 0: {
                LiveData mResendEnabled = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UrbanPointViewModel viewModel) {
        // The field is written before the flag is set, so a bind pass started by the flag reads
        // the new model; id 10 matches the one setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the bindings and clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside one lock means a change arriving during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UrbanPointViewModel viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so any of a LiveData change, a new view model or
        // invalidateAll reaches the branch below.
        long changedFlags = dirtyFlags & 7L;
        int visibility = 0;

        if (changedFlags != 0L) {
            Boolean resendEnabledValue = null;
            LiveData resendEnabled = null;

            // With a null view model resendEnabled stays null, and the registration below then
            // drops any observer left from an earlier model.
            if (viewModel != null) {
                // read viewModel.resendEnabled
                resendEnabled = viewModel.getResendEnabled();
            }
            updateLiveDataRegistration(0, resendEnabled);

            // read viewModel.resendEnabled.getValue()
            boolean isResendEnabled = ViewDataBinding.safeUnbox(resendEnabled != null ? (Boolean) resendEnabled.getValue() : resendEnabledValue);
            if (changedFlags != 0L) {
                if (isResendEnabled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 8 is View.GONE and the default 0 is View.VISIBLE: true hides the list, while false
            // or null shows it.
            if (isResendEnabled) {
                visibility = 8;
            }
        }
        // The same mask as above, so the view is touched only when one of the three causes fired.
        if ((dirtyFlags & 7L) != 0) {

            // Update view values
            rvBuyOffers.setVisibility(visibility);
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR replaces earlier bits, which changes nothing here
            // because bit 4 alone passes the mask and the pass rereads everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    // Variable setter; id 10 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (10 == variableId) {

            setViewModel((UrbanPointViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
