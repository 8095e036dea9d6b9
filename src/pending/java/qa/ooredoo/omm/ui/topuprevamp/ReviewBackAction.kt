package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import functions.NoArgFunction

class ReviewBackAction(private val fragment: TopUpRevampReviewFragment) : Lambda<Any>(0),
    NoArgFunction {

    /**
     * Delegates to the activity; throws if hosted by any other activity type.
     */
    override fun invoke(): Any {
        (fragment.activity as TopUpRevampCommonActivity).handleBackPress()
        return Unit
    }
}
