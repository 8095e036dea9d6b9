/*
 * Logs the reject click and then opens a confirmation sheet with the reject texts and the
 * QID_REJECT dismiss and cancel actions, passing the fragment's reject listener as a method
 * reference.
 */
package qa.ooredoo.omm.ui.valtetec

import app.ekyc.model.BottomSheetData
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

/**
 * Reject button handler on the QID screen. It only asks for confirmation; the rejection runs in
 * listenerValteTecReject.
 */
class ValteTecVerifyQidRejectDialogAction(private val fragment: ValteTecApprovalVerifyQidFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_reject_click", fragment.getAnalyticsKey(
                ""
            )
        )
        // This handler uses the same sheet text resources as the front QID reject handler and
        // differs from it only in the sheet actions.
        fragment.showConfirmSheet(
            BottomSheetData(
                title = fragment.getString(R.string.reject_request),
                desc = fragment.getString(R.string.verify_information),
                btnLabelSubmit = fragment.getString(R.string.reject),
                btnLabelDismiss = fragment.getString(R.string.dismiss)
            ),
            ValteTecSheetActions.QID_REJECT_DISMISS, ValteTecSheetActions.QID_REJECT_CANCEL,
            fragment::listenerValteTecReject
        )
        return Unit
    }
}
