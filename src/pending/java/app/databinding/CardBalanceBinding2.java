/*
 * Binds a wallet card's balance display from a BalanceCardData. The title comes from the card
 * name, and the balance is split into part 0 and part 1, with part 1 shown after a "." prefix. An
 * icon drawable is chosen by the hidden flag. setVariable stores the data under id 4 and marks bit
 * 1, and invalidateAll sets the flags to 2. executeBindings rebinds the icon, title and both
 * amount texts on either bit.
 */
package app.databinding;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.BalanceCardData;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class CardBalanceBinding2 extends WalletCardBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the data was set through setVariable and bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_qar_lbl, 5);
        sViewsWithIds.put(R.id.ll_vc_balance, 6);
        sViewsWithIds.put(R.id.iv_provider_logo, 7);
        sViewsWithIds.put(R.id.tv_card_number, 8);
    }

    public CardBalanceBinding2(Object bindingComponent, View root, ImageView iconWallet,
            TextView textViewBalance, TextView textViewBalanceAmount, TextView walletLabel,
            CardView walletRootCard) {
        super(bindingComponent, root, iconWallet, textViewBalance, textViewBalanceAmount, walletLabel, walletRootCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted, and a value of any type other than BalanceCardData makes the cast
        // throw.
        if (4 == variableId) {
            this.mViewModel = (BalanceCardData) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BalanceCardData mViewModel = this.mViewModel;
        String titleText = null;
        String amountText = "";
        boolean balanceHidden = false;
        String amountText_1 = null;
        long dirtyFlags1 = dirtyFlags & 3L;
        String balance = null;
        String cardName = null;

        Drawable iconDrawable = null;

        if (dirtyFlags1 != 0L) {
            // With no data, the balance and name stay null and balanceHidden stays false, so both
            // amount texts are visible and the ic_hide drawable is used.
            if (mViewModel != null) {
                balance = mViewModel.balance;
                cardName = mViewModel.cardName;
                balanceHidden = mViewModel.balanceHidden;
            }

            if ((dirtyFlags1 != 0L)) {
                if (balanceHidden) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }

            amountText = CommonUtils.splitAmountPart(1, balance);
            amountText_1 = CommonUtils.splitAmountPart(0, balance);

            titleText = String.format(this.walletLabel.getResources().getString(R.string.card_name_balance_lbl), cardName);

            // Uses ic_show while the balance is hidden and ic_hide while it is shown.
            iconDrawable = UiBindingHelper.getDrawableCompat(this.iconWallet.getContext(), balanceHidden ? R.drawable.ic_show : R.drawable.ic_hide);
            // Worked example: if part 1 of the balance is "50", the second amount text becomes
            // ".50".
            amountText = Intrinsics.stringPlus(".", amountText);

        }


        if ((dirtyFlags & 3) != 0) {
            iconWallet.setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText(this.walletLabel, titleText);
            TextViewBindingAdapter.setText(this.textViewBalance, amountText_1);
            // INVISIBLE rather than GONE keeps the space of both amount texts, so the layout does
            // not shift when the balance is hidden or shown.
            this.textViewBalance.setVisibility(balanceHidden ? View.INVISIBLE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.textViewBalanceAmount, amountText);
            this.textViewBalanceAmount.setVisibility(balanceHidden ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
