/*
 * Handles a balance reply for the payment screen. A status code of "0" stores the available
 * balance on the fragment and shows it, grouped, in the title text. Any other code goes to the
 * view model's error handling as a red snackbar.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import androidx.lifecycle.Lifecycle
import app.databinding.KarwaScanPayBinding
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class BalanceResponseHandler(
    private val paymentFragment: KarwaQRPaymentFragment,
    private val viewModel: KarwaQRViewModel
) : Function1<BalanceResponse, Unit> {

    override fun invoke(response: BalanceResponse) {
        // Nothing runs unless the view is resumed, so a late reply neither updates the balance nor
        // reports its error.
        if (paymentFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
            if (response.status.code == "0") {
                paymentFragment.balance = response.availableBalance.balance
                (paymentFragment.binding as KarwaScanPayBinding).titleText.setText(CommonUtils.formatAmountWithGrouping(paymentFragment.balance.toString()))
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
