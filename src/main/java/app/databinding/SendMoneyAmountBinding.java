package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Holds the transfer amount screen views and a SendMoneyInternationalPreAuthViewModel. A concrete
 * subclass provides setViewModel.
 */
abstract public class SendMoneyAmountBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton buttonSend;
    public final ImageButton buttonSwap;
    public final CoordinatorLayout layoutRoot;
    public final EnterAmountEditText inputSendAmount;
    public final EnterAmountEditText inputReceiveAmount;
    public final ConstraintLayout layoutRates;
    public final TextInputEditText inputReference;
    public final ImageView imageSendFlag;
    public final ImageView imageReceiveFlag;
    public final LinearLayout layoutFees;
    /**
     * A FlagImageView from the flagkit library, separate from the plain ImageView
     * imageReceiveFlag.
     */
    public final FlagImageView flagReceive;
    public final TextView textSendCurrency;
    public final TextView textReceiveCurrency;
    public final TextView textRate;
    public final TextView textFee;
    public final TextView textTotal;
    /**
     * textLabelA to textLabelD keep their letter names, so only their position in the constructor
     * ties each one to a view.
     */
    public final TextView textLabelA;
    public final TextView textLabelB;
    public final TextView textLabelC;
    public final TextView textLabelD;
    // The same views under the names of their layout ids (edt_send_amount, btn_apply, ...), as the
    // screen and its handlers take them.
    public final EnterAmountEditText edtSendAmount;
    public final EnterAmountEditText edtReceiveAmount;
    public final MaterialButton btnApply;
    public final ImageButton btnSubmitAmount;
    public final TextInputEditText etPromoCode;
    public final ImageView ivLimitTooltip;
    public final ImageView ivOfferPromoRemove;
    /** The rate line ("1 QAR = ...") under the name the rate handler and amount screen use. */
    public final TextView textExchangeRate;
    // The bound views under the names the amount binding (SendMoneyAmountBinding2) sets them by:
    // the offer-applied layout, the root, the promo code field, the send limit under the amount,
    // the promo message under the field, and the applied offer's title and description.
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText promoCodeInput;
    public final TextView sendLimitText;
    public final TextView promoMessageText;
    public final TextView promoTitleText;
    public final TextView promoDescriptionText;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public SendMoneyInternationalPreAuthViewModel mViewModel;
    /**
     * Twenty positional arguments, among them two EnterAmountEditText, two ImageView and nine
     * TextView. Swapping same-typed ones, such as the send and receive amounts, compiles without
     * error.
     */
    public SendMoneyAmountBinding(Object _bindingComponent, View _root, MaterialButton buttonSend
        , ImageButton buttonSwap
        , CoordinatorLayout layoutRoot
        , EnterAmountEditText inputSendAmount
        , EnterAmountEditText inputReceiveAmount
        , ConstraintLayout layoutRates
        , TextInputEditText inputReference
        , ImageView imageSendFlag
        , ImageView imageReceiveFlag
        , LinearLayout layoutFees
        , FlagImageView flagReceive
        , TextView textSendCurrency
        , TextView textReceiveCurrency
        , TextView textRate
        , TextView textFee
        , TextView textTotal
        , TextView textLabelA
        , TextView textLabelB
        , TextView textLabelC
        , TextView textLabelD
) {
        super(_root, 5, _bindingComponent);
        this.buttonSend = buttonSend;
        this.buttonSwap = buttonSwap;
        this.layoutRoot = layoutRoot;
        this.inputSendAmount = inputSendAmount;
        this.inputReceiveAmount = inputReceiveAmount;
        this.layoutRates = layoutRates;
        this.inputReference = inputReference;
        this.imageSendFlag = imageSendFlag;
        this.imageReceiveFlag = imageReceiveFlag;
        this.layoutFees = layoutFees;
        this.flagReceive = flagReceive;
        this.textSendCurrency = textSendCurrency;
        this.textReceiveCurrency = textReceiveCurrency;
        this.textRate = textRate;
        this.textFee = textFee;
        this.textTotal = textTotal;
        this.textLabelA = textLabelA;
        this.textLabelB = textLabelB;
        this.textLabelC = textLabelC;
        this.textLabelD = textLabelD;
        // Not swapped: the first-commit implementation (SendMoneyAmountBinding2) passes edt_receive_amount as
        // inputSendAmount and edt_send_amount as inputReceiveAmount.
        this.edtSendAmount = inputReceiveAmount;
        this.edtReceiveAmount = inputSendAmount;
        this.btnApply = buttonSend;
        this.btnSubmitAmount = buttonSwap;
        this.etPromoCode = inputReference;
        this.ivLimitTooltip = imageSendFlag;
        this.ivOfferPromoRemove = imageReceiveFlag;
        this.textExchangeRate = textLabelD;
        this.coordinatorLayout = layoutRoot;
        this.rootLayout = layoutRates;
        this.promoCodeInput = inputReference;
        this.sendLimitText = textTotal;
        this.promoMessageText = textLabelA;
        this.promoTitleText = textReceiveCurrency;
        this.promoDescriptionText = textRate;
    }
    public abstract void setViewModel(SendMoneyInternationalPreAuthViewModel viewModel);

    /** The view model set through setViewModel, so the screen can assign it as a property. */
    public SendMoneyInternationalPreAuthViewModel getViewModel() {
        return mViewModel;
    }

    /** The fee line (txt_fee_value, the view handed in as textLabelC), under the name the amount screen sets the fee range on. */
    public TextView getTextFeeRange() {
        return textLabelC;
    }

}
