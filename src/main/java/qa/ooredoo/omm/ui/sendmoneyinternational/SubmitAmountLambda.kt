/*
 * Submits the amount typed in IrEnterAmountFragment: logs the click under the recipient's document
 * type, normalises the text into pendingAmount and starts pre-auth with the beneficiary, recipient
 * code and transfer mode. Any exception is reported to Crashlytics, then rethrown.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class SubmitAmountLambda(
    private val fragment: IrEnterAmountFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        try {
            // The cast throws if the fragment's view model is another type, and the catch then
            // reports it.
            val viewModel = fragment.viewModel as SendMoneyInternationalPreAuthViewModel
            val documentType = CommonUtils.mapPiTypeCode(fragment.recipientInfo.piType)
            val screenName = fragment.getAnalyticsKey(documentType)
            viewModel.sendMoneyInternationalUseCase.sendEvent(
                "click",
                "btn_submit_amount_click",
                viewModel.getSelectedLanguage(),
                screenName
            )
            // existingRecipientKey is reset before the request starts.
            CommonUtils.existingRecipientKey = ""
            // t only decides the leading-dot case; pendingAmount reads the field again and drops
            // commas, so "1,250.75" is stored as "1250.75".
            val t = fragment.binding.edtSendAmount.text.toString()
            // An amount typed as ".5" is stored as "0.5"
            fragment.pendingAmount =
                if (t.startsWith("."))
                    "0${
                        fragment.binding.edtSendAmount.text.toString().replace(",", "")
                    }"
                else fragment.binding.edtSendAmount.text.toString().replace(",", "")
            // Complete a trailing decimal point in the field
            if (fragment.binding.edtSendAmount.text.toString().endsWith(".")) {
                // This runs after pendingAmount is set, so "12." is shown as "12.00" while the
                // stored amount stays "12.".
                fragment.binding.edtSendAmount.setText("${fragment.binding.edtSendAmount.text}00")
            }
            (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).startSendMoneyPreAuth(
                fragment.pendingAmount.toDoubleOrNull() ?: return,
                fragment.beneficiaryId,
                fragment.recipientCode,
                fragment.recipientInfo.transferMode
            )
        } catch (e: Exception) {
            // Any failure is recorded and then rethrown with the same message. An amount that
            // cannot parse as a number returns early instead of reaching here.
            FirebaseCrashlytics.getInstance().recordException(Exception("IrEnterAmountFragment:onViewCreated-> error:" + e.message))
            throw Exception("IrEnterAmountFragment:onViewCreated-> error:" + e.message)
        }
    }
}
