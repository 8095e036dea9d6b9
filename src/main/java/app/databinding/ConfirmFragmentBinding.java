package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsTxnStatusViewModel;

/**
 * Binding type of the merchant payment's confirmation (status) screen, OtherMerchantsConfirmFragment, written
 * from its callers: the concrete OtherMerchantsBinding hands it the status views it binds (share button and
 * label, status icon and badge, status message, reference number, merchant name, balance text, the rows'
 * list), the screen's state updater and code switch use the receipt code image (qrImage) and the switch
 * button (switchCodeButton). Six LiveData fields of the view model are observed (OtherMerchantsBinding).
 */
public abstract class ConfirmFragmentBinding extends ViewDataBinding {

    public final ImageView btnShare;
    public final ImageView statusIcon;
    public final LinearLayout llOtherMerchantsCard;
    public final RecyclerView otherMerchantsCardRecyclerView;
    public final ScrollView scrollView;
    public final TextView statusMessageText;
    public final TextView referenceNumberText;
    public final TextView statusBadge;
    public final TextView tvShareLbl;
    public final TextView merchantNameText;
    public final TextView balanceTextView;
    public final ImageView qrImage;
    public final Button switchCodeButton;

    @Nullable
    protected OtherMerchantsTxnStatusViewModel viewModel;

    protected ConfirmFragmentBinding(Object bindingComponent, View root, ImageView btnShare, ImageView statusIcon,
            LinearLayout llOtherMerchantsCard, RecyclerView otherMerchantsCardRecyclerView, ScrollView scrollView,
            TextView statusMessageText, TextView referenceNumberText, TextView statusBadge, TextView tvShareLbl,
            TextView merchantNameText, TextView balanceTextView, ImageView qrImage, Button switchCodeButton) {
        super(root, 6, bindingComponent);
        this.btnShare = btnShare;
        this.statusIcon = statusIcon;
        this.llOtherMerchantsCard = llOtherMerchantsCard;
        this.otherMerchantsCardRecyclerView = otherMerchantsCardRecyclerView;
        this.scrollView = scrollView;
        this.statusMessageText = statusMessageText;
        this.referenceNumberText = referenceNumberText;
        this.statusBadge = statusBadge;
        this.tvShareLbl = tvShareLbl;
        this.merchantNameText = merchantNameText;
        this.balanceTextView = balanceTextView;
        this.qrImage = qrImage;
        this.switchCodeButton = switchCodeButton;
    }

    public abstract void setViewModel(@Nullable OtherMerchantsTxnStatusViewModel viewModel);

    @Nullable
    public OtherMerchantsTxnStatusViewModel getViewModel() {
        return viewModel;
    }
}
