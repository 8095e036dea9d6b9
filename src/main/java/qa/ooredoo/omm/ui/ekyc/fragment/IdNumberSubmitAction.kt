/*
 * Submits the typed QID: logs the click, stores idType 2 and the third civil ID field's text in
 * shared state, then navigates to video verification.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.navigation.fragment.findNavController
import app.databinding.FormFabBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.AppState

class IdNumberSubmitAction(
    private val fragment: EKYCIdNumberFragment,
    private val binding: FormFabBinding
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_eKyc_submit_qid_number", fragment.getAnalyticsKey(""))
        AppState.ekycUiData.apply {
            idType = 2
            // A null field text is stored as an empty string, never as null.
            qid = binding.etCivilIdPart3.text?.toString() ?: ""
        }
        fragment.findNavController().navigate(R.id.action_EKYCIdNumberFragment_to_EKYCVideoVerificationFragment)
    }
}
