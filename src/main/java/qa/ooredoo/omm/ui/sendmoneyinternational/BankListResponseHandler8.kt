/*
 * Handles a bank-list reply. A GetBankListResponse with status code "0" is stored through
 * viewModel.thirdLazyData, and any other code is passed to handleApiError with a red-bar snackbar
 * type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler8(private val viewModel: SendMoneyInternationalViewModel2) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // This runs before the type check, so it happens for every argument, including ones that
        // are not a GetBankListResponse and are otherwise ignored.
        viewModel.showProgressBar(false, true)
        if (p is GetBankListResponse) {
            if (p.status.code.equals("0")) {
                viewModel.thirdLazyData.value.setValue(p)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        p.status.value, p.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
