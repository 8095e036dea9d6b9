/*
 * Turns the operators response into TopUpOperatorData items for openRangeAmountLiveData; when the
 * status code is not "0", it posts an empty list and reports an API error instead.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import app.topup.TopUpOperatorData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RecipientCountriesHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // This runs before the type check, so the progress bar is hidden for every result,
        // including result types that are otherwise ignored.
        viewModel.showProgressBar(false, false)
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                val list = mutableListOf<TopUpOperatorData>()
                // A null selectBeanList yields an empty list rather than an error.
                it.selectBeanList?.forEach {
                    list.add(
                        TopUpOperatorData(
                            id = it.id,
                            name = it.name,
                            shortName = it.spareValue ?: "",
                            path = it.spareValue2 ?: ""
                        )
                    )
                }

                viewModel.openRangeAmountLiveData.setValue(
                    list
                )
            } else {
                viewModel.openRangeAmountLiveData.setValue(mutableListOf<TopUpOperatorData>())
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status?.value,
                        it.status?.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
