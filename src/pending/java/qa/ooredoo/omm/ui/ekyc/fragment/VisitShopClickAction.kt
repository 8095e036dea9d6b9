package qa.ooredoo.omm.ui.ekyc.fragment

import navigation.LocationsNavigator
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity

internal class VisitShopClickAction(private val fragment: EKYCVideoVerificationFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as EkycFormViewModel
        val analyticsKey = fragment.getAnalyticsKey("")
        // The click is logged before navigation, so it is recorded even if opening locations
        // fails.
        viewModel.logScreenEvent(
            "click",
            "btn_eKyc_submit_visit_shop",
            analyticsKey
        )
        SsmLocationsActivity.INITIAL
        val requireContext = fragment.requireContext()
        // Opens the locations list filtered to the "TYPE_STORE" type.
        LocationsNavigator.openLocations(
            requireContext,
            "TYPE_STORE"
        )
    }
}
