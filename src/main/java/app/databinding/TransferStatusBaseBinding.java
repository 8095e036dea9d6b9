/*
 * Holds the 39 views of the transfer-result screen as public final fields and acts as its own
 * complete binding, since it is final and overrides the binding lifecycle methods itself. A static
 * map gives each view's id an index in field order, and the constructor takes the views in that
 * same order. One flag field tracks a pending rebind: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock. No
 * values are bound into the views, so a rebind changes no view; it only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

/**
 * Binding of the transfer-result screen (activity_transfer_submit, TransferSubmittedActivity),
 * written from what the screen and its status handlers read: the status card (icon, heading,
 * status and description, recipient, provider, delivery method, transaction id and date, the sent
 * and received amounts), the primary and secondary action rows, the AML "information required"
 * block and the row of action buttons (collection point, share, collection details, view details,
 * download receipt). No variables.
 */
public final class TransferStatusBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Maps each view's resource id to an index from 1 to 39 that follows the field declaration
     * order. For example, R.id.tv_txn_id maps to 12, and tvTxnId is the twelfth field. No entry
     * uses 0, which is what SparseIntArray.get returns for an id it lacks, so 0 always means not
     * listed. The map is filled once in the static initializer and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_status, 1);
        sViewsWithIds.put(R.id.img_btn_back, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_status_heading, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_status_desc, 6);
        sViewsWithIds.put(R.id.tv_initials, 7);
        sViewsWithIds.put(R.id.tv_recipient_name, 8);
        sViewsWithIds.put(R.id.iv_provider_logo, 9);
        sViewsWithIds.put(R.id.tv_delivery_method, 10);
        sViewsWithIds.put(R.id.tv_txn_id_label, 11);
        sViewsWithIds.put(R.id.tv_txn_id, 12);
        sViewsWithIds.put(R.id.tv_txn_date, 13);
        sViewsWithIds.put(R.id.tv_send_amount, 14);
        sViewsWithIds.put(R.id.tv_sender_currency, 15);
        sViewsWithIds.put(R.id.tv_recipient_receives_label, 16);
        sViewsWithIds.put(R.id.tv_receive_amount, 17);
        sViewsWithIds.put(R.id.tv_receive_currency, 18);
        sViewsWithIds.put(R.id.layout_default, 19);
        sViewsWithIds.put(R.id.layout_failure, 20);
        sViewsWithIds.put(R.id.layout_info_required, 21);
        sViewsWithIds.put(R.id.btn_add_information, 22);
        sViewsWithIds.put(R.id.layout_primary_action, 23);
        sViewsWithIds.put(R.id.iv_primary_action, 24);
        sViewsWithIds.put(R.id.tv_primary_action, 25);
        sViewsWithIds.put(R.id.layout_secondary_action, 26);
        sViewsWithIds.put(R.id.iv_secondary_action, 27);
        sViewsWithIds.put(R.id.tv_secondary_action, 28);
        sViewsWithIds.put(R.id.action_button, 29);
        sViewsWithIds.put(R.id.btn_view_collection_point, 30);
        sViewsWithIds.put(R.id.txt_view_collection_point, 31);
        sViewsWithIds.put(R.id.btn_share, 32);
        sViewsWithIds.put(R.id.txt_share, 33);
        sViewsWithIds.put(R.id.btn_view_collection, 34);
        sViewsWithIds.put(R.id.txt_view_collection, 35);
        sViewsWithIds.put(R.id.btn_view_details, 36);
        sViewsWithIds.put(R.id.txt_view_details, 37);
        sViewsWithIds.put(R.id.txt_transfer_info, 38);
        sViewsWithIds.put(R.id.txt_download_receipt, 39);
    }

    public final android.widget.LinearLayout layoutStatus;
    public final android.widget.ImageButton imgBtnBack;
    public final android.widget.ImageView ivStatus;
    public final android.widget.TextView tvStatusHeading;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvStatusDesc;
    public final android.widget.TextView tvInitials;
    public final android.widget.TextView tvRecipientName;
    public final android.widget.ImageView ivProviderLogo;
    public final android.widget.TextView tvDeliveryMethod;
    public final android.widget.TextView tvTxnIdLabel;
    public final android.widget.TextView tvTxnId;
    public final android.widget.TextView tvTxnDate;
    public final android.widget.TextView tvSendAmount;
    public final android.widget.TextView tvSenderCurrency;
    public final android.widget.TextView tvRecipientReceivesLabel;
    public final android.widget.TextView tvReceiveAmount;
    public final android.widget.TextView tvReceiveCurrency;
    public final android.widget.LinearLayout layoutDefault;
    public final android.widget.LinearLayout layoutFailure;
    public final android.widget.LinearLayout layoutInfoRequired;
    public final androidx.appcompat.widget.AppCompatButton btnAddInformation;
    public final android.widget.LinearLayout layoutPrimaryAction;
    public final android.widget.ImageView ivPrimaryAction;
    public final android.widget.TextView tvPrimaryAction;
    public final android.widget.LinearLayout layoutSecondaryAction;
    public final android.widget.ImageView ivSecondaryAction;
    public final android.widget.TextView tvSecondaryAction;
    public final android.widget.Button actionButton;
    public final android.widget.ImageButton btnViewCollectionPoint;
    public final android.widget.TextView txtViewCollectionPoint;
    public final android.widget.ImageButton btnShare;
    public final android.widget.TextView txtShare;
    public final android.widget.ImageButton btnViewCollection;
    public final android.widget.TextView txtViewCollection;
    public final android.widget.ImageButton btnViewDetails;
    public final android.widget.TextView txtViewDetails;
    public final android.widget.TextView txtTransferInfo;
    public final android.widget.TextView txtDownloadReceipt;
    /**
     * Zero means no rebind is pending. This class writes only 1 (in invalidateAll) and 0 (in
     * executeBindings), and it reads and writes the flag only while holding the instance lock. The
     * field is public, so code outside this class can also set it, and hasPendingBindings will
     * report any nonzero value.
     */
    public long mDirtyFlags;

    /**
     * Takes bindingComponent and root, then the 39 views in the same order as the fields and the
     * map's indexes, so the n-th view argument fills the field at index n. Many arguments share a
     * type (most are TextViews), so an argument out of place still compiles but binds the wrong
     * view.
     */
    public TransferStatusBaseBinding(Object bindingComponent, View root, android.widget.LinearLayout layoutStatus, android.widget.ImageButton imgBtnBack, android.widget.ImageView ivStatus, android.widget.TextView tvStatusHeading, android.widget.TextView tvStatus, android.widget.TextView tvStatusDesc, android.widget.TextView tvInitials, android.widget.TextView tvRecipientName, android.widget.ImageView ivProviderLogo, android.widget.TextView tvDeliveryMethod, android.widget.TextView tvTxnIdLabel, android.widget.TextView tvTxnId, android.widget.TextView tvTxnDate, android.widget.TextView tvSendAmount, android.widget.TextView tvSenderCurrency, android.widget.TextView tvRecipientReceivesLabel, android.widget.TextView tvReceiveAmount, android.widget.TextView tvReceiveCurrency, android.widget.LinearLayout layoutDefault, android.widget.LinearLayout layoutFailure, android.widget.LinearLayout layoutInfoRequired, androidx.appcompat.widget.AppCompatButton btnAddInformation, android.widget.LinearLayout layoutPrimaryAction, android.widget.ImageView ivPrimaryAction, android.widget.TextView tvPrimaryAction, android.widget.LinearLayout layoutSecondaryAction, android.widget.ImageView ivSecondaryAction, android.widget.TextView tvSecondaryAction, android.widget.Button actionButton, android.widget.ImageButton btnViewCollectionPoint, android.widget.TextView txtViewCollectionPoint, android.widget.ImageButton btnShare, android.widget.TextView txtShare, android.widget.ImageButton btnViewCollection, android.widget.TextView txtViewCollection, android.widget.ImageButton btnViewDetails, android.widget.TextView txtViewDetails, android.widget.TextView txtTransferInfo, android.widget.TextView txtDownloadReceipt) {
        // The superclass call must come first in Java, so any superclass code that reached these
        // fields during its own constructor would still see them as null.
        super(root, 0, bindingComponent);
        this.layoutStatus = layoutStatus;
        this.imgBtnBack = imgBtnBack;
        this.ivStatus = ivStatus;
        this.tvStatusHeading = tvStatusHeading;
        this.tvStatus = tvStatus;
        this.tvStatusDesc = tvStatusDesc;
        this.tvInitials = tvInitials;
        this.tvRecipientName = tvRecipientName;
        this.ivProviderLogo = ivProviderLogo;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvTxnIdLabel = tvTxnIdLabel;
        this.tvTxnId = tvTxnId;
        this.tvTxnDate = tvTxnDate;
        this.tvSendAmount = tvSendAmount;
        this.tvSenderCurrency = tvSenderCurrency;
        this.tvRecipientReceivesLabel = tvRecipientReceivesLabel;
        this.tvReceiveAmount = tvReceiveAmount;
        this.tvReceiveCurrency = tvReceiveCurrency;
        this.layoutDefault = layoutDefault;
        this.layoutFailure = layoutFailure;
        this.layoutInfoRequired = layoutInfoRequired;
        this.btnAddInformation = btnAddInformation;
        this.layoutPrimaryAction = layoutPrimaryAction;
        this.ivPrimaryAction = ivPrimaryAction;
        this.tvPrimaryAction = tvPrimaryAction;
        this.layoutSecondaryAction = layoutSecondaryAction;
        this.ivSecondaryAction = ivSecondaryAction;
        this.tvSecondaryAction = tvSecondaryAction;
        this.actionButton = actionButton;
        this.btnViewCollectionPoint = btnViewCollectionPoint;
        this.txtViewCollectionPoint = txtViewCollectionPoint;
        this.btnShare = btnShare;
        this.txtShare = txtShare;
        this.btnViewCollection = btnViewCollection;
        this.txtViewCollection = txtViewCollection;
        this.btnViewDetails = btnViewDetails;
        this.txtViewDetails = txtViewDetails;
        this.txtTransferInfo = txtTransferInfo;
        this.txtDownloadReceipt = txtDownloadReceipt;
    }

    /**
     * Returns true from the moment invalidateAll sets the flag until executeBindings clears it.
     * Reading under the same lock as those writes means a write made on another thread is seen
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flag with 1 rather than adding a bit, then calls requestRebind only after the
     * lock is released, so the lock covers just the flag write. A later executeBindings brings
     * hasPendingBindings back to false.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field of this binding is observed, so a reported change never marks the binding for a
     * rebind. Returning false tells the binding library that nothing needs refreshing.
     */
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag: there are no bound variables, so there are no view values to compute
     * or write. After this runs, hasPendingBindings stays false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
