/*
 * Handles a promo check result: the progress bar is hidden for any payload, but only a
 * CheckPromoForTxnResponse reaches checkPromoResponseData.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CheckPromoForTxnResponse

class PromoCheckResponseHandler(private val viewModel: SendMoneyInternationalPreAuthViewModel) : (Any) -> Unit {

    override fun invoke(p: Any) {
        viewModel.showProgressBar(false, false)
        if (p is CheckPromoForTxnResponse) {
            viewModel.checkPromoResponseData.value = p
        }
    }
}
