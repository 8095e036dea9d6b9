package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

/**
 * The virtual card review screen's binding type: the submit button, the header and sub-header, the
 * transaction details, the total, and the "you will pay" label with its currency. ReviewVoucherBinding
 * is the class made for it. The screen also reads the edit link and the amount, fee, total and plus
 * texts of the amount row, which the layout holds under their ids.
 */
public abstract class ReviewVoucherBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialButton btnVoucherSubmit;
    public final TextView headerTextView;
    public final TextView subHeaderTextView;
    public final TextView transactionDetailTextView;
    public final TextView voucherAmountTotal;
    public final TextView youWillPayTextView;
    public final TextView youWillPayCurrencyTextView;

    // The amount row and the edit link, under the names the screen reads.
    public final TextView tvAmountLabel;
    public final TextView tvVoucherAmountEdit;
    public final TextView tvPayAmount;
    public final TextView tvReceiveAmount;
    public final TextView tvFeeAmount;
    public final TextView tvAmountDash;

    protected VirtualCardViewModel mViewModel;

    protected ReviewVoucherBindingBase(Object bindingComponent, View root, MaterialButton btnVoucherSubmit,
            TextView headerTextView, TextView subHeaderTextView, TextView transactionDetailTextView,
            TextView voucherAmountTotal, TextView youWillPayTextView, TextView youWillPayCurrencyTextView) {
        super(root, 0, bindingComponent);
        this.btnVoucherSubmit = btnVoucherSubmit;
        this.headerTextView = headerTextView;
        this.subHeaderTextView = subHeaderTextView;
        this.transactionDetailTextView = transactionDetailTextView;
        this.voucherAmountTotal = voucherAmountTotal;
        this.youWillPayTextView = youWillPayTextView;
        this.youWillPayCurrencyTextView = youWillPayCurrencyTextView;
        this.tvAmountLabel = youWillPayTextView;
        this.tvVoucherAmountEdit = root.findViewById(R.id.tv_voucher_amount_edit);
        this.tvPayAmount = root.findViewById(R.id.tv_voucher_amount);
        this.tvReceiveAmount = root.findViewById(R.id.tv_voucher_amount_fees);
        this.tvFeeAmount = voucherAmountTotal;
        this.tvAmountDash = root.findViewById(R.id.tv_voucher_amount_plus);
    }

    public VirtualCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(VirtualCardViewModel viewModel) {
        mViewModel = viewModel;
    }
}
