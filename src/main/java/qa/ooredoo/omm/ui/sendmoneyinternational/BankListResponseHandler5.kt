/*
 * Handles the bank-list reply for the international view model. It hides the progress bar and
 * publishes a reply with status code "0" to fieldListLazy's live data. When a bank id was given,
 * it chains a district request for that bank, whose reply goes to BeneficiaryRequestConfigurer
 * with both ids. Any other status code is shown as a red-bar API error, and replies of other types
 * are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler5(
    private val viewModel: SendMoneyInternationalViewModel, private val bankId: String?, private val districtId: String?
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any): Unit {
        viewModel.showProgressBar(false, false)
        if (p1 is GetBankListResponse) {
            if (p1.status.code == "0") {
                (viewModel.fieldListLazy.value as MutableLiveData<Any?>).setValue(p1)
                if (bankId != null) {
                    val bankCode = bankId
                    // The bar goes back up because the chained district request is still pending
                    // when this returns.
                    viewModel.showProgressBar(true, false)
                    viewModel.sendMoneyInternationalUseCase.executeRequest(SendMoneyRequestHashMap.getStateRequestHashMap(bankCode),
                        ApiRequestType.GETBANGLADESHDISTRICT, BeneficiaryRequestConfigurer(viewModel, districtId, bankId))
                }
            } else viewModel.handleApiError(
                ApiErrorModel(
                    p1.status.value, p1.status.code, SnackbarType.RED_BAR
                )
            )
        }
        return Unit
    }
}
