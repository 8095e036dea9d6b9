package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_payment_status_auto_pay (the status screen of a Karwa, DPS or international
 * payment: status icon and title, message, the paid/failed badge, the service and date, the payment's
 * lines, share and auto-pay buttons), written from TransferStatusBinding4, which passes these views,
 * and from the status screens, which also read them under other names.
 */
public abstract class BaseTransferStatusBinding extends androidx.databinding.ViewDataBinding {
    public final Group groupSetAutoPayShare;
    public final ImageView statusIcon;
    public final RecyclerView paymentDetailsList;
    public final LinearLayout transactionStatusCard;
    public final LinearLayout shareButton;
    public final LinearLayout setAutoPayButton;
    public final TextView statusTitle;
    public final TextView statusDescription;
    public final TextView paymentTitle;
    public final TextView dateTime;
    public final TextView transactionNumber;

    public final ImageView ivStatus;
    public final RecyclerView detailsList;
    public final RecyclerView rvDetails;
    public final LinearLayout llayShare;
    public final TextView tvStatusTitle;
    public final TextView messageText;
    public final TextView tvStatusMessage;
    public final TextView statusBadge;
    public final TextView tvStatus;
    public final TextView titleText;
    public final TextView tvServiceName;
    public final TextView dateText;
    public final TextView tvDate;
    // The international payment status screen's names: the date, the lines, the operator title, the
    // status icon, the message, the status title and the paid/failed badge.
    public final TextView textViewTransactionDate;
    public final RecyclerView recyclerViewRecentTransactions;
    public final TextView textInternationalOperatorName;
    public final ImageView imageViewStatus;
    public final TextView textViewBodyText;
    public final TextView textViewFailureText;
    public final TextView textViewStatus;

    public BaseTransferStatusBinding(Object bindingComponent, View root, Group groupSetAutoPayShare,
            ImageView statusIcon, RecyclerView paymentDetailsList, LinearLayout transactionStatusCard,
            LinearLayout shareButton, LinearLayout setAutoPayButton, TextView statusTitle,
            TextView statusDescription, TextView paymentTitle, TextView dateTime, TextView transactionNumber) {
        super(root, 0, bindingComponent);
        this.groupSetAutoPayShare = groupSetAutoPayShare;
        this.statusIcon = statusIcon;
        this.paymentDetailsList = paymentDetailsList;
        this.transactionStatusCard = transactionStatusCard;
        this.shareButton = shareButton;
        this.setAutoPayButton = setAutoPayButton;
        this.statusTitle = statusTitle;
        this.statusDescription = statusDescription;
        this.paymentTitle = paymentTitle;
        this.dateTime = dateTime;
        this.transactionNumber = transactionNumber;
        this.ivStatus = statusIcon;
        this.detailsList = paymentDetailsList;
        this.rvDetails = paymentDetailsList;
        this.llayShare = shareButton;
        this.tvStatusTitle = statusTitle;
        this.messageText = statusDescription;
        this.tvStatusMessage = statusDescription;
        this.statusBadge = transactionNumber;
        this.tvStatus = transactionNumber;
        this.titleText = paymentTitle;
        this.tvServiceName = paymentTitle;
        this.dateText = dateTime;
        this.tvDate = dateTime;
        this.textViewTransactionDate = dateTime;
        this.recyclerViewRecentTransactions = paymentDetailsList;
        this.textInternationalOperatorName = paymentTitle;
        this.imageViewStatus = statusIcon;
        this.textViewBodyText = statusDescription;
        this.textViewFailureText = statusTitle;
        this.textViewStatus = transactionNumber;
    }
}
