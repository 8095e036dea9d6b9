package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

/**
 * The binding of the cash-out voucher screen (fragment_voucher_status), written from the screen that
 * binds it (VoucherStatusFragment): the share and download actions, resend and cancel, the kiosk and
 * secondary buttons (VoucherStatusClickListener), and the view model it is handed.
 */
public class FragmentVoucherStatusBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView shareButton;
    public final ImageView downloadButton;
    public final TextView tvResendVoucher;
    public final TextView tvCancelVoucher;
    public final Button btnVisitKiosk;
    public final Button btnSecondary;

    public FragmentVoucherStatusBinding(Object _bindingComponent, View _root,
            ImageView shareButton,
            ImageView downloadButton,
            TextView tvResendVoucher,
            TextView tvCancelVoucher,
            Button btnVisitKiosk,
            Button btnSecondary) {
        super(_root, 0, _bindingComponent);
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.tvResendVoucher = tvResendVoucher;
        this.tvCancelVoucher = tvCancelVoucher;
        this.btnVisitKiosk = btnVisitKiosk;
        this.btnSecondary = btnSecondary;
    }

    public CashOutViewModel mViewModel;

    public void setViewModel(CashOutViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public CashOutViewModel getViewModel() { return mViewModel; }

    // No view takes a binding expression, so a binding pass has nothing to write.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 10) {
            setViewModel((CashOutViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
