/*
 * Fills a UseCaseCallbacks object for a bank-list request. Success goes to
 * BankListResponseHandler5 with the chosen bank and district ids, errors go to ShowErrorLambda,
 * and cancellation goes to a shared constant callback.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import kotlin.jvm.internal.Lambda

class BankDetailsRequestBuilder(
    private val viewModel: SendMoneyInternationalViewModel,
    private val bgdSelectedBankId: String?,
    private val bgdDistrictId: String?
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(callbacks: Any) {
        val customCallback = callbacks as UseCaseCallbacks
        customCallback.onSuccess = BankListResponseHandler5(viewModel, bgdSelectedBankId, bgdDistrictId)
        customCallback.onError = ShowErrorLambda(viewModel)
        customCallback.onCancel = CancellationCallback.CASE_29
    }
}
