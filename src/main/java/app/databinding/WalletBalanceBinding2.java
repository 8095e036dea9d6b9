/*
 * Binds the wallet balance card to a WalletViewModel. The view model's options LiveData supplies a
 * BalanceCardData whose amount, limit and hidden flag drive the balance text, progress bar, toggle
 * icon and text visibility. Bit 0x1 marks a new LiveData value, 0x2 a new view model and 0x4 a
 * full invalidation. executeBindings rewrites all card views when any of these bits is set, but
 * refreshes the wallet logo only on 0x4. Higher bits in the local copy of the flags record which
 * branch was taken, and 0x1000/0x4000 decide whether the amount is split.
 */
package app.databinding;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ekyc.model.BalanceCardData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public final class WalletBalanceBinding2 extends WalletProgressBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_wallet_balance_lbl, 8);
        VIEW_ID_MAP.put(R.id.tv_wallet_currency, 9);
        VIEW_ID_MAP.put(R.id.ll_wallet_balance, 10);
        VIEW_ID_MAP.put(R.id.iv_wallet_visa, 11);
        VIEW_ID_MAP.put(R.id.tv_card_number, 12);
    }

    public WalletBalanceBinding2(final Object o, final View view, final ImageView imageView, final ImageView imageView2, final LinearProgressIndicator linearProgressIndicator, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4) {
        super(o, view, imageView, imageView2, linearProgressIndicator, textView, textView2, textView3, textView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x7 mask, so a full pass rewrites the card views, and it is
            // the only trigger for the logo.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final LiveData liveData = (LiveData)o;
                // Only registration id 0, the options LiveData, is observed; n2 == 0 means its
                // value changed and sets bit 0x1.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;

                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Id 11 is the wallet view model; any other id returns false as not used by this layout.
        if (11 != n) {
            b = false;
        }
        else {
            this.setWalletViewModel((WalletViewModel)o);
        }
        return b;
    }

    @Override
    public final void setWalletViewModel(final WalletViewModel mWalletViewModel) {
        super.mWalletViewModel = mWalletViewModel;
        synchronized (this) {
            // Bit 0x2 falls in the 0x7 mask, so the next pass re-registers the options LiveData of
            // the new view model.
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WalletViewModel mWalletViewModel = super.mWalletViewModel;
        final long n = dirtyFlags & 0x7L;
        int qarBalance;
        String value;
        boolean hasAmount;
        String format;
        int visible;
        Drawable drawable;
        int progressVisible;
        if (n != 0L) {
            LiveData balanceLive;
            if (mWalletViewModel != null) {
                balanceLive = mWalletViewModel.getOptionsLiveData();
            }
            else {
                balanceLive = null;
            }
            // Registering under id 0 routes later value changes to onFieldChange; a null LiveData
            // drops the earlier registration.
            this.updateLiveDataRegistration(0, balanceLive);
            BalanceCardData cardData;
            if (balanceLive != null) {
                cardData = (BalanceCardData) balanceLive.getValue();
            }
            else {
                cardData = null;
            }
            boolean isAmountHidden;
            boolean isProgressHidden;
            // With no card data the amount is null, the limit is 0 and nothing is hidden, so the
            // views stay visible with a zero limit.
            if (cardData != null) {
                value = cardData.getAmount();
                qarBalance = cardData.getLimit();
                isAmountHidden = cardData.isHidden();
                isProgressHidden = isAmountHidden;
            }
            else {
                isAmountHidden = false;
                isProgressHidden = false;
                qarBalance = 0;
                value = null;
            }
            if (n != 0L) {
                dirtyFlags |= isAmountHidden ? 80L : 40L;
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                dirtyFlags |= isProgressHidden ? 256L : 128L;
            }
            hasAmount = CommonUtils.hasValue(value);
            // The title is the txt_qar resource formatted with the limit, and the same limit
            // becomes the progress bar maximum; a limit of 5000 gives a max of 5000.
            format = super.mTitleView.getResources().getString(R.string.txt_qar, Integer.valueOf(qarBalance));
            // Hidden uses INVISIBLE (4) rather than GONE, so the text views keep their space while
            // masked.
            if (isAmountHidden) {
                visible = 4;
            }
            else {
                visible = 0;
            }
            Context context;
            int iconRes;
            // The background gets ic_show while the amount is hidden and ic_hide while it is
            // shown.
            if (isAmountHidden) {
                context = super.mBackgroundView.getContext();
                iconRes = R.drawable.ic_show;
            }
            else {
                context = super.mBackgroundView.getContext();
                iconRes = R.drawable.ic_hide;
            }
            drawable = UiBindingHelper.getDrawableCompat(context, iconRes);
            progressVisible = isProgressHidden ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x7L) != 0x0L) {
                // Sets 0x5000 when the amount has a value and 0x2800 otherwise, so the 0x1000 and
                // 0x4000 checks below split only an amount that hasValue accepted.
                dirtyFlags |= hasAmount ? 20480L : 10240L;
            }
        }
        else {
            hasAmount = false;
            progressVisible = 0;
            qarBalance = 0;
            visible = 0;
            format = null;
            drawable = null;
            value = null;
        }
        final long n7 = dirtyFlags & 0x4L;
        Drawable drawable3;
        // Bit 0x4 is set only by invalidateAll(), so the logo direction follows FormatUtils.isRtl as it was at
        // the last full rebind, not later changes.
        if (n7 != 0L) {
            final boolean isRtl = CommonUtils.INSTANCE.isRtl();
            if (n7 != 0L) {
                long n8;
                if (isRtl) {
                    n8 = 1024L;
                }
                else {
                    n8 = 512L;
                }
                dirtyFlags |= n8;
            }
            if (isRtl) {
                drawable3 = UiBindingHelper.getDrawableCompat(super.mIconView.getContext(), R.drawable.ic_wallet_logo_rtl);
            }
            else {
                drawable3 = UiBindingHelper.getDrawableCompat(super.mIconView.getContext(), R.drawable.ic_wallet_logo);
            }
        }
        else {
            drawable3 = null;
        }
        String balanceIntegerPart = null;
        // Part 0 of the amount goes to the balance view, and part 1, prefixed with ".", goes to
        // the footer.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            balanceIntegerPart = CommonUtils.splitAmountPartOrEmpty(0, value);
        }
        String s2 = null;
        if ((dirtyFlags & 0x4000L) != 0x0L) {
            s2 = Intrinsics.stringPlus(".", CommonUtils.splitAmountPartOrEmpty(1, value));
        }
        final long bindFlags = dirtyFlags & 0x7L;
        if (bindFlags != 0x0L) {
            // Without a usable amount the parts were never computed and are still null, so the
            // views show "0" and ".00" instead.
            if (!hasAmount) {
                balanceIntegerPart = "0";
            }
            if (!hasAmount) {
                s2 = ".00";
            }
        }
        else {
            s2 = null;
            balanceIntegerPart = null;
        }
        if (bindFlags != 0x0L) {
            super.mBackgroundView.setImageDrawable(drawable);
            super.mProgressIndicator.setMax(qarBalance);
            super.mProgressIndicator.setVisibility(progressVisible);
            TextViewBindingAdapter.setText(super.mTitleView, format);
            super.mTitleView.setVisibility(visible);
            super.mSubtitleView.setVisibility(visible);
            TextViewBindingAdapter.setText(super.mBalanceView, balanceIntegerPart);
            super.mBalanceView.setVisibility(visible);
            TextViewBindingAdapter.setText(super.mFooterView, s2);
            super.mFooterView.setVisibility(visible);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            super.mIconView.setImageDrawable(drawable3);
        }
    }
}
