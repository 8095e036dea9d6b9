/*
 * Receives a transaction-status result and publishes it through OtpViewModel's submitState. A
 * result of another type makes the cast throw.
 */
package qa.ooredoo.omm.ui.common

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

internal class TxnStatusLambda(private val owner: OtpViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val response = o as CommonGetTxnStatusResponse
        owner.submitState.setValue(response)
        return Unit
    }
}
