/*
 * Loads transaction history use cases into the wallet fragment while its view is resumed. On
 * status code "0" it stores the list and rebuilds the filters with one entry per use case. It also
 * clears the existing transaction items and then requests the mini statement. Other codes become a
 * red-bar API error in the view model.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import qa.ooredoo.omm.data.model.responsemodel.TxnUseCases
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel

class TxnUseCasesObserver(
    private val fragment: VirtualCardWalletFragment,
    private val viewModel: VirtualCardViewModel
) : Function1<GetTxnHistoryUseCasesResponse, Unit> {
    override fun invoke(useCaseResponse: GetTxnHistoryUseCasesResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (useCaseResponse.status.code == "0") {
                // The cast throws if the response list is not an `ArrayList`.
                fragment.txnUseCases = useCaseResponse.useCases as ArrayList<TxnUseCases>
                fragment.useCaseFilters.clear()
                // Old transactions are dropped so the following fetch starts from an empty list.
                fragment.txnItems.clear()
                for (useCase in fragment.txnUseCases) {
                    // Each filter takes the use case's type and description, an empty string and
                    // `false`.
                    fragment.useCaseFilters.add(
                        CommonKeyValue(
                            useCase.useCaseType,
                            useCase.useCaseDesc,
                            "",
                            false
                        )
                    )
                }
                // The fetch runs only after the filters are rebuilt.
                fragment.fetchMiniStatement()
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        useCaseResponse.status.value,
                        useCaseResponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
