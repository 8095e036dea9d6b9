/*
 * Handles a Shahry pre-auth response and, on success, goes straight on to paying the bill. The
 * progress bar is hidden first, and other response types are ignored. Status "0" posts the
 * response and stores the amount with a fixed "QAR" currency in the bill data. It then calls
 * payBill with that amount and the stored merchant id, card number, transaction and flag.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData as ShahryBillData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class ShahryPreAuthCallback(private val viewModel: PaymentViewModel2, private val isProgressBtn: Boolean, private val shahryBillData: ShahryBillData, private val activity: Activity, private val merchantId: String, private val addmissionCardNumber: String, private val fragmentTransaction: FragmentTransaction) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is TransactionPreAuthNAuthResponse) {
            when (it.status.code) {
                "0" -> {
                    this.viewModel.transactionResultLiveData.value = it
                    // Needs a transaction with a non-null amount. The same amount text is the
                    // value passed to payBill below.
                    this.shahryBillData.setBillAmount(it.transaction!!.amount?.toString()!!)
                    this.shahryBillData.setBillCurency("QAR")
                    it.transaction?.amount?.toString()?.let { it1 ->
                        viewModel.payBill(activity, merchantId, addmissionCardNumber, it1, "TEST", shahryBillData, fragmentTransaction, isProgressBtn)
                    }
                }
                "10195"->{
                    // Code "10195" gets an indefinite red bar whose message includes spare1. All
                    // other codes become a regular red-bar API error.
                    viewModel.uiErrorLiveData.value = UiErrorModel(String.format(activity.getString(
                        R.string.err_msg_10195), it.spare1), SnackbarType.RED_BAR_INDEFINITE)
                }
                else -> this.viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
