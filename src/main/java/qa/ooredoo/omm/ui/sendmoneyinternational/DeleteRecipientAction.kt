/*
 * Handles the delete-recipient action. It logs an analytics event tagged with the recipient's
 * mapped PI type, then opens a confirmation sheet. The sheet's confirm action calls the fragment's
 * listenerDeleteRecipient, and its other two actions use the preset callbacks.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker
import app.util.CommonUtils

internal class DeleteRecipientAction(private val fragment: IRWhoIsRecipientFragmentNew) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The event is logged before the sheet opens, so it is recorded even if the user then cancels.
     */
    override fun invoke() {
        (fragment.viewModel as SendMoneyInternationalViewModel).logEvent("click", "btn_delete_benf_click", (fragment.buildAnalyticsParams(CommonUtils.mapPiTypeCode(fragment.capturedRecipientInfo.piType))))
        val sheetData =
            BottomSheetData(fragment.getString(R.string.are_you_sure), fragment.getString(R.string.you_won), fragment.getString(R.string.delete), fragment.getString(R.string.biometric_cancel), "confirm")
        // Confirming the sheet calls the fragment's listenerDeleteRecipient()
        fragment.showConfirmSheet(
            sheetData,
            PaymentActionInvoker(0, fragment, IRWhoIsRecipientFragmentNew::class.java, "listenerDeleteRecipient", "listenerDeleteRecipient()V", 0, 27)::invoke,
            PresetCallback.secondaryAction,
            PresetCallback.tertiaryAction
        )
    }

}
