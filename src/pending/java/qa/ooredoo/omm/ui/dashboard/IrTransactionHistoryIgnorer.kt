package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.IRTransactionHistoryResponse

/**
 * Ignores the response. INSTANCE is a shared one-argument instance, so callers never need to
 * allocate one.
 */
class IrTransactionHistoryIgnorer(arity: Int) : Lambda<Unit>(arity), (IRTransactionHistoryResponse?) -> Unit {
    override fun invoke(resp: IRTransactionHistoryResponse?) {
        // Nothing is done with the response
    }

    companion object {
        @JvmField
        val INSTANCE = IrTransactionHistoryIgnorer(1)
    }
}
