package qa.ooredoo.omm.ui.valtetec

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

/** Reject action of [ValteTecApprovalDetailsFragment]: asks for confirmation first. */
class ValteTecRejectLambda(
    private val fragment: ValteTecApprovalDetailsFragment
) : () -> Unit {
    /**
     * Nothing is rejected here directly: the sheet's Reject button (its submit label) runs
     * listenerValteTecReject; dismissing it does nothing.
     */
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_reject_click",
            fragment.getAnalyticsKey("")
        )
        val bottomSheetData = BottomSheetData(
            hintLabel = fragment.getString(R.string.reject_request),
            desc = fragment.getString(R.string.verify_information),
            btnLabelDismiss = fragment.getString(R.string.dismiss),
            btnLabelSubmit = fragment.getString(R.string.reject)
        )
        fragment.showConfirmSheet(
            bottomSheetData,
            fragment::listenerValteTecReject,
            {},
            fragment::listenerValteTecReject
        )
    }
}
