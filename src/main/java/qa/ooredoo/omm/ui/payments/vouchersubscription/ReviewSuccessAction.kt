/*
 * Opens the voucher status screen when a verification result arrives, but only while the review
 * fragment's view is resumed. The switch depends only on the lifecycle state, not on the list's
 * contents.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.Lifecycle

internal class ReviewSuccessAction(private val fragment: StarzPlayVoucherReviewFragment):
    Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(value: Any?): Unit {
        @Suppress("UNCHECKED_CAST") val response = value as ArrayList<*>?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as VoucherSubscriptionActivity)
                .showFragment(StarzPlayVoucherStatusFragment())
        }
        return Unit
    }
}

