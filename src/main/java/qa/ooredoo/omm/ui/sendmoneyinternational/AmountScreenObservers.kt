package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.CheckPromoForTxnResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateBySendAmountResponse

/**
 * The IR amount screen's replies that let it go on (the view model's continueLiveData): the
 * balance goes to its handler (MultipartRequestBuilder), the FX rate to FxRateResponseHandler.
 */
class InternationalContinueObserver(private val fragment: IrEnterAmountFragment) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        when (reply) {
            is BalanceResponse -> MultipartRequestBuilder(fragment).invoke(reply)
            is GetFxRateBySendAmountResponse -> FxRateResponseHandler(fragment).invoke(reply)
        }
    }
}

/** The promo code check's reply (promoAvailabilityLiveData) for the amount screen: PromoCheckResultHandler applies it. */
class PromoAvailabilityObserver(private val fragment: IrEnterAmountFragment) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        if (reply is CheckPromoForTxnResponse) PromoCheckResultHandler(fragment, fragment.viewModel).invoke(reply)
    }
}

/** The cash-in by debit card reply (transactionStatusLiveData): CashinDebitCardResponseHandler opens its payment page. */
class TransactionStatusObserver(private val fragment: IrEnterAmountFragment) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        if (reply != null) CashinDebitCardResponseHandler(fragment).invoke(reply)
    }
}
