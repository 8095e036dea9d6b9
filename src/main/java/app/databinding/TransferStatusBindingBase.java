/*
 * Holds the views of a transfer status layout, each handed in through the constructor by an
 * implementing subclass, plus a reference to the view model. The constructor passes the root up to
 * ViewDataBinding, stores each view in a final field, then looks up one more button by id in the
 * root. The view model field starts null, and nothing in this class assigns or reads it, so
 * filling it is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.common.TransferViewModel;

/**
 * Views of the transfer status screen (TransferSubmittedFragment), in the order
 * TransferStatusBinding3 hands them in, and its view-model variable, which the binding reads its
 * transfer status from.
 */
public abstract class TransferStatusBindingBase extends ViewDataBinding {
    public final Group transferGroup;
    public final Group failedGroup;
    public final ImageView ivBtnShare;
    public final ImageView statusIcon;
    public final TextView sendAmountText;
    public final TextView receiveAmountText;
    public final TextView initialsText;
    public final TextView fullNameText;
    public final TextView dateText;
    public final TextView recipientText;
    public final TextView tvShareLbl;
    public final TextView currencyText;
    public final TextView headerText;
    public final TextView subDescriptionText;
    public final TextView statusText;
    public final TextView tvTransferViewDetails;
    public final TextView accountNumberText;
    public final TextView txnTypeText;
    /** The refer-a-friend button under the status (found by id in the layout). */
    public final android.widget.Button btnAction;

    /**
     * Public and mutable, so any holder of the binding can replace it without a rebind.
     */
    public TransferViewModel viewModel;

    protected TransferStatusBindingBase(Object bindingComponent, View root, Group transferGroup, Group failedGroup,
            ImageView ivBtnShare, ImageView statusIcon, TextView sendAmountText, TextView receiveAmountText,
            TextView initialsText, TextView fullNameText, TextView dateText, TextView recipientText,
            TextView tvShareLbl, TextView currencyText, TextView headerText, TextView subDescriptionText,
            TextView statusText, TextView tvTransferViewDetails, TextView accountNumberText, TextView txnTypeText) {
        super(root, 1, bindingComponent);
        // Arguments are matched by position only, and fourteen of them are TextViews, so a caller
        // that swaps two same-typed views compiles but leaves each field holding the wrong view.
        this.transferGroup = transferGroup;
        this.failedGroup = failedGroup;
        this.ivBtnShare = ivBtnShare;
        this.statusIcon = statusIcon;
        this.sendAmountText = sendAmountText;
        this.receiveAmountText = receiveAmountText;
        this.initialsText = initialsText;
        this.fullNameText = fullNameText;
        this.dateText = dateText;
        this.recipientText = recipientText;
        this.tvShareLbl = tvShareLbl;
        this.currencyText = currencyText;
        this.headerText = headerText;
        this.subDescriptionText = subDescriptionText;
        this.statusText = statusText;
        this.tvTransferViewDetails = tvTransferViewDetails;
        this.accountNumberText = accountNumberText;
        this.txnTypeText = txnTypeText;
        // Unlike the other views, this one is looked up after the root is passed up, and
        // findViewById yields null when the layout has no view with this id.
        this.btnAction = root.findViewById(qa.ooredoo.omm.R.id.btn_action);
    }

    /**
     * Abstract, so each implementation decides how the model reaches the views.
     */
    public abstract void setViewModel(TransferViewModel viewModel);
}
