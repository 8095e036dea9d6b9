package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda

internal class ReviewSuccessAction(private val fragment: StarzPlayVoucherReviewFragment):
    Lambda<Unit>(1), Function1<ArrayList<*>?, Unit>{
    override fun invoke(response: ArrayList<*>?): Unit {
        // Navigates only while resumed; the cast assumes VoucherSubscriptionActivity hosts this
        // fragment.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as VoucherSubscriptionActivity)
                .showFragment(StarzPlayVoucherStatusFragment())
        }
        return Unit
    }
}

private typealias Lifecycle = androidx.lifecycle.Lifecycle
