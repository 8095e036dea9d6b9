/*
 * Shares the DPS payment's shareText together with a screenshot through AppUtils. When the text is
 * empty, it instead posts a red snackbar error through the fragment's PaymentViewModel2.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.util.CommonUtils as AppUtils

/**
 * Action to share the payment text, or to report that there is nothing to share
 */

class ShareTextAction(private val fragment: DPSPaymentStatusFragment) : () -> Unit {
    override fun invoke() {
        val shareText = fragment.paymentData.shareText
        // Only an exactly empty string counts as nothing to share. Whitespace-only text is still
        // shared.
        if (shareText != "") {
            val activity = fragment.requireActivity()
            AppUtils.shareScreenshotWithText(activity, shareText, null);
        } else {
            // Throws ClassCastException if the fragment's viewModel is not a PaymentViewModel2.
            val viewModel = (fragment.viewModel as PaymentViewModel2)
            val uiErrorModel =
                UiErrorModel(
                    fragment.getString(
                        R.string.txt_share_error
                    ), SnackbarType.RED_BAR
                )
            viewModel.uiErrorLiveData.setValue(uiErrorModel)
        }
    }

}
