/*
 * Success handler for the top-up services request. On status code 0 it stores the response on the
 * view model and starts a recent-beneficiaries request. On any other code it hides the progress
 * bar and shows the status value as a red snackbar error.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.TopUpServicesResponse

class TopUpServicesSuccessCallback(private val vm: TopUpRevampViewModel) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A response of any other type is ignored, and the progress bar stays as it is.
        if (p1 is TopUpServicesResponse) {
            if (p1.status.code == "0") {
                //success
                vm.topUpServices = p1
                // The progress bar is not hidden on this branch, because loading continues into
                // the beneficiaries request.
                vm.commonUseCase.execute(
                    CommonRequestHashMap.getRecentBeneficiariesRequestHashMap(),
                    ApiRequestType.RECENTBENEFICIER, RecentBeneficiariesRequestSetup(vm)
                )
            } else {
                //apiError
                vm.showProgressBar(false, false)
                vm.handleApiError(
                    ApiErrorModel(
                        p1.status.value,
                        p1.status.code,
                        SnackbarType.RED_BAR,
                    )
                )
            }
        }
        return Unit
    }
}
