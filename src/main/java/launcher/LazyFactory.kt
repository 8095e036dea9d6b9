package launcher

import android.content.Context
import app.model.PaymentData
import app.navigation.Screens
import qa.ooredoo.omm.ui.payments.PaymentScreens

/** Opens the payment screens when the payments flow was entered through a deep link. */
object LazyFactory {

    /**
     * Opens the school-fee payment with the bill data, marked as a deep-link entry; the calling
     * screen stays open.
     */
    @JvmStatic
    fun startDpsPaymentViaDeeplink(context: Context, shahryBillData: PaymentData) {
        val intent = Screens.intent(context, PaymentScreens.DPS_PAYMENT)
        intent.putExtra("shahryBillData", shahryBillData)
        intent.putExtra("navigatedViaDeeplink", true)
        context.startActivity(intent)
    }
}
