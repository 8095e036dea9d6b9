package launcher

import android.content.Context
import android.content.Intent
import app.model.PaymentData
import qa.ooredoo.omm.ui.payments.DPSPaymentActivity

/** Opens the payment screens when the payments flow was entered through a deep link. */
object LazyFactory {

    /**
     * Opens the school-fee payment with the bill data, marked as a deep-link entry; the calling
     * screen stays open.
     */
    @JvmStatic
    fun startDpsPaymentViaDeeplink(context: Context, shahryBillData: PaymentData) {
        val intent = Intent(context, DPSPaymentActivity::class.java)
        intent.putExtra("shahryBillData", shahryBillData)
        intent.putExtra("navigatedViaDeeplink", true)
        context.startActivity(intent)
    }
}
