/*
 * Share action for the Karwa status screen: it shares a screenshot with the payment's share text,
 * or, when that text is empty, posts a red-bar error through the view model, which must be a
 * PaymentViewModel2.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class ShareStatusAction(private val fragment: KarwaPaymentStatusFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.paymentData.shareText != "") {
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), fragment.paymentData.shareText, null)
        } else {
            (fragment.viewModel as PaymentViewModel2).uiErrorLiveData.value = UiErrorModel(message = fragment.getString(R.string.txt_share_error), snackbarType = SnackbarType.RED_BAR)
        }
    }
}
