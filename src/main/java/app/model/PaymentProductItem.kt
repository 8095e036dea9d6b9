package app.model

/**
 * A product or merchant row of the payment screens: an international product (its type, amount,
 * local amount and rate, currencies, id and name, SKU and service type), a merchant (title,
 * action, logo, merchant id) or a review/status line with its amount, currency and fee parts.
 */
class PaymentProductItem(
    val type: String? = "",
    val serviceAmount: String? = "",
    localAmount: String? = "",
    val exchangeRate: String? = "",
    val localCurrency: String? = "",
    val isLastSection: String? = "",
    val country: String? = "",
    val currency: String? = "",
    val destCurrency: String? = "",
    val topUp: String? = "",
    val skuid: String? = "",
    val serviceType: String? = "",
    val color: String? = "",
    val variableName: String? = "",
    logo: Int = 0,
    merchantId: String = "",
    val title: String? = type,
    val amount: String? = serviceAmount,
    subTitle: String? = amount,
    val viewTitle2: String? = "",
    val viewSubTitle2: String? = "",
    val viewSubTitle: String? = "",
    val pointTitle: String? = "",
    val pointTitle2: String? = "",
    val separator1: String? = "",
    val uatTitle: String? = "",
    val uatTitle2: String? = "",
    val uatSubTitle2: String? = "",
    val separator2: String? = ""
) : PaymentListHeadingSubHeading(
    mainTitle = title ?: "",
    mainTitleAmount = subTitle ?: "",
    subTitle = currency ?: "",
    localAmount = localAmount ?: "",
    merchantId = merchantId,
    logo = logo
) {
    /** The product's id (sent back when it is chosen) and its price. */
    val productId: String? get() = country
    val price: String? get() = serviceAmount
}
