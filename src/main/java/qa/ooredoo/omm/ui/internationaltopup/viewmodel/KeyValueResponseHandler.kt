/*
 * Handles the key-value response, the first of two chained requests. On success it stores a
 * service id in TopUpStateHolder.ituModel and issues the operators request, whose callbacks come
 * from RecipientCountriesConfigurator. On an empty list or a failing status code it hides the
 * progress bar and posts an empty list to openRangeAmountLiveData instead.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import app.topup.TopUpStateHolder
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.InternationalTopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class KeyValueResponseHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // Results of any other type are ignored, which leaves the progress bar and the list as
        // they were.
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                if (it.keyValueList != null && it.keyValueList!!.isNotEmpty()) {
                    // The "Data Bundles" entry supplies the service id used for the operators request
                    for (option in it.keyValueList!!) {
                        if (option.value?.contains(
                                "Data Bundles",
                                ignoreCase = true
                            ) == true
                        )
                            // The loop does not stop at a match, so the last matching entry wins:
                            // if keys A and B both match, serviceId ends as B; if nothing matches,
                            // it keeps its earlier value.
                            TopUpStateHolder.ituModel.serviceId = option.key
                    }

                    // The progress bar stays on here; RecipientCountriesHandler hides it once the
                    // second request's success callback runs.
                    viewModel.internationalTopUpUseCase.executeRequest(
                        InternationalTopUpRequestHashMap.operatorsRequestHashMap(
                            TopUpStateHolder.ituModel.serviceId
                        ),
                        ApiRequestType.INTERNATIONALOPERATOR,
                        RecipientCountriesConfigurator(
                            viewModel
                        )
                    )
                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.openRangeAmountLiveData.setValue(mutableListOf<Any>())
                }
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.openRangeAmountLiveData.setValue(mutableListOf<Any>())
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
