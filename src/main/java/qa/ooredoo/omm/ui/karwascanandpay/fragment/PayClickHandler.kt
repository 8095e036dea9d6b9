/*
 * Handles the Pay click on the amount screen. It logs the click, then either blocks a payment
 * larger than the fragment's balance or starts the pre-authorization request built from
 * paymentState.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.KarwaQRRequestHashMap
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.PreAuthRequestBlock
import app.util.CommonUtils

class PayClickHandler(private val fragment: KarwaQRPaymentFragment) : () -> Unit {
    override fun invoke() {
        // The analytics event is sent before validation, so rejected clicks are logged too.
        fragment.viewModel.submitKarwaQR("click", "btn_karwa_qr_amount_pay_click", fragment.getAnalyticsKey(""))

        when {
            // The comparison is strict, so an amount equal to the balance is allowed. For example,
            // amount 50 with balance 40 shows the error and disables Next.
            fragment.viewModel.paymentState.amount > fragment.balance -> {
                fragment.binding.amountLayout.error = fragment.getString(R.string.exceeded_current_balance)
                CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
            }
            else -> {
                fragment.viewModel.run {
                    showProgressBar(true, true)
                    val requestHash = KarwaQRRequestHashMap.karwaQRPreAuthRequestHashMap(
                        paymentState.amount.toString(),
                        paymentState.tripData,
                        paymentState.tripId,
                        paymentState.tripType
                    )
                    // Inside run, this is the view model, so PreAuthRequestBlock receives the view
                    // model that handles the pre-auth result.
                    karwaQRUseCase.execute(
                        requestHash,
                        ApiRequestType.KARWAQRPREAUTH,
                        PreAuthRequestBlock(this)
                    )

                }
            }
        }

    }
}
