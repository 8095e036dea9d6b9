package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_payment_status (the Shahry bill payment's status: icon, status badge,
 * message, payment type and time, the payment's lines, auto-pay and share cards), written from
 * PaymentStatusItemBinding, which passes these views, and from the status screen, which reads them
 * under other names. The close button and the button back to the payments screen are looked up
 * by their ids.
 */
public abstract class ShahryBillStatusBinding extends androidx.databinding.ViewDataBinding {
    public final CardView autoPay;
    public final CardView autoPayBg;
    public final ImageView statusIV;
    public final RecyclerView llListHolder;
    public final TextView statusTV;
    public final TextView tvStatusDescription;
    public final TextView tvPaymentType;
    public final TextView tvTimestamp;
    public final TextView tvmakePaymentDialogBtn;
    public final TextView tvCalendar;
    public final TextView tvShare;

    public final ImageView statusIcon;
    public final RecyclerView recyclerView;
    public final TextView statusView;
    public final TextView messageView;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView dateView;
    public final TextView tvAutoPay;
    public final CardView cvShare;
    public final View closeButton;
    public final View secondaryButton;

    public ShahryBillStatusBinding(Object bindingComponent, View root, CardView autoPay, CardView autoPayBg,
            ImageView statusIV, RecyclerView llListHolder, TextView statusTV, TextView tvStatusDescription,
            TextView tvPaymentType, TextView tvTimestamp, TextView tvmakePaymentDialogBtn, TextView tvCalendar,
            TextView tvShare) {
        super(root, 0, bindingComponent);
        this.autoPay = autoPay;
        this.autoPayBg = autoPayBg;
        this.statusIV = statusIV;
        this.llListHolder = llListHolder;
        this.statusTV = statusTV;
        this.tvStatusDescription = tvStatusDescription;
        this.tvPaymentType = tvPaymentType;
        this.tvTimestamp = tvTimestamp;
        this.tvmakePaymentDialogBtn = tvmakePaymentDialogBtn;
        this.tvCalendar = tvCalendar;
        this.tvShare = tvShare;
        this.statusIcon = statusIV;
        this.recyclerView = llListHolder;
        this.statusView = statusTV;
        this.messageView = tvStatusDescription;
        this.titleView = tvPaymentType;
        this.labelView = tvmakePaymentDialogBtn;
        this.dateView = tvTimestamp;
        this.tvAutoPay = tvCalendar;
        this.cvShare = autoPayBg;
        this.closeButton = root.findViewById(qa.ooredoo.omm.R.id.img_btn_close);
        this.secondaryButton = root.findViewById(qa.ooredoo.omm.R.id.btn_close);
    }
}
