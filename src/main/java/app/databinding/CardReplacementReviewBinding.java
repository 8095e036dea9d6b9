/*
 * Binds the card-replacement review. It keeps the wallet view model as variable 10 and tracks
 * changes in a lock-guarded flag word. On each rebind it writes the formatted fee into the message
 * view, and on a full rebind it also wires the confirm button to the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

/**
 * The card replacement's review (fragment_wallet_card_replacement_review): the fee the replacement
 * costs, from the view model's fee text, and the confirm button, which hands "confirm" to the view
 * model (the replacement is requested, or its OTP first).
 */
public final class CardReplacementReviewBinding extends WalletBindingBase {

    /**
     * The -1 start never survives: the constructor's invalidateAll replaces it with bit 2, and
     * setViewModel adds bit 1 (for example, 2 | 1 = 3).
     */
    public long dirtyFlags = -1L;

    public CardReplacementReviewBinding(Object bindingComponent, View root, MaterialButton actionButton, TextView messageView) {
        super(bindingComponent, root, actionButton, messageView);
        actionButton.setTag(null);
        messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setViewModel((WalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WalletViewModel vm = viewModel;
        // The click listener is installed only on a full pass (bit 2). It reads the viewModel
        // field at click time, so a model set later is used without reinstalling the listener, and
        // a null model makes the click do nothing.
        if ((flags & 2L) != 0L) {
            actionButton.setOnClickListener(v -> {
                if (viewModel != null) viewModel.handleAction("confirm");
            });
        }
        // Recomputed on every pass, whatever bits are set; with no model the format argument is
        // null.
        String fee = vm != null ? vm.getOtpCode().getValue() : null;
        TextViewBindingAdapter.setText(messageView,
                String.format(messageView.getResources().getString(R.string.txt_card_replacement_fees_qar), fee));
    }
}
