/*
 * Loads the list of transaction use cases and turns each one into a filter option for
 * FilterDialogShower. On success it resets the options and the shown transactions, then starts the
 * first history fetch, so the history is always loaded after its filter choices exist.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import qa.ooredoo.omm.data.model.responsemodel.TxnUseCases
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class UseCasesResponseHandler(
    private val fragment: WalletFragment,
    private val viewModel: WalletViewModel
) : Function1<GetTxnHistoryUseCasesResponse, Unit> {
    override fun invoke(response: GetTxnHistoryUseCasesResponse) {
        val isResumed = fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        if (isResumed || OoredooApplication.topActivity != null) {
            if (response.status.code == "0") {
                fragment.useCases = response.useCases as ArrayList<TxnUseCases>
                // Both lists are cleared first, so a repeated response replaces the options and
                // rows instead of adding duplicates.
                fragment.txnUseCaseOptions.clear()
                fragment.items.clear()
                for (useCase in fragment.useCases) {
                    // Each option is built from useCaseType and useCaseDesc, with an empty string
                    // and false, so every option starts unselected.
                    fragment.txnUseCaseOptions.add(
                        CommonKeyValue(
                            useCase.useCaseType,
                            useCase.useCaseDesc,
                            "",
                            false
                        )
                    )
                }
                WalletFragment.fetchTxnHistory(fragment)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
