/*
 * Handles the submit tap: it logs a click analytics event, then starts DocumentsUploadActivity
 * with isAmlInternalBenf set to true and the new-task flag.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.content.Intent

import qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity

class SubmitClickHandler(
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_submit_aml_info_click",
            fragment.getAnalyticsKey("")
        )
        // requireContext throws if the fragment is detached when the tap arrives.
        val intent = Intent(fragment.requireContext(), DocumentsUploadActivity::class.java)
        intent.putExtra("isAmlInternalBenf", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.requireContext().startActivity(intent)
    }
}
