/*
 * Success callback for a countries request. A CommonCountriesResponse with status code "0" is
 * posted to purposesLiveData. Any other code hides the progress bar and reports the status value
 * and code to handleApiError as a red-bar ApiErrorModel. An argument that is not a
 * CommonCountriesResponse, null included, is ignored.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse

class CountriesResponseHandler(private val viewModel: AmlBeneficiaryViewModel) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        if (it is CommonCountriesResponse) {
            if (it.status.code == "0") {

                // The progress bar is left as it is on this path, since only the error branch
                // hides it. setValue must run on the main thread, so this callback has to be
                // invoked there.
                viewModel.purposesLiveData.setValue(it)
            } else {

                viewModel.showProgressBar(false, false)


                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )

            }
        }
    }
}
