/*
 * Runs from the payment status screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.util.CommonUtils

/** Shares the payment's share text, or shows an error when it is empty. */
class StatusShareHandler(private val fragment: IntlPaymentStatusFragment) : Function0<Unit> {
    override fun invoke() {
        val message = fragment.paymentData.shareText
        // Only an exactly empty string leads to the error. Text made only of whitespace is still
        // shared.
        if (message != "") {
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), message, null)
        } else {
            // The error goes through the view model's LiveData as a red snackbar.
            fragment.viewModel.uiErrorLiveData.postValue(
                UiErrorModel(
                    fragment.getString(R.string.txt_share_error),
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
