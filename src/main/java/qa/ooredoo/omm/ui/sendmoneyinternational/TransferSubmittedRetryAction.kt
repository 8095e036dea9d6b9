/*
 * Retry action on the transfer-submitted screen: it asks the shared permission helper for storage
 * access with a receipt loader, and does nothing if no helper is set.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.BaseActivity

class TransferSubmittedRetryAction(private val activity: TransferSubmittedActivity) : () -> Unit {

    override fun invoke() {
        BaseActivity.permissionHelper?.requestStorageAccess(RemittanceReceiptLoader(activity))
    }
}
