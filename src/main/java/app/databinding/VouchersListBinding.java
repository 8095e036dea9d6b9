/*
 * Abstract base binding for a gift vouchers screen with two RecyclerViews and an empty-state text.
 * It holds a GiftVouchersViewModel that subclasses set through setViewModel, and it passes 1 to
 * the superclass constructor, as ToolbarBinding9 does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class VouchersListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView rvGiftVouchers;

    public final RecyclerView rvTailoredVouchers;
    public GiftVouchersViewModel mViewModel;

    public final TextView tvEmptyGifts;

    public VouchersListBinding(Object bindingComponent, View root, RecyclerView rvGiftVouchers, RecyclerView rvTailoredVouchers, TextView tvEmptyGifts) {
        super(root, 1, bindingComponent);

        this.rvGiftVouchers = rvGiftVouchers;
        this.rvTailoredVouchers = rvTailoredVouchers;
        this.tvEmptyGifts = tvEmptyGifts;
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
