/*
 * Visit shop click on the video verification screen. It logs an analytics click event and then
 * opens the locations screen with the "TYPE_STORE" argument.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import re.LocationLauncher as LocationsNavigator
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

internal class VisitShopClickAction(private val fragment: EKYCVideoVerificationFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as EkycFormViewModel
        val analyticsKey = fragment.getAnalyticsKey("")
        viewModel.logScreenEvent(
            "click",
            "btn_eKyc_submit_visit_shop",
            analyticsKey
        )
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        val requireContext = fragment.requireContext()
        LocationsNavigator.openSsmLocations(
            requireContext,
            "TYPE_STORE"
        )
    }
}
