/*
 * Handles the result of a buy-offers call by hiding the progress bar, then either publishing the
 * returned vouchers to otpRequestState or turning the response status into a red-bar API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.UpBuyOffersById

class BuyOffersByIdHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is UpBuyOffersById) {
            // Status code "0" marks success, and any other code, such as "1", sends the status
            // value and code on to handleApiError.
            if(it.status.code == "0"){
                viewModel.otpRequestState.setValue(it.vouchers)
            }else{
                val apiErrorModel = ApiErrorModel(
                    it.status.value,
                    it.status.code,
                    SnackbarType.RED_BAR
                )
                viewModel.handleApiError(apiErrorModel)
            }

        }
    }
}
