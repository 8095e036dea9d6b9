/*
 * Applies the min/max amount result to CashInFragment, then schedules CashInKeyboardRunnable on
 * the main thread after 100 ms.
 */
package qa.ooredoo.omm.ui.cashin

import android.os.Handler
import android.os.Looper
import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse

class OnMinMaxAmountsLoaded(
    private val fragment: CashInFragment,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val amountModel = result as GetTxnMinMaxAmountsResponse
        // A status other than "0" keeps the previous minimum, and the keyboard step below still
        // runs.
        if (amountModel.status.code == "0") {
            fragment.minAmount = amountModel.minAmount ?: 0L
        }
        Handler(Looper.getMainLooper()).postDelayed(
            CashInKeyboardRunnable(fragment), 100
        )
    }
}
