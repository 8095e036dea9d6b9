package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function0
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class ValteTecRejectClickAction(private val fragment: ValteTecApprovalVerifyBackQidFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            (fragment.viewModel as ValteTecViewModel).trackEvent(
                "click", "btn_valtetec_reject_click",
                fragment.getAnalyticsKey("")
            )
            // Only the negative action has an effect, and it passes the rejection to
            // listenerValteTecReject. The cancel and confirm handlers are empty, so those buttons
            // do nothing beyond the sheet's own behaviour.
            fragment.showConfirmSheet(
                BottomSheetData(
                    title = fragment.getString(R.string.reject_request),
                    desc = fragment.getString(R.string.verify_information),
                    btnLabelSubmit = fragment.getString(R.string.reject),
                    btnLabelDismiss = fragment.getString(R.string.dismiss)
                ),
                cancelAction = {},
                proceedAction = {},
                resetUserDetailClicked = fragment::listenerValteTecReject
            )
        }
    }
}
