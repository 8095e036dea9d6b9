/*
 * Fills the review screen from a SchedulePayData. It stores the data as the fragment's request,
 * binds a fresh adapter, and rebuilds the rows for number, amount, occurrence and next payment. It
 * then hides the progress bar and wires the edit and submit buttons to ReviewEditClickLambda and
 * ReviewSubmitClickLambda.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.model3.CommonReviewListHeadingSubHeading
import app.topup2.SchedulePayData
import app.databinding.ScheduleListBinding
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class ReviewRenderLambda(
    private val fragment: SchedulePayReviewFragment
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val data = p1 as SchedulePayData
        fragment.request = data
        // Each render resets this flag, and the edit click sets it back to true.
        fragment.request.isReviewEdit = false

        // A new adapter is made on every call, and items is cleared below, so each render starts
        // from an empty list.
        fragment.adapter = BindingListAdapter(R.layout.item_top_up_revamp_review)

        val context = fragment.requireContext()
        val decoration = RecyclerDividerDecoration(context)
        val itemList = (fragment.binding as ScheduleListBinding).itemList
        // The divider is added only when no RecyclerDividerDecoration is already attached, so
        // repeated renders do not stack dividers.
        if ((0 until itemList.itemDecorationCount).none { itemList.getItemDecorationAt(it) is RecyclerDividerDecoration }) {
            itemList.addItemDecoration(decoration)
        }
        (fragment.binding as ScheduleListBinding).itemList.adapter = fragment.adapter
        fragment.items.clear()

        // Stays empty when paymentDate has no space, so the next-payment row then shows an empty
        // value.
        var formattedDate = ""

        // Builds the next payment label from the day, month and year parts
        if (fragment.request.paymentDate.contains(" ")) {
            // Expects day, month and year separated by single spaces. A day of "3" becomes "3"
            // plus the getDayOfMonthSuffix result, followed by " of ", the month, a space and the
            // year. Fewer than three parts or a non-numeric day throws.
            val parts = fragment.request.paymentDate.split(" ")
            val day = parts[0]
            val month = parts[1]
            val year = parts[2]

            val suffix = CommonUtils.getDayOfMonthSuffix(day.toInt())
            formattedDate = day + suffix + " of " + month + " " + year
        }

        // The number is isdCode joined to msisdn, formatted by formatCardNumber and bidi-wrapped
        // so the digits keep their order in right-to-left layouts.
        val (yourIndex, item) = Pair(
            fragment.resources.getString(R.string.txt_ooredoo_number),
            fragment.bidiFormatter.unicodeWrap(
                CommonUtils.formatCardNumber(fragment.request.isdCode + fragment.request.msisdn)
            )
        )

        // This flag is false only when the biller id is shahry, compared ignoring case.
        val flag = !fragment.request.billerId.equals("shahry", ignoreCase = true)

        fragment.items.add(
            CommonReviewListHeadingSubHeading(
                yourIndex,
                item,
                null,
                null,
                null,
                null,
                flag
            )
        )

        // For HALA_TOPUP the total is the sum of amount and payerFee as floats, so "10" and "0.5"
        // give "10.5" before grouping. A blank amount or fee makes toFloat throw.
        if (fragment.request.billerId == "HALA_TOPUP") {
            fragment.items.add(
                CommonReviewListHeadingSubHeading(
                    fragment.resources.getString(R.string.you_will_pay),
                    CommonUtils.formatAmountWithGrouping(
                        (fragment.request.amount.toFloat() + fragment.request.payerFee.toFloat()).toString()
                    ) ?: "",
                    fragment.resources.getString(R.string.qar),
                    CommonUtils.formatAmountWithGrouping(fragment.request.amount) ?: "",
                    CommonUtils.formatAmountWithGrouping(fragment.request.payerFee) ?: ""
                )
            )
        } else if (fragment.request.payType == "FULL") {
            fragment.items.add(
                CommonReviewListHeadingSubHeading(
                    fragment.resources.getString(R.string.you_will_pay),
                    fragment.resources.getString(R.string.full_amount)
                )
            )
        } else {
            fragment.items.add(
                CommonReviewListHeadingSubHeading(
                    fragment.resources.getString(R.string.you_will_pay),
                    CommonUtils.formatAmountWithGrouping(fragment.request.amount) ?: "",
                    fragment.resources.getString(R.string.qar)
                )
            )
        }

        fragment.items.add(
            CommonReviewListHeadingSubHeading(
                fragment.resources.getString(R.string.txt_occuring),
                fragment.request.occurrenceMsg
            )
        )

        fragment.items.add(
            CommonReviewListHeadingSubHeading(
                fragment.resources.getString(R.string.txt_next_payment),
                formattedDate
            )
        )

        // The adapter cannot be null here because it was assigned earlier in this same call.
        fragment.adapter!!.setItems(fragment.items)
        (fragment.viewModel as SchedulePayViewModel).showProgressBar(false, false)

        setDebouncedClick(
            fragment,
            (fragment.binding as ScheduleListBinding).tvTopUpEdit,
            ReviewEditClickLambda(fragment)
        )

        setDebouncedClick(
            fragment,
            (fragment.binding as ScheduleListBinding).btnTopUpMakeTransfer,
            ReviewSubmitClickLambda(fragment)
        )
    }
}
