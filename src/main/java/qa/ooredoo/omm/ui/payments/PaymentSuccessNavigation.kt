/*
 * After authorization, copies the transaction amount into the activity's selected bill and opens
 * the Shahry bill screen with it. The result must be a TransactionPreAuthNAuthResponse, or the
 * cast throws.
 */
package qa.ooredoo.omm.ui.payments

import app.navigation.Screens

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PaymentSuccessNavigation(
    private val activity: PaymentsActivity,
): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val response = result as TransactionPreAuthNAuthResponse

        response.transaction?.let {
            activity.selectedBill.setBillAmount(
                it.amount?.toString()!!
            )
        }

        // A deep-link launch keeps this activity open and flags the new screen. Otherwise an empty
        // navigatedFrom is passed and this activity finishes.
        if (activity.navigatedViaDeeplink ) {
            activity.startActivity(Screens.intent(activity, PaymentScreens.SHAHRY_BILL).apply {
                putExtra("shahryBillData", activity.selectedBill)
                putExtra("navigatedViaDeeplink", true)
            })
        }
        else
        {
            activity.startActivity(Screens.intent(activity, PaymentScreens.SHAHRY_BILL).apply {
                putExtra("shahryBillData", activity.selectedBill)
                putExtra("navigatedFrom","")
            })
            activity.finish()

        }
    }
}
