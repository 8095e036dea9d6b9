/*
 * Rebuilds the review list whenever new voucher data arrives. It stores the data as the fragment's
 * request, clears the shared reviewItems list and adds two rows: the number, and the amount
 * together with the fee. It then hands the list to the adapter.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import app.model.PaymentListHeadingSubHeading
import app.model.VoucherSubscriptionData
import qa.ooredoo.omm.R
import strings.StringUtils
import app.util.CommonUtils

internal class ReviewDataObserver(private val fragment: StarzPlayVoucherReviewFragment):
    Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(value: Any?): Unit {
        @Suppress("UNCHECKED_CAST") val response = value as VoucherSubscriptionData?
        fragment.request = response!!
        val dataToUpdate = fragment.reviewItems
        dataToUpdate.clear()

        //Add first row data
        val heading = fragment.getString(R.string.txt_ooredoo_number)
        // The number reads as the ISD code, a space, then the MSISDN in digit groups. It is
        // bidi-wrapped so it keeps its order in right-to-left layouts.
        val phoneNumber = StringUtils.concat(response.isdCode, " ", CommonUtils.formatDigitsGroup(response.msisdn))
        dataToUpdate.add(PaymentListHeadingSubHeading(heading, fragment.bidiFormatter.unicodeWrap(phoneNumber), ""))

        //Add payment amount row
        val leftHeading = fragment.getString(R.string.you_will_pay)
        // A null formatted amount falls back to an empty string, so the row never gets null text.
        val firstRight = CommonUtils.formatAmountWithGrouping(response.voucherAmount) ?: ""
        val secondRight = fragment.getString(R.string.qar)
        val leftAmount = CommonUtils.formatAmountWithGrouping(response.voucherAmount) ?: ""
        val rightAmount = CommonUtils.formatAmountWithGrouping(response.voucherFee) ?: ""
        dataToUpdate.add(PaymentListHeadingSubHeading(leftHeading, firstRight, secondRight, leftAmount, rightAmount))

        fragment.reviewAdapter?.setItems(dataToUpdate)
        return Unit
    }
}
