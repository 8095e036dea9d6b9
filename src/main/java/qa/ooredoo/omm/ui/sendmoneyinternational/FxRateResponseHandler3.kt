/*
 * Handles the FX-rate result. A status code of "0" publishes the response to firstLazyData, and
 * any other code is shown as a red-bar API error. In both cases it then requests transaction
 * limits for a use-case id chosen from the recipient's piType. Values that are not a
 * GetFxRateBySendAmountResponse are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateBySendAmountResponse
import app.util.PaymentUseCase

/**
 * Handles the FX rate response and then fetches the transaction limits for the recipient's pi type.
 */
internal class FxRateResponseHandler3(
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : (Any) -> Unit {

    override fun invoke(it: Any) {

        if (it is GetFxRateBySendAmountResponse) {
            if (it.status.code == "0") {
                viewModel.firstLazyData.value.setValue(it)
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
            // An unmatched piType yields 0, and that 0 is still passed on to
            // fetchTransactionLimits.
            val caseId = when (recipientInfo.piType) {
                "94" -> PaymentUseCase.ARABIAN_REMITTANCE_USE_CASE_ID.id
                "88" -> PaymentUseCase.GULF_REMITTANCE_USE_CASE_ID.id
                "76" -> PaymentUseCase.MG_REMITTANCE_USE_CASE_ID.id
                "80" -> PaymentUseCase.ALDAR_REMITTANCE_USE_CASE_ID.id
                "86" -> PaymentUseCase.ALZAMAN_REMITTANCE_USE_CASE_ID.id
                "89" -> PaymentUseCase.TRANSFAST_REMITTANCE_USE_CASE_ID.id
                "87" -> PaymentUseCase.THUNES_REMITTANCE_USE_CASE_ID.id
                else -> 0
            }
            // This runs after an error status too, so limits are fetched even when no rate was
            // stored.
            viewModel.fetchTransactionLimits(caseId)
        }

    }
}
