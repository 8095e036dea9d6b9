package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel;

/**
 * The binding of the sub-wallet request result (fragment_valtetec_submit), written from the screen
 * (ValteTecSubmitFragment) and from its one implementation, ValtetecDetailsBinding, which passes the
 * views in this order and binds the logo, amount, date and status to the view model. The getters give
 * the names the screen uses for the card block and the details button.
 */
public abstract class ValteTecSubmitBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ivWalletLogo;
    public final ImageView ivBtnShare;
    public final LinearLayout llViewDetails;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView detailsRecycler;
    public final TextView btnViewDetails;
    public final TextView tvAmountLbl;
    public final TextView tvSubValteTecAmount;
    public final TextView tvTopUpLbl;
    public final TextView tvTxnDate;
    public final TextView tvTxtStatus;
    /** The sheet's cancel (close) button, which the screen reads and the first-commit id table lacks. */
    public final View cancelButton;

    public ValteTecSubmitBinding(Object _bindingComponent, View _root,
            ImageView ivWalletLogo,
            ImageView ivBtnShare,
            LinearLayout llViewDetails,
            NestedScrollView nestedScrollView,
            RecyclerView detailsRecycler,
            TextView btnViewDetails,
            TextView tvAmountLbl,
            TextView tvSubValteTecAmount,
            TextView tvTopUpLbl,
            TextView tvTxnDate,
            TextView tvTxtStatus) {
        super(_root, 7, _bindingComponent);
        this.ivWalletLogo = ivWalletLogo;
        this.ivBtnShare = ivBtnShare;
        this.llViewDetails = llViewDetails;
        this.nestedScrollView = nestedScrollView;
        this.detailsRecycler = detailsRecycler;
        this.btnViewDetails = btnViewDetails;
        this.tvAmountLbl = tvAmountLbl;
        this.tvSubValteTecAmount = tvSubValteTecAmount;
        this.tvTopUpLbl = tvTopUpLbl;
        this.tvTxnDate = tvTxnDate;
        this.tvTxtStatus = tvTxtStatus;
        this.cancelButton = _root.findViewById(qa.ooredoo.omm.R.id.cancel_button);
    }

    public ValteTecViewModel mViewModel;

    public abstract void setViewModel(ValteTecViewModel viewModel);

    public ValteTecViewModel getViewModel() { return mViewModel; }
    public LinearLayout getCardContainer() { return llViewDetails; }
    public TextView getSubmitButton() { return btnViewDetails; }
}
