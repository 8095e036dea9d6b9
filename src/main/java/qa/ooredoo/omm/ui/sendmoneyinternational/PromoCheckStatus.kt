package qa.ooredoo.omm.ui.sendmoneyinternational

/** The state of an API invocation as the amount screen's promo check hands it on (checkPromoLiveData). */
object ApiInvocationStatus {
    const val ON_SUCCESS = "ON_SUCCESS"
    const val ON_ERROR = "ON_ERROR"
}

/** The result of a transfer's promo check: "0" lets the transfer go on, any other code shows resultDesc. */
data class CheckPromoResult(val resultCode: String, val resultDesc: String)
