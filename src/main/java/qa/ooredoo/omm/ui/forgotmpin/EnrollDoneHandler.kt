/*
 * Ends the forgot-MPIN flow after an enrol response: it records the screen name, finishes every
 * activity in the task's affinity, then has the view model open login.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import app.util.CommonUtils

class EnrollDoneHandler(
    private val fragment: ForgotMpinDoneFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val enrollResponse = data as EnrollResponse
        CommonUtils.currentScreenName = "ForgotMpinDoneFragment"

        fragment.requireActivity().finishAffinity()
        val viewModel = fragment.viewModel
        viewModel.navigateToLogin(fragment.requireContext())
    }
}
