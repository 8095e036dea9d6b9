/*
 * Handles the last-transaction-date response on the passport screen while its view is resumed. A
 * status of "0" with a date stores the formatted date and moves to the select-transaction screen;
 * "0" without a date sends an MPIN request by SMS with amount 0; any other status hides the
 * progress bar and shows the status as a red error.
 */
package qa.ooredoo.omm.ui.forgotmpin

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.mpin.ForgotMpinData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetDateCustLstTxnDateResponse
import app.util.CommonUtils
import app.util.DateFormatType

class PassportDateCallback(
    private val fragment: ForgotMpinPassportFragment,
    private val fragmentTransaction: FragmentTransaction,
    private val thisWith: ForgotMpinViewModel
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val dateCustLstTxnDateReponse = data as GetDateCustLstTxnDateResponse

        // Responses arriving while the view isn't resumed are dropped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (dateCustLstTxnDateReponse.status.code == "0") {
                val lastTxnDate = dateCustLstTxnDateReponse.dateCustLastTxnDone
                if (lastTxnDate != null) {
                    val dateMessage = CommonUtils.formatMillis(
                        lastTxnDate,
                        DateFormatType.LANG_DATE_MON_YEAR_TIME
                    )
                    // The formatted date goes to shared ForgotMpinData before the screen change.
                    ForgotMpinData.instance.lastTxnDate = dateMessage
                    val selectTransactionFragment = ForgotMpinSelectTransactionFragment()
                    // The injected transaction is committed here, so this callback can commit it
                    // only once; the back stack entry lets back return to the passport screen.
                    fragmentTransaction.replace(
                        R.id.forgotMpinContainer,
                        selectTransactionFragment,
                        null
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                } else {
                    // Logged as the same reset click that the enter-amount screen sends.
                    fragment.viewModel.trackEvent(
                        "click",
                        "btn_forgot_mpin_reset_click",
                        fragment.getAnalyticsKey("")
                    )
                    val customerId = ForgotMpinData.instance.idNumber
                    val spaceLastTxn = " 0 1"
                    // With idNumber "12345678" the body is "MPIN 12345678 0 1".
                    val smsBody = "MPIN ".plus(customerId).plus(spaceLastTxn)
                    val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this.data = Uri.parse("smsto:114")
                        putExtra("sms_body", smsBody)
                    }
                    // Without an SMS handler the flag stays unset and a red error is shown
                    // instead.
                    if (sendIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                        ForgotMpinPassportFragment.showDoneScreen = true
                        fragment.startActivity(sendIntent)
                    } else {
                        fragment.viewModel.uiErrorLiveData.value = UiErrorModel(
                            fragment.getString(R.string.err_msg_99999),
                            SnackbarType.RED_BAR
                        )
                    }
                }
            } else {
                // The error branch uses the constructor's view model, not fragment.viewModel.
                thisWith.showProgressBar(false, true)
                thisWith.handleApiError(
                    ApiErrorModel(
                        dateCustLstTxnDateReponse.status.value,
                        dateCustLstTxnDateReponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
