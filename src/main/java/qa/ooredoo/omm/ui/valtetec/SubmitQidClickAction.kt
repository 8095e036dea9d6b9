/*
 * Saves the trimmed QID from the input to ValteTecSession, then requests KYC validation only if
 * the session has no KYC data loaded yet.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import app.databinding.QidInputBinding

class SubmitQidClickAction(private val fragment: ValteTecParentQIDFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent("click","btn_submit_qid_click", fragment.getAnalyticsKey(""))
        val qid = (fragment.binding as QidInputBinding).qidInput.text.toString().trim()
        fragment.viewModel as ValteTecViewModel
        ValteTecSession.saveQid(qid)
        fragment.viewModel as ValteTecViewModel
        // When KYC is already loaded, the click only records the event and stores the QID.
        if (!ValteTecSession.isKycLoaded())
            (fragment.viewModel as ValteTecViewModel).validateValteTecKyc(fragment.requireActivity(),"", "")
    }
}
