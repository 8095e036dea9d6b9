/*
 * Asks the shared resendTimer held on BaseBottomSheetFragment for storage access, passing the
 * confirmation fragment's storageResultHandler as the result callback. If resendTimer is null,
 * nothing happens.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class StorageResultCallback(private val fragment: KarwaQRConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        BaseBottomSheetFragment.resendTimer?.requestStorageAccess(fragment::storageResultHandler)
    }
}
