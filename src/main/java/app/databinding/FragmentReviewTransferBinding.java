/*
 * Holds the review-transfer views as final fields, built in one constructor call. The constructor
 * first stores the views passed in, mapping the parameter names (such as lLayBankDetail or
 * txtPhpAmount) onto the field names the readers use, often several per view. It then looks up the
 * remaining views by id in the root and uses orDetached to fall back to a new view when an id is
 * missing. Last, it fills the alias fields from fields already set, so those lines must stay after
 * the ones they copy. recipientde is the only field that is not final, and nothing in this class
 * reads it.
 */
package app.databinding;

import android.view.View;

import qa.ooredoo.omm.R;

/**
 * The review-transfer screen's binding type (fragment_review_transfer; IrReviewTransfertFragment and
 * the exchange-house review read it), with the views under the names its readers use; the layout's
 * binding (SendMoneyReviewBinding) hands the views in by position. Several readers name the same
 * view differently (the bank or wallet block, its heading), so some views stand under more than one
 * name. The edit links, the bank-field rows, the heading icon and the relationship box are not
 * passed in: they are looked up in the layout by id, and a screen whose layout lacks one gets a
 * view of its own that is not shown.
 */
public abstract class FragmentReviewTransferBinding extends androidx.databinding.ViewDataBinding {
    /** The recipient's details reply the international review binds (its recipient-details observer sets it). */
    public qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse recipientde;
    public final com.google.android.material.button.MaterialButton btnSendTransfer;
    public final androidx.constraintlayout.widget.ConstraintLayout cnsUpiDetail;
    public final androidx.constraintlayout.widget.ConstraintLayout rewardsLayout;
    public final android.widget.ImageView imgReward;
    public final android.widget.TextView txtRewards;
    /**
     * The UPI id and registered-name boxes, also reachable as upiIdText and validatedNameText.
     */
    public final com.google.android.material.textfield.TextInputEditText etTextLayoutUpiId;
    public final com.google.android.material.textfield.TextInputEditText etTextLayoutRegisteredName;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    /**
     * bankDetailsContainer, llayBankDetails and llayDeliveryDetails all hold lLayBankDetail, and
     * deliveryDetailsLayout copies the last of them, so four fields name one block.
     */
    public final android.widget.LinearLayout bankDetailsContainer;
    public final android.widget.LinearLayout llayBankDetails;
    public final android.widget.LinearLayout llayDeliveryDetails;
    /**
     * Three names for the one view passed as imgBankHeadingReview, which is a TextView;
     * deliveryDetailsTitle makes a fourth.
     */
    public final android.widget.TextView detailsTitle;
    public final android.widget.TextView txtBankDetailsTitle;
    public final android.widget.TextView txtDeliveryDetailsLabel;
    /**
     * Holds the view passed as llayTransferDetail.
     */
    public final android.widget.LinearLayout llayEditOptions;
    public final android.widget.LinearLayout otherFieldsContainer;
    public final android.widget.RelativeLayout ralyRelation;
    public final android.view.View relationshipDivider;
    public final android.widget.LinearLayout llayOfferDetails;
    /**
     * Holds the view passed as llayButtonSendTransfet.
     */
    public final android.widget.LinearLayout hiddenSection;
    public final android.widget.TextView txtYouPay;
    public final android.widget.TextView txtAmountWithFees;
    public final android.widget.TextView txtQarTxt;
    public final android.widget.TextView txtTotalAmount;
    public final android.widget.TextView txtRecipientWillReceive;
    public final android.widget.TextView txtReceiveAmount;
    public final android.widget.TextView txtReceiveCurrency;
    public final android.widget.TextView txtExchangeRate;
    /**
     * Holds the view passed as txtQarAmount.
     */
    public final android.widget.TextView txtWillReceive;
    public final android.widget.TextView qar;
    /**
     * txtReceiveAgentId and txtAgentId both hold txtPhpAmount, and txtRateCurrency holds txtPhp.
     */
    public final android.widget.TextView txtReceiveAgentId;
    public final android.widget.TextView txtAgentId;
    public final android.widget.TextView txtRateCurrency;
    /**
     * tvOfferTitle and txtOfferTitle are one view, as are tvOfferDescription and
     * txtOfferDescription.
     */
    public final android.widget.TextView tvOfferTitle;
    public final android.widget.TextView txtOfferTitle;
    public final android.widget.TextView tvOfferDescription;
    public final android.widget.TextView txtOfferDescription;
    /**
     * These two names each run their own lookup of review_transfer_bank. When the layout has that
     * view they hold the same object; when it does not, each gets a different detached
     * LinearLayout, so children added through one name are not seen through the other.
     */
    public final android.widget.LinearLayout bankFieldsContainer;
    public final android.widget.LinearLayout llayBankFields;
    /**
     * The same split applies to these three icon names: one shared view when img_bank_heading
     * exists, three distinct detached ImageViews when it does not.
     */
    public final android.widget.ImageView detailsIcon;
    public final android.widget.ImageView imgBankDetails;
    public final android.widget.ImageView imgDeliveryDetail;
    /**
     * When the layout lacks an edit link, its field is a new TextView that is never attached, so a
     * click listener or text set on it has no visible effect.
     */
    public final android.widget.TextView txtBankDetailEdit;
    public final android.widget.TextView txtRecipientDetailEdit;
    public final android.widget.TextView txtTransferdetailEdit;
    public final android.widget.TextView txtOfferDetailEdit;
    public final com.google.android.material.textfield.TextInputEditText relationshipEditText;
    /** The relationship box, under the name the IR review's relationship-list handler (IrReviewRemitPurposeHandler) fills it by. */
    public com.google.android.material.textfield.TextInputEditText getPurposeInput() { return relationshipEditText; }
    /**
     * Found by the same id as txtTransferdetailEdit, so it is that TextView when present; when
     * absent it is a plain detached View, not the TextView fallback.
     */
    public final android.view.View editSection;
    // The same views under the names the exchange-house review (RecipientDetailsUpdater) reads them by.
    public final android.widget.LinearLayout deliveryDetailsLayout;
    public final android.widget.TextView deliveryDetailsTitle;
    /**
     * Copies imgDeliveryDetail, so it shares that field's fallback object rather than the one
     * detailsIcon got.
     */
    public final android.widget.ImageView deliveryDetailsIcon;
    public final android.widget.LinearLayout recipientFieldsContainer;
    public final android.widget.RelativeLayout relationshipLayout;
    /**
     * The same object getPurposeInput returns.
     */
    public final com.google.android.material.textfield.TextInputEditText relationshipText;
    public final com.google.android.material.textfield.TextInputEditText upiIdText;
    public final com.google.android.material.textfield.TextInputEditText validatedNameText;

