/*
 * Submit action on the child QID screen. It logs an analytics click, stores the trimmed QID input
 * in the session model, then starts KYC validation with two empty string arguments.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.valtetec.ValteTecSession

internal class QidSubmitClickHandler(private val f: ValteTecChildQIDFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        f.viewModel.trackEvent("click", "btn_submit_qid_click", f.getAnalyticsKey(""))
        ValteTecSession.model.qid = f.binding.qidInput.text.toString().trim()
        f.viewModel.validateValteTecKyc(f.requireActivity(), "", "")
        return Unit
    }
}
