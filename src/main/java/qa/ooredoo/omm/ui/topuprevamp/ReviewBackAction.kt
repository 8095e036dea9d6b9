/*
 * Forwards the review screen's back action to handleBackPress. The fragment's activity must be a
 * TopUpRevampCommonActivity, or the cast fails.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function0

class ReviewBackAction(private val fragment: TopUpRevampReviewFragment) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        (fragment.activity as TopUpRevampCommonActivity).handleBackPress()
        return Unit
    }
}
