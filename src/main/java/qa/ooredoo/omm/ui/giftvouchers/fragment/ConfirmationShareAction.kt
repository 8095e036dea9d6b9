/*
 * Shares the confirmed voucher's share text, or reports an error when there is none.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class ConfirmationShareAction(private val fragment: GiftVouchersConfirmationFragment) : () -> Unit {
    override fun invoke() {
        // voucherDetail must be non-null here. An empty shareText shows a red snackbar through the
        // view model instead of opening the share sheet.
        if (fragment.voucherDetail!!.shareText != "") {
            CommonUtils.shareScreenshotWithText(
                fragment.requireActivity(),
                fragment.voucherDetail!!.shareText,
                null
            )
        } else {
            fragment.viewModel.uiErrorLiveData.value = UiErrorModel(
                fragment.getString(R.string.txt_share_error), SnackbarType.RED_BAR
            )
        }
    }
}
