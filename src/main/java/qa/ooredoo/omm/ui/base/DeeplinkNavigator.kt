/*
 * Opens the screen named by the activity's pendingDeepLink once a CommonResponse arrives; the
 * response itself is not read. Each recognised key except the booking key starts one activity with
 * the extra navigatedViaDeeplink set to true. The booking key delegates to
 * AppLinks.openBookingPage. Any unrecognised key matches no branch and nothing happens.
 */
package qa.ooredoo.omm.ui.base

import android.content.Intent
import app.cardview.AppLinks
import app.model.PaymentData
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.common.WebviewActivity
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity
import qa.ooredoo.omm.ui.payments.InternationalPaymentActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity

class DeeplinkNavigator(private val activity: BaseActivity) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        when (activity.pendingDeepLink) {
            "URBAN_POINT" -> {
                Intent(activity, UrbanPointActivity::class.java).apply {
                    UrbanPointActivity.NO_MODE.let {
                        // NEW_TASK together with CLEAR_TASK clears the current task's back stack,
                        // so the target becomes the only screen and Back does not return to
                        // earlier screens.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("navigatedViaDeeplink", true)
                        activity.startActivity(this)
                    }
                }
            }

            "BOOKINGS_COM" -> {
                WebviewActivity.lastNavigatedFrom.let {
                    AppLinks.openBookingPage(activity)
                }
            }

            "INTL_TOPUP" -> {
                Intent(activity, InternationalTopUpActivity::class.java).apply {
                    InternationalTopUpActivity.DEFAULT_INDEX.let {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("navigatedViaDeeplink", true)
                        activity.startActivity(this)
                    }
                }
            }

            "INTL_PAYMENTS" -> {
                // This branch adds no task flags, so the payment screen is pushed on top of the
                // existing back stack.
                Intent(activity, InternationalPaymentActivity::class.java).apply {
                    InternationalPaymentActivity.REQUEST_CODE.let {
                        // The PaymentData arguments are passed exactly as written, tagged with the
                        // same INTL_PAYMENTS key, and navigatedFrom is set to "home".
                        putExtra(
                            "shahryBillData", PaymentData(
                                "INTL_PAYMENTS",
                                -4, -1,
                                "International Payments", null, null
                            )
                        )
                        putExtra("navigatedFrom", "home")
                        putExtra("navigatedViaDeeplink", true)
                        activity.startActivity(this)
                    }
                }
            }

            "OOREDOO_SERVICES" -> {
                // Uses the same stack-clearing launch as the other branches, targeting
                // TopUpRevampHomeActivity.
                Intent(activity, TopUpRevampHomeActivity::class.java).apply {
                    TopUpRevampHomeActivity.DEFAULT_VALUE.let {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("navigatedViaDeeplink", true)
                        activity.startActivity(this)
                    }
                }
            }
        }
    }
}
