/*
 * Logs the reject click for analytics and then opens a confirmation bottom sheet. The sheet's
 * texts come from the fragment's string resources, and the sheet gets the two FRONT_QID_REJECT
 * sheet actions and a method reference to the fragment's reject listener.
 */
package qa.ooredoo.omm.ui.valtetec

import app.ekyc.model.BottomSheetData
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

/**
 * Reject button handler on the front QID screen. It only asks for confirmation; the rejection
 * itself runs in listenerValteTecReject.
 */
class ValteTecApprovalRejectDialogAction(private val fragment: ValteTecApprovalVerifyFontQidFragment) : Lambda<Any>(0), Function0<Any> {
    /**
     * The analytics event is sent before the sheet appears, so the click is recorded even if the
     * user then dismisses the sheet.
     */
    override fun invoke(): Any {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_reject_click", fragment.getAnalyticsKey(
                ""
            )
        )
        fragment.showConfirmSheet(
            BottomSheetData(
                title = fragment.getString(R.string.reject_request),
                desc = fragment.getString(R.string.verify_information),
                btnLabelSubmit = fragment.getString(R.string.reject),
                btnLabelDismiss = fragment.getString(R.string.dismiss)
            ),
            ValteTecSheetActions.FRONT_QID_REJECT_DISMISS, ValteTecSheetActions.FRONT_QID_REJECT_CANCEL,
            fragment::listenerValteTecReject
        )
        return Unit
    }
}
