/*
 * Shares the international payment status as a screenshot with its share text. When the text is
 * empty, it posts a red snackbar error through the payment view model instead.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class SubWalletsCallback(private val fragment: InternationalPaymentStatusFragment) : () -> Unit {
    override fun invoke() {
        val data = fragment.paymentData.shareText
        // The view model is cast to PaymentViewModel only on the error path, so sharing works
        // regardless of its type.
        if (data != "") {
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), data, null)
        } else {
            (fragment.viewModel as PaymentViewModel).uiErrorLiveData.setValue(
                UiErrorModel(
                    fragment.getString(R.string.txt_share_error),
                    SnackbarType.RED_BAR
                )
            )
        }
    }

}
