/*
 * Requests storage access from the shared resendTimer with the confirm fragment's
 * storageResultHandler as callback; nothing happens when resendTimer is null.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

internal class StorageResultHandlerAction(private val fragment: OtherMerchantsConfirmFragment) : () -> Unit {
    override fun invoke() {
        BaseBottomSheetFragment.resendTimer?.requestStorageAccess(fragment::storageResultHandler)
    }
}
