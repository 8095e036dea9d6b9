/*
 * Fills the completion screen once the submit result is posted. The subtitle gets the thank-you
 * text with the beneficiary name from SharedState, and the action line goes through
 * CommonUtils.replaceCcNumberPlaceholder. The footer is then made visible.
 */
package qa.ooredoo.omm.ui.amlflow

import android.view.View
import app.databinding.AmlFlowBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.compliance.aml.SharedState
import app.util.CommonUtils

class SubmitSuccessHandler(
    private val activity: DocumentsUploadActivity,
    private val viewModel: AmlViewModel
) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val binding = activity.binding as AmlFlowBinding

        val details = it as CommonResponse?

        binding.subtitleText.text = String.format(
            activity.getString(R.string.txt_thank_you_providing_info_desc),
            SharedState.instance.benfName
        )
        binding.actionText.text =
            CommonUtils.replaceCcNumberPlaceholder(activity.getString(R.string.txt_incase_problem_will_call_you))

        binding.footerText.visibility = View.VISIBLE
    }
}
