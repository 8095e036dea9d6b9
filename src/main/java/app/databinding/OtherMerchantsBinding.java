/*
 * Binds a merchant payment status screen to an OtherMerchantsTxnStatusViewModel: several text
 * fields, a status icon and badge, a set of share controls and a balance line. Each of six
 * LiveData sources is observed through its own slot, 0 to 5, registered in executeBindings, and
 * onFieldChange maps a change in a slot to one dirty bit. setViewModel sets bit 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the mask under the lock, recomputes
 * each value whose mask has a set bit, and then writes only the views whose mask matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import merchant.MerchantPaymentState;

import com.bumptech.glide.UiBindingHelper;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsTxnStatusViewModel;

public final class OtherMerchantsBinding extends ConfirmFragmentBinding  {

    public static final SparseIntArray viewIdIndexes;
    
    /**
     * Pending work, guarded by synchronized(this): 1 title, 2 logo/status, 4 merchant name, 8
     * subtitle, 0x10 icon flag, 0x20 balance text, 0x40 view model replaced, 0x80 full rebind.
     */
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.ll_other_merchants_card, 10);
        viewIdIndexes.put(R.id.cv_transfer_information, 11);
        viewIdIndexes.put(R.id.tv_beneficiary_initial_letters, 12);
        viewIdIndexes.put(R.id.transfer_status_divider_card_one, 13);
        viewIdIndexes.put(R.id.other_merchants_card_recyclerView, 14);
        viewIdIndexes.put(R.id.iv_btn_share, 15);
        viewIdIndexes.put(R.id.tv_share_lbl, 16);
    }

    /**
     * Takes views the caller has already found and forwards them unchanged. It neither maps views
     * nor calls invalidateAll, so dirtyFlags stays 0 until a view model is set or invalidateAll is
     * called.
     */
    public OtherMerchantsBinding(@Nullable Object bindingComponent, @NonNull View root
            , ImageView btnShare
            , ImageView statusIcon
            , LinearLayout llOtherMerchantsCard
            , RecyclerView otherMerchantsCardRecyclerView
            , ScrollView scrollView
            , TextView statusMessageText
            , TextView referenceNumberText
            , TextView statusBadge
            , TextView tvShareLbl
            , TextView merchantNameText
            , TextView balanceTextView
            , ImageView qrImage
            , android.widget.Button switchCodeButton
    ) {

        super(bindingComponent, root, btnShare
                , statusIcon
                , llOtherMerchantsCard
                , otherMerchantsCardRecyclerView
                , scrollView
                , statusMessageText
                , referenceNumberText
                , statusBadge
                , tvShareLbl
                , merchantNameText
                , balanceTextView, qrImage, switchCodeButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so all six values are re-read and
            // every bound view is rewritten.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable( int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((OtherMerchantsTxnStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OtherMerchantsTxnStatusViewModel variable) {
        // The field is assigned before the flag is set, so the scheduled pass sees the new model.
        // Bit 0x40 is in every mask, so all six observer slots are re-pointed at the new model's
        // sources.
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // localFieldId equals the slot number used with updateLiveDataRegistration. Each case sets
        // exactly one bit, and only a fieldId of 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
            case 1 :
                return onChangeViewModelLogo(fieldId);
            case 2 :
                return onChangeViewModelMerchantName(fieldId);
            case 3 :
                return onChangeViewModelSubtitle(fieldId);
            case 4 :
                return onChangeViewModelIconVisible(fieldId);
            case 5 :
                // balance text changed
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelMerchantName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives the share button, the card and the share label through mask 0xd0.
     */
    public final boolean onChangeViewModelIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 marks bit 2, which drives the status icon and the badge through mask 0xc2.
     */
    public final boolean onChangeViewModelLogo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means bits set during this pass wait for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OtherMerchantsTxnStatusViewModel viewModel = this.viewModel;
        String title;
        String subtitle;
        String balanceText;
        int balanceVisibility;
        String paymentStatus;
        int shareVisibility;
        String merchantName;

        // 0xff covers every input bit. If none is set, all locals get defaults and no view is
        // written.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 = 0x80 | 0x40 | 0x01, meaning a full rebind, a new view model or a title
            // change. The same pattern holds for 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0. Example: if only
            // slot 3 changed, the flags are 8, only 8 & 0xc8 is non-zero, and so only the subtitle
            // is re-read and only statusMessageText is set.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = (androidx.lifecycle.LiveData) viewModel.title.getValue();
                } else {
                    viewModelTitle = null;
                }
                // Re-points slot 0 at this LiveData and releases the one it watched before; null
                // stops observation.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData viewModelLogo;
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = (androidx.lifecycle.LiveData) viewModel.logo.getValue();
                } else {
                    viewModelLogo = null;
                }
                updateLiveDataRegistration(1, viewModelLogo);
                MerchantPaymentState transactionStatus;
                if (viewModelLogo != null) {
                    transactionStatus = (MerchantPaymentState) viewModelLogo.getValue();
                } else {
                    transactionStatus = null;
                }
                // The logo source holds a MerchantPaymentState. Its payment status string, or null
                // when the state is missing, feeds both the icon and the badge.
                if (transactionStatus != null) {
                    paymentStatus = transactionStatus.getPaymentStatus();
                } else {
                    paymentStatus = null;
                }
            } else {
                paymentStatus = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData viewModelMerchantName;
                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = (androidx.lifecycle.LiveData) viewModel.merchantName.getValue();
                } else {
                    viewModelMerchantName = null;
                }
                updateLiveDataRegistration(2, viewModelMerchantName);
                if (viewModelMerchantName != null) {
                    merchantName = (String) viewModelMerchantName.getValue();
                } else {
                    merchantName = null;
                }
            } else {
                merchantName = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = (androidx.lifecycle.LiveData) viewModel.subtitle.getValue();
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = (String) viewModelSubtitle.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            long iconDirty = dirtyFlags & 0xd0L;
            // This source is the iconVisible field itself, not a value read out of a field as the
            // other sources are.
            if (iconDirty != 0) {
                androidx.lifecycle.LiveData viewModelIconVisible;
                if (viewModel != null) {
                    // read viewModel.iconVisible
                    viewModelIconVisible = viewModel.iconVisible;
                } else {
                    viewModelIconVisible = null;
                }
                updateLiveDataRegistration(4, viewModelIconVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or value leaves
                // the share controls visible.
                boolean iconVisible = ViewDataBinding.safeUnbox(viewModelIconVisible != null
                        ? (Boolean) viewModelIconVisible.getValue() : null);
                if (iconDirty != 0) {
                    if (iconVisible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // A true value hides the share button, the card layout and the share label
                // together; false shows all three.
                shareVisibility = iconVisible ? View.GONE : View.VISIBLE;
            } else {
                // This value is never applied, because the write below uses the same 0xd0 mask.
                shareVisibility = 0;
            }
            long balanceDirty = dirtyFlags & 0xe0L;
            if (balanceDirty != 0) {
                androidx.lifecycle.LiveData viewModelBalanceText;
                if (viewModel != null) {
                    // read viewModel.balanceText
                    viewModelBalanceText = viewModel.getBalanceText();
                } else {
                    viewModelBalanceText = null;
                }
                updateLiveDataRegistration(5, viewModelBalanceText);
                if (viewModelBalanceText != null) {
                    balanceText = (String) viewModelBalanceText.getValue();
                } else {
                    balanceText = null;
                }
                boolean balanceEmpty;
                // A null balance counts as not empty, so the view stays visible and gets null
                // text; only an empty string hides it. Example: "" gives GONE, while "12" gives
                // VISIBLE with that text.
                if (balanceText != null) {
                    balanceEmpty = balanceText.isEmpty();
                } else {
                    balanceEmpty = false;
                }
                if (balanceDirty != 0) {
                    if (balanceEmpty) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                balanceVisibility = balanceEmpty ? View.GONE : View.VISIBLE;
            } else {
                balanceVisibility = 0;
                balanceText = null;
            }
        } else {
            balanceVisibility = 0;
            title = null;
            shareVisibility = 0;
            paymentStatus = null;
            merchantName = null;
            balanceText = null;
            subtitle = null;
        }
        // Each write is guarded by the same mask that computed its value, so views of unchanged
        // sources keep their current state.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.btnShare.setVisibility(shareVisibility);
            this.llOtherMerchantsCard.setVisibility(shareVisibility);
            this.tvShareLbl.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both helpers get the same status string, which is null when no payment state is
            // available.
            UiBindingHelper.setStatusIcon(this.statusIcon, paymentStatus);
            UiBindingHelper.setStatusBadge(this.statusBadge, paymentStatus);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.statusMessageText, subtitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.referenceNumberText, title);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.merchantNameText, merchantName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The text and the visibility both come from the same read of the balance source in
            // this pass.
            TextViewBindingAdapter.setText(this.balanceTextView, balanceText);
            this.balanceTextView.setVisibility(balanceVisibility);
        }
    }
}
