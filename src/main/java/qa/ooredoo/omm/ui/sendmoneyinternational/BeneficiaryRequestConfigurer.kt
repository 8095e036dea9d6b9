/*
 * Configures the UseCaseCallbacks passed in as the argument, wiring its success, error and
 * completion callbacks to handlers built from the captured view model, district id and bank name.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BeneficiaryRequestConfigurer(
    private val viewModel: SendMoneyInternationalViewModel,
    private val bgdDistrictId: String?,
    private val bankName: String,
) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = BankListResponseHandler7(viewModel, bgdDistrictId, bankName)
            onError = PaymentErrorHandler(viewModel)
            onComplete = DefaultErrorHandler.defaultHandler
        }
    }
}
