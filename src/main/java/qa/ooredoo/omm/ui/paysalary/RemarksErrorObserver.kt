/*
 * Handles the remarks screen's transaction response. On status "0" it flags the transaction as
 * successful and stores three values in the pay-salary session: the current epoch milliseconds,
 * the share text and a false creation flag. It then opens the status screen, but only if the view
 * is resumed. Any other status does nothing.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.util.CommonUtils
import app.response.ResponseUtils
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import java.util.Calendar

internal class RemarksErrorObserver(
    private val fragment: PaySalaryRemarksFragment
) : Function1<TransactionPreAuthNAuthResponse, Unit> {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(response, "0")) {
            CommonUtils.isTxnSuccess = true
            PaySalarySessionHolder.paySalaryData.apply {
                txnTime = Calendar.getInstance().timeInMillis.toString()
                // A missing share text is stored as an empty string.
                shareText = response.shareText ?: ""
                isCreationStatus = false
            }
            if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryStatusFragment())
            }
        }
    }
}
