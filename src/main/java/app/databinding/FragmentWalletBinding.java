/*
 * Binds the wallet fragment layout, with one included card layout whose binding is held as
 * `emptyState`. The constructor maps the layout's views into an 11-slot array and builds a click
 * callback that routes back into `onItemClick`. Pending work is kept as bits in `mDirtyFlags`,
 * guarded by the instance lock. `executeBindings` reads and clears those bits, attaches a
 * debounced click listener to `checkBalance` when a full rebind was requested, and then runs the
 * included binding's pending work. A click sets the view model's status value to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public final class FragmentWalletBinding extends WalletBinding2 implements ItemClickCallback {

    /**
     * Sized to the 11 slots that `mapBindings` fills; slot 1 holds one include, whose binding
     * lands in slot 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_balance_card"}, new int[]{3}, new int[]{R.layout.item_balance_card});
        // Maps layout ids to slots 4 through 10 of the array that `mapBindings` returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_bg_card, 4);
        sViewsWithIds.put(R.id.tv_wallet_details, 5);
        sViewsWithIds.put(R.id.divider_wallet_one, 6);
        sViewsWithIds.put(R.id.tv_wallet_transactions_label, 7);
        sViewsWithIds.put(R.id.divider_wallet_two, 8);
        sViewsWithIds.put(R.id.rv_wallet_transactions, 9);
        sViewsWithIds.put(R.id.pb_loading_transactions, 10);

    }

    /**
     * Bit 1 means the included binding changed, bit 2 means the view model was replaced, and bit 4
     * means a full rebind was requested; it starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public final ClickCallback mCallback;


    public FragmentWalletBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indexes match `sIncludes` and `sViewsWithIds`; slot 0 is the root view.
     */
    private FragmentWalletBinding(View view, Object[] objects) {
        super(null, view, (WalletProgressBinding) objects[3], (ImageView) objects[2], (LinearLayout) objects[1], (ProgressBar) objects[10], (RecyclerView) objects[9], (TextView) objects[5]);
        // the included card binding is contained in this one
        if (emptyState != null) {
            setContainedBinding(emptyState);
        }
        checkBalance.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        // listeners
        mCallback = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View v, int position) {
        // Copied to a local so the null check and the call use the same reference.
        WalletViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getStatus().setValue(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are replaced by 4, the only bit
            // `executeBindings` acts on.
            this.mDirtyFlags = 4L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int objectFieldId, int fieldId) {
        boolean result = false;
        switch (objectFieldId) {
            case 0:
                WalletProgressBinding walletProgressBinding = (WalletProgressBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Object field 0 is the included binding, and field id 0 stands for any
                        // change in it.
                        this.mDirtyFlags |= 1L;
                    }
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the view model variable; any other id returns false.
        if (10 == variableId) {
            setViewModel((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(WalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of property 10 are told the view model changed.
        notifyPropertyChanged(10);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock, so bits set while bindings run are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after `invalidateAll` the flags are 4, so the listener is attached; after
        // only `setViewModel` they are 2, and nothing is done here.
        if ((dirtyFlags & 4) != 0) {
            UiBindingHelper.setDebouncedClickListener(checkBalance, this.mCallback);
        }
        executeBindingsOn(emptyState);
    }
}
