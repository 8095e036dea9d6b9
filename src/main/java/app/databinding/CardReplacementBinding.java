/*
 * Binds the card replacement screen to WalletViewModel. It shows a fee line built from a string
 * resource and the view model's fee, three bulleted process descriptions, and a debounced button
 * that asks the view model to proceed. mDirtyFlags drives all the work: bit 1 is the fee LiveData
 * at registration index 0, bit 2 is a replaced view model and bit 4 is a full rebind. The setters
 * and the change callback only set bits and request a rebind. executeBindings later reads and
 * clears the bits under the same lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;

public final class CardReplacementBinding extends WalletBinding3 implements ItemClickCallback {

    /**
     * Maps layout ids to binding slots 6 to 8 so mapBindings can find those views; the constructor
     * does not keep them as fields.
     */
    public static final SparseIntArray cardReplacementIdMap = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback clickCallback;

    static {
        cardReplacementIdMap.put(R.id.tv_card_replacement_title, 6);
        cardReplacementIdMap.put(R.id.tv_card_replacement_subtitle, 7);
        cardReplacementIdMap.put(R.id.btn_progress, 8);
    }

    public CardReplacementBinding(View view) {
        // Nine slots: 0 to 5 are the tagged views cast in the next constructor, and 6 to 8 come
        // from the id map.
        this(view, ViewDataBinding.mapBindings(view, 9, null, cardReplacementIdMap));
    }

    private CardReplacementBinding(View view, Object[] bindings) {
        super(null, view, (FloatingActionButton) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Tags are cleared so the binding markers that mapBindings relied on are not left on the
        // views.
        this.fab.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAEDBalance.setTag(null);
        this.tvBalance.setTag(null);
        this.tvClosingBalance.setTag(null);
        this.tvWalletBalance.setTag(null);
        setRootTag(view);
        // The callback holds this binding, whose onItemClick sends the proceed action; this
        // instance is installed on fab during a full rebind.
        this.clickCallback = new ClickCallback(this, 1, 1);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object observable, int field, int fieldId) {
        boolean changed = false;
        // Only registration index 0, the fee LiveData, is observed, and only fieldId 0, a change
        // of the whole value, marks the binding dirty.
        if (field != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any other variable id returns false, so the caller knows this binding holds no such
        // variable.
        if (10 == variableId) {
            setViewModel((WalletViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 already makes executeBindings redo every part.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(WalletViewModel walletViewModel) {
        this.mViewModel = walletViewModel;
        synchronized (this) {
            // Bit 2 makes the fee be read again from the new view model, which also moves the
            // LiveData registration to it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so changes arriving during the
            // update set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WalletViewModel walletViewModel = this.mViewModel;
        // 7 covers all three bits, so the fee is rebuilt on a fee change, a new view model or a
        // full rebind. For example, after setViewModel the flags are 2: the fee is rebuilt, but
        // the bullet texts guarded by bit 4 are not.
        long feeFlags = 7L & dirtyFlags;
        String format = null;
        if (feeFlags != 0) {
            // The registered LiveData is the one currently held by cardReplacementFee; with no
            // view model, null is registered, which drops any earlier observer.
            androidx.lifecycle.LiveData cardReplacementFeeLiveData = walletViewModel != null ? (androidx.lifecycle.LiveData) walletViewModel.cardReplacementFee.getValue() : null;
            updateLiveDataRegistration(0, cardReplacementFeeLiveData);
            if (cardReplacementFeeLiveData != null) {
                format = (String) cardReplacementFeeLiveData.getValue();
            }
            // The fee text is put into the resource template; it is null when there is no view
            // model or no value.
            format = String.format(this.tvWalletBalance.getResources().getString(R.string.txt_card_replacement_fees_qar), format);
        }
        // The click listener and the three bullet lines depend on no observable, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.fab, this.clickCallback);
            TextViewBindingAdapter.setText(this.tvAEDBalance, "\u2022 " + this.tvAEDBalance.getResources().getString(R.string.txt_card_replacement_process_desc1));
            TextViewBindingAdapter.setText(this.tvBalance, "\u2022 " + this.tvBalance.getResources().getString(R.string.txt_card_replacement_process_desc2));
            TextViewBindingAdapter.setText(this.tvClosingBalance, "\u2022 " + this.tvClosingBalance.getResources().getString(R.string.txt_card_replacement_process_desc3));
        }
        if (feeFlags != 0) {
            TextViewBindingAdapter.setText(this.tvWalletBalance, format);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The view and position are not used, and with no view model the tap does nothing.
        WalletViewModel walletViewModel = this.mViewModel;
        if (walletViewModel != null) {
            walletViewModel.handleAction("proceed");
        }
    }
}
