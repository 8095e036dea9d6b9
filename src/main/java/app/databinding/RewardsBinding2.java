/*
 * Shows a promotion-type logo from a SendMoneyInternationalViewModel5 in the image view that
 * ListScreenBinding holds. Setting the view model, a change in its options LiveData, or
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then reads the
 * LiveData, registers it for observation, takes the promo type from its DeliveryOptionListResponse
 * value, and passes it with the image view to the logo helper.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse;
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType;

public final class RewardsBinding2 extends ListScreenBinding {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();

    static {
        // Ids map to view-array slots 2 and 3; slots 0 and 1 are not in this table.
        viewIndexes.put(qa.ooredoo.omm.R.id.tvRewardCount, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.rvRewards, 3);
        
    }


    public RewardsBinding2(Object component, android.view.View root, android.widget.ImageView iv, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tv) {
        super(component, root, iv, rv, tv);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit raised during the pass stays
        // pending for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5 viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelOptionsLive = null;
        PromoDOType deliveryOptionListResponsePromoDoType = null;
        DeliveryOptionListResponse data = null;

        // Bits: 0x1 the LiveData changed, 0x2 a view model was set, 0x4 a full invalidation; any
        // of them re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.optionsLive
                    viewModelOptionsLive = viewModel.getOptionsLive();
                }
        // Registers at local slot 0, matching the case in onFieldChange; with a null model, null
        // is registered and no LiveData stays observed.
        updateLiveDataRegistration(0, viewModelOptionsLive);


                // The value must be a DeliveryOptionListResponse or null, or the cast throws
                // ClassCastException.
                if (viewModelOptionsLive != null) {
                    // read the current value of viewModel.optionsLive
                    data = (DeliveryOptionListResponse) viewModelOptionsLive.getValue();
                }


                if (data != null) {
                    // read promoDoType of the current value
                    deliveryOptionListResponsePromoDoType = data.getPromoDoType();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with a null model every read is skipped, so the helper is called with a
            // null promo type.
            UiBindingHelper.setPromoTypeLogo(this.iv, deliveryOptionListResponsePromoDoType);
        }
    }
    /**
     * Starts at 0, and the constructor does not invalidate, so no pass is pending until
     * setViewModel or invalidateAll runs.
     */
    public long dirtyFlags;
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
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptionsLive((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionsLive(androidx.lifecycle.LiveData ViewModelOptionsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the view model; other ids report false.
        if (10 == variableId) {
            setViewModel((qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
