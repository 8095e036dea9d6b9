/*
 * Hides the progress bar, then sorts a pre-authorization reply by its status code. Success
 * publishes the reply and copies the OTP flag, transaction id and payer fee into the shared
 * PaymentData, and for one screen name it also moves on to a review screen. Three known codes show
 * a message built from the reply's spare1 value, and any other code is reported as an API error.
 * Replies of any other type only hide the progress bar.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData
import app.response.ResponseUtils
import app.util.CommonUtils
import app.navigation.Screens
import app.util.PromoConstants
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class TransactionPreAuthHandler(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    private val shahryBillData: PaymentData,
    private val fragmentTransaction: FragmentTransaction,
    private val activity: Activity
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is TransactionPreAuthNAuthResponse) {
            val response = it
            // Codes are checked in order, and the first match wins.
            when {
                ResponseUtils.hasStatusCode(response, "0") -> {
                    // LiveData runs active observers during this assignment, before the
                    // PaymentData fields below are set.
                    viewModel.paymentResultLiveData.value = it
                    // A missing transaction or a missing flag means no OTP is required.
                    shahryBillData.setOtpRequiredForTxn(response.transaction?.otpRequiredForTxn ?: false)
                    // Stays null when the response carries no transaction
                    shahryBillData.setTxnId(response.transaction?.let { transaction -> transaction.systemId ?: "" })
                    // The fee is formatted with digit grouping when the reply carries one.
                    shahryBillData.setPayerFee(
                        response.transaction?.payerFee?.let { payerFee ->
                            CommonUtils.formatAmountWithGrouping(payerFee)
                        }.toString()
                    )
                    // Navigation happens only when PromoConstants.screenName is
                    // karwa_card_enter_amount; from any other screen the success path stops after
                    // updating the data.
                    when (PromoConstants.screenName) {
                        "karwa_card_enter_amount" -> {
                            openFragment(
                                fragmentTransaction, Screens.fragment(activity, PaymentScreens.KARWA_CARD_ENTER_AMOUNT),
                                Screens.fragment(activity, PaymentScreens.KARWA_REVIEW), shahryBillData, null
                            )
                        }
                    }
                }

                ResponseUtils.hasStatusCode(response, "10195") -> {
                    // Each of the three known codes fills its own string resource with
                    // response.spare1 through String.format, and only this one uses the indefinite
                    // red bar.
                    val msg = String.format(
                        activity.getString(R.string.err_msg_10195),
                        response.spare1
                    )
                    viewModel.handleUiError(UiErrorModel(msg, SnackbarType.RED_BAR_INDEFINITE))
                }

                ResponseUtils.hasStatusCode(response, "2611") -> {
                    val msg = String.format(
                        activity.getString(R.string.dps_err_2611),
                        response.spare1
                    )
                    viewModel.handleUiError(UiErrorModel(msg, SnackbarType.RED_BAR))
                }

                ResponseUtils.hasStatusCode(response, "10156") -> {
                    val msg = String.format(
                        activity.getString(R.string.err_msg_10156),
                        response.spare1
                    )
                    viewModel.handleUiError(UiErrorModel(msg, SnackbarType.RED_BAR))
                }

                else -> {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
