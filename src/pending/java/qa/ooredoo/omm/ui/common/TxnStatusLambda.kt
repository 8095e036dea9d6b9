package qa.ooredoo.omm.ui.common

import ke.qCtGUHGl4r
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

/**
 * Publishes the status response to submitState. Any other argument type throws on the cast.
 */
internal class TxnStatusLambda(private val owner: OtpViewModel) : Lambda<Unit>(1), qCtGUHGl4r {
    override fun invoke(o: Any?): Any? {
        val response = o as CommonGetTxnStatusResponse
        owner.submitState.c(response)
        return Unit
    }
}
