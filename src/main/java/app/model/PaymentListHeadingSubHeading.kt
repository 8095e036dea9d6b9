package app.model

import app.base.BaseAdapterItem

/**
 * One row of a payment review or status list: a title with its value, and for the amount rows the
 * currency, the local and destination amounts, the fee and its currency and label. The review
 * screens pass the first arguments by position (title, value, currency, ...) and the rest by name.
 * heading and subHeading are the title and value under the names the list bindings read.
 * A merchant row (a [PaymentProductItem] of the payments screen) also carries the merchant it opens
 * and its logo.
 */
open class PaymentListHeadingSubHeading(
    val mainTitle: String = "",
    val mainTitleAmount: String = "",
    val subTitle: String = "",
    val localAmount: String = "",
    val destAmount: String = "",
    val _isExchangeHouseFlow: String = "",
    val realLocalAmount: String = "",
    val resLocalAmount: String = "",
    val feeAmount: String = "",
    val feeAmountCurrency: String = "",
    val feeText: String = "",
    val suffix: String = "",
    val countryCode: String = "",
    val countryCodeLength: String = "",
    val isReviewActive: Boolean = false,
    val merchantId: String = "",
    val logo: Int = 0
) : BaseAdapterItem() {
    val heading: String get() = mainTitle
    /** An exchange row ("yes") shows its amount and currency for its QAR amount: "100.00 INR = 4.39 QAR". */
    val subHeading: String get() = if (_isExchangeHouseFlow == "yes") "$mainTitleAmount $subTitle = $localAmount $destAmount" else mainTitleAmount
    /** The third to fifth values under the names the voucher review row's binding (VoucherFeeBinding) reads. */
    val primaryText: String get() = subTitle
    val secondaryText: String get() = localAmount
    val tertiaryText: String get() = destAmount

    /** The other texts of a heading row in the worker list's second row form (DomesticWorkerItemBinding variant 1). */
    var label: String? = null
    var detail: String? = null
    var spareSecondary: String? = null
    var showIcon: String? = null
}
