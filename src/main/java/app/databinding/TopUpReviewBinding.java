/*
 * Holds the top-up review layout's views and a TopUpRevampViewModel slot. It has no binding logic:
 * setViewModel is left abstract and getViewModel returns mViewModel. The constructor stores each
 * of its ten views a second time under the names other screens read, so ten view objects back
 * twenty view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

public abstract class TopUpReviewBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageCard;

    public final LinearLayout layoutHeader;

    public final LinearLayout ll;

    public final LinearLayout ll1Control;

    public final RecyclerView rvTopUpReview;

    public final TextView tvAmount;

    public final TextView tvBank;

    public final TextView tvHeader;

    public final TextView tvManPower;

    public final TextView tvNewSr;

    /**
     * Returned by getViewModel; nothing in this class writes it.
     */
    public TopUpRevampViewModel mViewModel;

    /** The confirmation list under the name the confirm screen reads. */
    public final RecyclerView reviewList;

    /** The share and set-pay actions under the names the confirm screen reads (ids ll_top_up_share, ll_top_up_set_pay, ll_top_up_set_pay_share). */
    public final LinearLayout llTopUpShare;
    public final LinearLayout llTopUpSetPay;
    public final LinearLayout llTopUpSetPayShare;

    /** The confirmation's status and detail views under the names TopUpBinding3 binds (its tag order, like this constructor's, is by field name). */
    public final ImageView statusIcon;
    public final TextView paymentDetailText, titleText, statusLabel, statusTitle, statusDescription;

    public TopUpReviewBinding(Object _bindingComponent, View _root,
                              ImageView imageCard, LinearLayout layoutHeader, LinearLayout ll,
                              LinearLayout ll1Control, RecyclerView rvTopUpReview,
                              TextView tvAmount, TextView tvBank, TextView tvHeader,
                              TextView tvManPower, TextView tvNewSr) {
        super(_root, 3, _bindingComponent);
        this.imageCard = imageCard;
        this.layoutHeader = layoutHeader;
        this.ll = ll;
        this.ll1Control = ll1Control;
        this.rvTopUpReview = rvTopUpReview;
        this.tvAmount = tvAmount;
        this.tvBank = tvBank;
        this.tvHeader = tvHeader;
        this.tvManPower = tvManPower;
        this.tvNewSr = tvNewSr;
        // These aliases are the same objects as the fields above, so a change made through one
        // name shows under the other. For example, llTopUpSetPay is layoutHeader and statusLabel
        // is tvHeader.
        this.reviewList = rvTopUpReview;
        this.llTopUpShare = ll1Control;
        this.llTopUpSetPay = layoutHeader;
        this.llTopUpSetPayShare = ll;
        this.statusIcon = imageCard;
        this.paymentDetailText = tvAmount;
        this.titleText = tvBank;
        this.statusLabel = tvHeader;
        this.statusTitle = tvManPower;
        this.statusDescription = tvNewSr;
    }

    public abstract void setViewModel(TopUpRevampViewModel viewModel);

    public TopUpRevampViewModel getViewModel() {
        return mViewModel;
    }

}
