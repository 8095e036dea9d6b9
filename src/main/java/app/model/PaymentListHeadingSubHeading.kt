package app.model

import app.base.BaseAdapterItem

/**
 * A row of the payment lists and review screens: a title with its value (an amount, a number),
 * optionally a sub title (a currency), the local/destination amounts and the fee of an exchange
 * row, and for a merchant row the merchant it opens and its logo.
 */
open class PaymentListHeadingSubHeading(
    val mainTitle: String? = "",
    val mainTitleAmount: String? = "",
    val subTitle: String? = "",
    val localAmount: String? = "",
    val destAmount: String? = "",
    val _isExchangeHouseFlow: String? = "",
    val realLocalAmount: String? = "",
    val resLocalAmount: String? = "",
    val feeAmount: String? = "",
    val feeAmountCurrency: String? = "",
    val feeLabel: String? = "",
    val countryCode: String? = "",
    val countryCodeLength: String? = "",
    val isReviewActive: Boolean = false,
    val merchantId: String = "",
    val logo: Int = 0
) : BaseAdapterItem() {
    val heading: String? get() = mainTitle
    val subHeading: String? get() = mainTitleAmount
    val isExchangeHouseFlow: Boolean get() = _isExchangeHouseFlow.equals("yes", ignoreCase = true)
}
