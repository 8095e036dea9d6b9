/*
 * Starts the STARZPLAY pre-auth call on the view model's payment use case;
 * PreAuthRequestSetup(this) registers the handlers that later hide the progress bar and store or
 * report the outcome.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap

/**
 * Shows the progress bar and starts the voucher pre-auth request
 */
class PreAuthRequestLauncher(private val fragment: StarzPlayVoucherDetailsFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.apply {
      showProgressBar(true, false)
      paymentUseCase.execute(PaymentRequestHashMap.voucherSubscriptionPreAuthRequestHashMap("STARZPLAY"),
                             ApiRequestType.VOUCHERPREAUTH,
                             PreAuthRequestSetup(this))
    }
  }

}
