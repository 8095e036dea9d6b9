package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionViewModel;

/**
 * Binding of fragment_starzplay_voucher_status (the voucher purchase's status: icon, title,
 * description, voucher code, message and label, the purchase's lines, and the share button), written
 * from VoucherSubscriptionBinding, which passes these views and binds them to the voucher view model,
 * and from the status screen, which reads the code and share button under other names.
 */
public abstract class StarzPlayVoucherStatusBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView statusIcon;
    public final LinearLayout statusLayout;
    public final TextView statusTitle;
    public final TextView statusDescription;
    public final TextView voucherCodeText;
    public final TextView messageText;
    public final TextView statusLabel;
    public final RecyclerView rvConfirmation;
    public final TextView tvVoucherCode;
    public final LinearLayout llVoucherShare;
    public Group transferStatusGroup;

    protected VoucherSubscriptionViewModel viewModel;

    public StarzPlayVoucherStatusBinding(View root, ImageView statusIcon, LinearLayout statusLayout,
            TextView statusTitle, TextView statusDescription, TextView voucherCodeText, TextView messageText,
            TextView statusLabel, RecyclerView rvConfirmation, Object bindingComponent) {
        super(root, 4, bindingComponent);
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.statusTitle = statusTitle;
        this.statusDescription = statusDescription;
        this.voucherCodeText = voucherCodeText;
        this.messageText = messageText;
        this.statusLabel = statusLabel;
        this.rvConfirmation = rvConfirmation;
        this.tvVoucherCode = voucherCodeText;
        this.llVoucherShare = statusLayout;
    }

    public abstract void setViewModel(VoucherSubscriptionViewModel viewModel);

    public VoucherSubscriptionViewModel getViewModel() {
        return viewModel;
    }
}
