/*
 * Abstract binding type for the gift-voucher confirmation layout. It holds that layout's views and
 * a GiftVouchersViewModel, and the subclass supplies setViewModel and the binding pass. The
 * constructor only stores the views it is handed and looks none up itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

/**
 * The gift-voucher confirmation screen's binding type: the transfer-status card (status icon,
 * amount, subtitle, status, details and description texts) and the voucher card list.
 * GiftVoucherBinding is the class made for it.
 */
public abstract class GiftVoucherBase extends androidx.databinding.ViewDataBinding {
    public final ImageView ivTransferStatus;
    public final LinearLayout llGiftVoucherCard;
    public final TextView tvTransferAmount;
    public final TextView tvTransferSubTitle;
    public final TextView tvTransferStatus;
    public final TextView tvTransferDetails;
    public final TextView tvStatusDescription;
    public final RecyclerView recyclerView;

    /**
     * Public and null until a subclass's setViewModel writes it.
     */
    public GiftVouchersViewModel viewModel;

    protected GiftVoucherBase(View root, ImageView ivTransferStatus, LinearLayout llGiftVoucherCard,
            TextView tvTransferAmount, TextView tvTransferSubTitle, TextView tvTransferStatus,
            TextView tvTransferDetails, TextView tvStatusDescription, RecyclerView recyclerView,
            Object bindingComponent) {
        // Three observable slots are reserved with the base class; which values fill them is left
        // to the subclass.
        super(root, 3, bindingComponent);
        this.ivTransferStatus = ivTransferStatus;
        this.llGiftVoucherCard = llGiftVoucherCard;
        this.tvTransferAmount = tvTransferAmount;
        this.tvTransferSubTitle = tvTransferSubTitle;
        this.tvTransferStatus = tvTransferStatus;
        this.tvTransferDetails = tvTransferDetails;
        this.tvStatusDescription = tvStatusDescription;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
