/*
 * Opens the transfer details screen from TransferSubmittedActivity. It first records the kind of
 * submission in CommonUtils.transferStatus, and passes additionalInfo when the activity has one.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.CommonUtils
import com.bumptech.glide.AppUtils

class TransferSubmittedNavigator(private val activity: TransferSubmittedActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            // Nothing happens unless both senderName and txnStatusResponse are set.
            if (senderName != null && txnStatusResponse != null) {
                // senderName "76" sets TRANSFER_SUBMITTEDIR, and any other value sets
                // TRANSFER_SUBMITTED.
                if (senderName == "76") {
                    CommonUtils.transferStatus = "TRANSFER_SUBMITTEDIR"
                    if (additionalInfo != null) {
                        AppUtils.openTransferDetails(this, additionalInfo!!)
                    } else {
                        AppUtils.openTransferDetails(this)
                    }
                } else {
                    CommonUtils.transferStatus = "TRANSFER_SUBMITTED"
                    if (additionalInfo != null) {
                        AppUtils.openTransferDetails(this, additionalInfo!!)
                    } else {
                        AppUtils.openTransferDetails(this)
                    }
                }
            }
        }
    }
}
