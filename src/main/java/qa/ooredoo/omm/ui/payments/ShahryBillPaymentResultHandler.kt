/*
 * Handles a payment reply by hiding the progress bar first. A CommonResponse with status "0" sets
 * CommonUtils.isPaymentDone. For merchant "DPS_DOHA_SCHOOL_FEE" it then fetches bill info with the
 * stored activity, card number, bill data and transaction; for every other merchant the response
 * is published to uiStateLiveData. Other codes become red-bar API errors, and replies of other
 * types are ignored.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import app.response.hasStatusCode
import app.model.PaymentData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ShahryBillPaymentResultHandler(
    private val activity: Activity,
    private val fragmentTransaction: FragmentTransaction,
    private val merchantId: String,
    private val cardNumber: String,
    private val shahryBillData: PaymentData,
    private val viewModel: PaymentViewModel2
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse) {
            if (it.hasStatusCode("0")) {
                // The flag is set before the merchant check, so the school-fee path also counts as
                // paid before its bill info is fetched.
                CommonUtils.isPaymentDone = true
                if (merchantId == "DPS_DOHA_SCHOOL_FEE") {
                    viewModel.fetchBillInfo(
                        activity,
                        merchantId,
                        cardNumber,
                        shahryBillData,
                        fragmentTransaction
                    )
                } else {
                    viewModel.uiStateLiveData.value = it
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

}
