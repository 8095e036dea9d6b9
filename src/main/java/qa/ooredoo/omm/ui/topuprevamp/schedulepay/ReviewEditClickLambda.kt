/*
 * Takes the user from review back to the step to edit and marks the request as a review edit. Each
 * path opens a different step of SchedulePayActivity.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda

class ReviewEditClickLambda(
    private val fragment: SchedulePayReviewFragment
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        fragment.request.isReviewEdit = true

        // The pay-type check comes first, so a FULL schedule opens the calendar step even when the
        // edit, post-transaction or own-number flag is set. Without any of those flags, the number
        // step is opened.
        if (fragment.request.payType == "FULL") {
            (fragment.activity as SchedulePayActivity).replaceFragment(SchedulePayCalenderFragment())
        } else if (fragment.request.isEditSchedulePay ||
            fragment.request.isScheduleAfterTxn ||
            fragment.request.isOwnNumber
        ) {
            (fragment.activity as SchedulePayActivity).replaceFragment(SchedulePayAmountFragment())
        } else {
            (fragment.activity as SchedulePayActivity).replaceFragment(SchedulePayMsisdnFragment())
        }
    }
}