    /**
     * Parameters are positional and many share a type (TextView, LinearLayout), so swapping two of
     * the same type still compiles but sends views to the wrong fields.
     */
    protected FragmentReviewTransferBinding(Object bindingComponent, View root,
            com.google.android.material.button.MaterialButton btnSendTransfer,
            androidx.constraintlayout.widget.ConstraintLayout cnsUpiDetail,
            androidx.constraintlayout.widget.ConstraintLayout rewardsLayout,
            android.widget.TextView imgBankHeadingReview,
            com.google.android.material.textfield.TextInputEditText etTextLayoutUpiId,
            com.google.android.material.textfield.TextInputEditText etTextLayoutRegisteredName,
            android.widget.ImageView imgReward,
            android.widget.LinearLayout lLayBankDetail,
            android.widget.LinearLayout llayTransferDetail,
            android.widget.LinearLayout lllayRecipientDetails,
            androidx.core.widget.NestedScrollView nsIrReview,
            android.widget.RelativeLayout ralyRelation,
            android.view.View relationshipDivider,
            android.widget.LinearLayout llayOfferDetails,
            android.widget.LinearLayout llayButtonSendTransfet,
            android.widget.LinearLayout llayMainReviewTransfer,
            android.widget.TextView txtYouPay,
            android.widget.TextView txtPayAmount,
            android.widget.TextView txtQarTxt,
            android.widget.TextView txtTotalAmt,
            android.widget.TextView txtRecive,
            android.widget.TextView txtReciveAmount,
            android.widget.TextView txtReciverCurney,
            android.widget.TextView txtExchangeRate,
            android.widget.TextView txtQarAmount,
            android.widget.TextView qar,
            android.widget.TextView txtPhpAmount,
            android.widget.TextView txtPhp,
            android.widget.TextView tvOfferTitle,
            android.widget.TextView tvOfferDesc,
            android.widget.TextView txtReward) {
        super(root, 0, bindingComponent);
        this.btnSendTransfer = btnSendTransfer;
        this.cnsUpiDetail = cnsUpiDetail;
        this.rewardsLayout = rewardsLayout;
        this.imgReward = imgReward;
        // txtReward is the last parameter, though its field sits near the top.
        this.txtRewards = txtReward;
        this.etTextLayoutUpiId = etTextLayoutUpiId;
        this.etTextLayoutRegisteredName = etTextLayoutRegisteredName;
        this.scrollView = nsIrReview;
        this.contentLayout = llayMainReviewTransfer;
        this.bankDetailsContainer = lLayBankDetail;
        this.llayBankDetails = lLayBankDetail;
        this.llayDeliveryDetails = lLayBankDetail;
        this.detailsTitle = imgBankHeadingReview;
        this.txtBankDetailsTitle = imgBankHeadingReview;
        this.txtDeliveryDetailsLabel = imgBankHeadingReview;
        this.llayEditOptions = llayTransferDetail;
        this.otherFieldsContainer = lllayRecipientDetails;
        this.ralyRelation = ralyRelation;
        this.relationshipDivider = relationshipDivider;
        this.llayOfferDetails = llayOfferDetails;
        this.hiddenSection = llayButtonSendTransfet;
        this.txtYouPay = txtYouPay;
        this.txtAmountWithFees = txtPayAmount;
        this.txtQarTxt = txtQarTxt;
        this.txtTotalAmount = txtTotalAmt;
        this.txtRecipientWillReceive = txtRecive;
        this.txtReceiveAmount = txtReciveAmount;
        this.txtReceiveCurrency = txtReciverCurney;
        this.txtExchangeRate = txtExchangeRate;
        this.txtWillReceive = txtQarAmount;
        this.qar = qar;
        this.txtReceiveAgentId = txtPhpAmount;
        this.txtAgentId = txtPhpAmount;
        this.txtRateCurrency = txtPhp;
        this.tvOfferTitle = tvOfferTitle;
        this.txtOfferTitle = tvOfferTitle;
        this.tvOfferDescription = tvOfferDesc;
        this.txtOfferDescription = tvOfferDesc;
        // Java evaluates both arguments before orDetached runs, so a fallback view is built with
        // the root's context even when the lookup finds the real view.
        this.bankFieldsContainer = orDetached(root.findViewById(R.id.review_transfer_bank), new android.widget.LinearLayout(root.getContext()));
        this.llayBankFields = orDetached(root.findViewById(R.id.review_transfer_bank), new android.widget.LinearLayout(root.getContext()));
        this.detailsIcon = orDetached(root.findViewById(R.id.img_bank_heading), new android.widget.ImageView(root.getContext()));
        this.imgBankDetails = orDetached(root.findViewById(R.id.img_bank_heading), new android.widget.ImageView(root.getContext()));
        this.imgDeliveryDetail = orDetached(root.findViewById(R.id.img_bank_heading), new android.widget.ImageView(root.getContext()));
        this.txtBankDetailEdit = orDetached(root.findViewById(R.id.txt_bank_detail_edit), new android.widget.TextView(root.getContext()));
        this.txtRecipientDetailEdit = orDetached(root.findViewById(R.id.txt_recipient_detail_edit), new android.widget.TextView(root.getContext()));
        this.txtTransferdetailEdit = orDetached(root.findViewById(R.id.txt_transferdetail_edit), new android.widget.TextView(root.getContext()));
        this.txtOfferDetailEdit = orDetached(root.findViewById(R.id.txt_offer_detail_edit), new android.widget.TextView(root.getContext()));
        this.relationshipEditText = orDetached(root.findViewById(R.id.edt_text_layout_relationship), new com.google.android.material.textfield.TextInputEditText(root.getContext()));
        this.editSection = orDetached(root.findViewById(R.id.txt_transferdetail_edit), new android.view.View(root.getContext()));
        // From here each alias copies a field set above, not a parameter, so these lines must stay
        // after the assignments they read.
        this.deliveryDetailsLayout = this.llayDeliveryDetails;
        this.deliveryDetailsTitle = this.txtDeliveryDetailsLabel;
        this.deliveryDetailsIcon = this.imgDeliveryDetail;
        this.recipientFieldsContainer = this.otherFieldsContainer;
        this.relationshipLayout = this.ralyRelation;
        this.relationshipText = this.relationshipEditText;
        this.upiIdText = this.etTextLayoutUpiId;
        this.validatedNameText = this.etTextLayoutRegisteredName;
    }

    /**
     * Returns found when the lookup hit, otherwise detached. The detached view has no parent and
     * is not part of the layout, so it is not shown, but a caller can use the field without
     * checking for null.
     */
    private static <T extends View> T orDetached(T found, T detached) {
        return found != null ? found : detached;
    }
}
