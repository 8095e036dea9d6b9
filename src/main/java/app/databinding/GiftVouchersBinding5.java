/*
 * Holds the gift voucher layout's action button, voucher list and two texts, plus the view model
 * set through setViewModel. The review screen reads the same button and edit text under its own
 * names, which are aliases filled in by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class GiftVouchersBinding5 extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton actionButton;

    public final RecyclerView vouchersList;
    public final TextView emptyText;
    public final TextView titleText;
    /** The review screen's names for its make-transfer button (actionButton) and edit link (emptyText). */
    public final AppCompatButton btnGiftVoucherMakeTransfer;
    public final TextView tvGiftVoucherEdit;

    public GiftVouchersViewModel viewModel;

    public GiftVouchersBinding5(Object component, View view, AppCompatButton actionButton, RecyclerView vouchersList, TextView emptyText, TextView titleText) {
        super(view, 1, component);
        this.actionButton = actionButton;
        this.vouchersList = vouchersList;
        this.emptyText = emptyText;
        this.titleText = titleText;
        // The aliases are the very same view objects, so a change made through either name shows
        // on the one view.
        this.btnGiftVoucherMakeTransfer = actionButton;
        this.tvGiftVoucherEdit = emptyText;
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
