/*
 * Handles a pre-auth or auth response on the review screen. When the response has status code 0,
 * it waits five seconds and then runs a DelayedActionTask; any other code does nothing here.
 */
package qa.ooredoo.omm.ui.topuprevamp

import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.cashout.DelayedActionTask

class ReviewAuthResponseCallback(private val fragment: TopUpRevampReviewFragment) : Lambda<Any>(1),
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val model = p1 as TransactionPreAuthNAuthResponse
        if (ResponseUtils.hasStatusCode(model, "0")) {
            val timer = Timer()
            // The task runs on the Timer's own background thread. The finally block cancels the
            // timer, so that thread ends even if the task throws.
            timer.schedule(5000L) {
                try {
                    DelayedActionTask(fragment, 6, model).run()
                } finally {
                    timer.cancel()
                }
            }
        }
        return Unit
    }
}
