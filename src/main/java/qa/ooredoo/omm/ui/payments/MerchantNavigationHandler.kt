/*
 * Runs as a callback that takes a CommonResponse and branches on the selected bill's merchantId.
 * Some ids open the web view screen with a fixed URL, and some start another payment screen. Two
 * ids show progress and request the customer list. The bill-pay id either asks the user to confirm
 * paying their own login number or opens the bill screen directly. A merchantId that matches no
 * branch does nothing.
 */
package qa.ooredoo.omm.ui.payments

import app.navigation.Screens

import android.content.Intent
import app.network.ApiRequestType
import app.ekyc.model.BottomSheetData
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

/**
 * Routes to the correct screen or launches the correct payment flow based on merchantId.
 */
class MerchantNavigationHandler(
    private val activity: PaymentsActivity,
    private val presenter: PaymentsPresenter
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        // The cast throws ClassCastException if the callback receives anything other than a
        // CommonResponse.
        val response = param as CommonResponse
        when (activity.selectedBill.merchantId) {
            "SHAHRY_BILLPAY" -> {
                // When the shared-preference flag read here is false or missing, the user pays for
                // their own login number through a confirmation sheet. Otherwise the sheet is
                // skipped and the bill screen opens.
                if (!activity.viewModel.sharedPref.preferences.getBoolean(
                        "nonOoredooNumber", false
                    )
                ) {
                    val selectedBill = activity.selectedBill
                    val isdCode = presenter.sharedPref.preferences.getString(
                        "g_loginIsdCode",
                        ""
                    )
                    // Spaces are removed before the payee is built. For example, isd code "974"
                    // and msisdn "5512 3456" give the payee "97455123456".
                    val msisdn = presenter.sharedPref.preferences.getString(
                        "g_loginMsisdn",
                        ""
                    ).toString().replace(" ", "")
                    selectedBill.setPayee("$isdCode$msisdn")
                    // The sheet shows the isd code, a space and the msisdn run through
                    // formatCardNumber. Unlike the payee, that msisdn keeps its spaces. The result
                    // is wrapped by the bidi formatter so the number keeps its order inside
                    // right-to-left text.
                    val bottomSheetData = BottomSheetData(
                        hintLabel = activity.getString(R.string.shahry_payment),
                        desc = String.format(
                            activity.getString(R.string.do_you_want_pay),
                            activity.bidiFormatter.unicodeWrap(
                                presenter.sharedPref.preferences.getString(
                                    "g_loginIsdCode",
                                    ""
                                ) + " " + CommonUtils.formatCardNumber(
                                    presenter.sharedPref.preferences.getString(
                                        "g_loginMsisdn",
                                        ""
                                    )!!
                                )
                            )
                        ),
                        btnLabelSubmit = activity.getString(R.string.yes),
                        desc2 = activity.getString(R.string.want_to_pay)
                    )
                    // Confirming or cancelling the sheet is passed to the activity's own
                    // listenerSubmit and listenerCancel.
                    activity.showBottomSheetDialog(
                        bottomSheetData,
                        activity::listenerSubmit,
                        activity::listenerCancel
                    )
                } else {
                    with(PaymentsActivity) { activity.openShahryBill() }
                }
            }

            "QTICKETS" -> {
                // Opens the web view screen with the target URL, plus a navigatedFrom tag that
                // names this entry point.
                Screens.intent(activity, Screens.WEBVIEW).apply {
                    putExtra("webUrl", "https://q-tickets.com/ooredoo")
                    putExtra("navigatedFrom", "Payment QTicket")
                }.also(activity::startActivity)
            }

            "INTL_PAYMENTS" -> {
                val intent: Intent
                // A deeplink entry adds FLAG_ACTIVITY_CLEAR_TASK and the navigatedViaDeeplink
                // extra. A normal entry starts the screen with a plain intent.
                if (activity.navigatedViaDeeplink) {
                    intent = Screens.intent(activity, PaymentScreens.INTL_PAYMENTS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("navigatedViaDeeplink", true)
                    }
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        Screens.intent(activity, PaymentScreens.INTL_PAYMENTS)
                    )
                }
            }

            "KARWA_TOPUP" -> {
                // Progress is shown before the request starts. TransactionExecuteConfigurator sets
                // the callbacks that receive the customer-list result. This branch matches the
                // DPS_DOHA_SCHOOL_FEE branch except for the merchantId placed in the request map.
                activity.viewModel.showProgressBar(true, false)
                presenter.paymentUseCase.execute(
                    PaymentRequestHashMap.getPaymentCustomerRequestHashMap(
                        activity.selectedBill.merchantId
                    ),
                    ApiRequestType.PAYMENTCUSTOMERLIST,
                    TransactionExecuteConfigurator(presenter)
                )
            }

            "BOOKINGS_COM" -> {
                Screens.intent(activity, Screens.WEBVIEW).apply {
                    putExtra("webUrl", "https://sp.booking.com/index.html?aid=YOUR_AFFILIATE_ID")
                    putExtra("navigatedFrom", "Payment booking")
                }.also(activity::startActivity)
            }

            "STARZPLAY" -> {
                // Unlike the international branch, the deeplink case here only adds the
                // navigatedViaDeeplink extra and sets no intent flags.
                if (activity.navigatedViaDeeplink) {
                    val intent2 =
                        Screens.intent(activity, PaymentScreens.VOUCHER_SUBSCRIPTION)
                    intent2.putExtra("navigatedViaDeeplink", true)
                    activity.startActivity(intent2)
                } else {
                    activity.startActivity(
                        Screens.intent(activity, PaymentScreens.VOUCHER_SUBSCRIPTION)
                    )
                }
            }

            "DPS_DOHA_SCHOOL_FEE" -> {
                // Sends the same customer-list request as the top-up branch, using the selected
                // bill's merchantId.
                activity.viewModel.showProgressBar(true, false)
                presenter.paymentUseCase.execute(
                    PaymentRequestHashMap.getPaymentCustomerRequestHashMap(
                        activity.selectedBill.merchantId
                    ),
                    ApiRequestType.PAYMENTCUSTOMERLIST,
                    TransactionExecuteConfigurator(presenter)
                )
            }
        }
    }
}
