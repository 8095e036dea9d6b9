/*
 * Handles a pre-auth/auth transaction response in the DPS payment flow. It hides the presenter's
 * progress bar first and ignores anything that is not a TransactionPreAuthNAuthResponse. On status
 * "0" it publishes the response and copies the OTP flag, transaction id and formatted payer fee
 * into the shared bill data. For the "DPS_DOHA_SCHOOL_FEE" merchant it then moves on to the DPS
 * payment screen. Three known codes become formatted UI errors, and any other status goes to the
 * presenter's API error handling.
 */
package qa.ooredoo.omm.ui.payments

import app.navigation.Screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.model.PaymentData as ShahryBillData
import app.response.ResponseUtils.hasStatusCode
import launcher.LazyFactory
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

class DpsPaymentAuthHandler(
    private val paymentsPresenter: PaymentsPresenter,
    private val shahryBillData: ShahryBillData,
    private val merchantId: String,
    private val navigatedViaDeeplink: Boolean,
    private val context: Context,
    private val activity: Activity
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(o: Any) {
        paymentsPresenter.showProgressBar(false, false)
        if (o is TransactionPreAuthNAuthResponse) {
            if (hasStatusCode(o, "0")) {
                paymentsPresenter.transactionLiveData.value = o
                shahryBillData.setOtpRequiredForTxn(o.transaction?.otpRequiredForTxn ?: false)
                // Needs a transaction with a non-null systemId; a null transaction or id throws
                // here, before any navigation happens.
                shahryBillData.setTxnId(o.transaction?.systemId!!)
                // The payer fee must be present too, and it is stored already formatted with
                // grouping, so later readers get display text, not a raw number.
                shahryBillData.setPayerFee(
                    o.transaction.payerFee?.let {
                        CommonUtils.formatAmountWithGrouping(it)
                    }!!
                )
                // Other merchant ids get the data updates and the live-data value but no
                // navigation from here.
                if (merchantId == "DPS_DOHA_SCHOOL_FEE") {
                    // With a deeplink, the bill data goes to LazyFactory. Otherwise the DPS
                    // payment activity starts with it as the "shahryBillData" extra, and this
                    // activity is finished so Back does not return to it.
                    if (navigatedViaDeeplink) {
                        LazyFactory.startDpsPaymentViaDeeplink(context, shahryBillData)
                    } else {
                        val intent = Screens.intent(activity, PaymentScreens.DPS_PAYMENT)
                        intent.putExtra("shahryBillData", shahryBillData)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }

            } else if (hasStatusCode(o, "10195")) {
                // Only "10195" uses an indefinite red bar; "2611" and "10156" use the regular one.
                // Each message is formatted with the response's spare1.
                paymentsPresenter.uiErrorLiveData
                    .setValue(
                        UiErrorModel(
                            String.format(
                                activity.getString(R.string.err_msg_10195),
                                o.spare1
                            ), SnackbarType.RED_BAR_INDEFINITE
                        )
                    )
            } else if (hasStatusCode(o, "2611")) {
                paymentsPresenter.uiErrorLiveData
                    .setValue(
                        UiErrorModel(
                            String.format(
                                activity.getString(R.string.dps_err_2611),
                                o.spare1
                            ), SnackbarType.RED_BAR
                        )
                    )
            } else if (hasStatusCode(o, "10156")) {
                paymentsPresenter.uiErrorLiveData
                    .setValue(
                        UiErrorModel(
                            String.format(
                                activity.getString(R.string.err_msg_10156),
                                o.spare1
                            ), SnackbarType.RED_BAR
                        )
                    )
            } else {
                paymentsPresenter.handleApiError(
                    ApiErrorModel(
                        o.status.value, o.status
                            .code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
