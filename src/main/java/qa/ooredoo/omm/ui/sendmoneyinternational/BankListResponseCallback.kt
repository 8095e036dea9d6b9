/*
 * Handles a bank list result. It hides the progress bar for every input first, then either reports
 * a non-zero status code as a red-bar error or publishes the response through the view model's
 * first lazy data.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseCallback(
    private val viewModel: SendMoneyInternationalViewModel2,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(v: Any?): Unit {

        viewModel.showProgressBar(false, false)

        // A value that is not a bank list, null included, changes nothing beyond hiding the
        // progress bar.
        if (v is GetBankListResponse) {
            val response = v
            if (response.status.code != "0") {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            } else {
                viewModel.firstLazyData.value.setValue(v)
            }
        }
        return Unit
    }
}
