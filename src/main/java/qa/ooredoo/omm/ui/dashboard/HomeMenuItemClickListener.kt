/*
 * Handles taps on HomeFragment's home menu grid and maps each position from 0 to 8 to an action.
 * Guests are sent to registration for most entries. Signed-in users either start a screen, trigger
 * a view-model call, or get a service key stored in selectedService. The key is set inside the
 * when and read after it, so the system-downtime check runs only for positions that chose a
 * service.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.bumptech.glide.AppUtils
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardDomesticExecuteConfigurer
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

/**
 * The constructor parameter is the fragment itself. with(context) below lets its members
 * (viewModel, loginType, bottomSheet, selectedService) be used without a qualifier.
 */
class HomeMenuItemClickListener(val context: HomeFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) = with (context) {


        // The key is cleared first so a value left by an earlier tap never triggers the downtime
        // check. Positions outside 0–8, guest taps and the direct-action positions all leave it
        // empty.
        selectedService=""
        when (position) {
            0 -> {
                if (loginType == "guest") {
                    val viewModel1 = viewModel
                    AppUtils.openSendMoneyWithCountry(activity as MainActivity, "")
                } else {

                    viewModel.fetchAdditionalInfo(false)

                }
            }


            1 -> {

                val viewModel1 = viewModel
                val activity = activity as MainActivity
                // Position 1 has no guest check. The target activity is named by a string, so if
                // it is renamed or moved, the failure shows only at run time, when startActivity
                // cannot resolve it.
                activity.startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.payments.PaymentsActivity"))

            }


            2 -> {

                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {

                    // Positions 2, 5, 6, 7 and 8 share this pattern: clear the pending deep link
                    // and store a key. The request itself is made in the check after the when.
                    isDeepLinkPending = false
                    selectedService = "OOREDOO_SERVICES"
                }

            }

            3 -> {

                if (loginType == "guest") {

                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {

                    (viewModel as DashboardViewModel3).showProgressBar(true, false)
                    val viewModel1 = viewModel as DashboardViewModel3
                    // Position 3 shows the progress bar before the worker request. The configurer
                    // is built around the same view model instance.
                    viewModel1.paySalaryUseCase.execute(
                        CommonRequestHashMap.getCommonRequestHashMap(),
                        ApiRequestType.GETDOOMESTICWORKER,
                        DashboardDomesticExecuteConfigurer(viewModel1)
                    )

                }

            }

            4 -> {
                if (loginType == "guest") {

                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {

                    val hostContext = requireContext()
                    hostContext.startActivity(
                        Intent().setClassName(hostContext, "qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity")
                    )
                }
            }

            5 -> {
                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {
                    isDeepLinkPending = false

                    selectedService = "BOOKINGS_COM"
                }
            }

            6 -> {
                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {
                    isDeepLinkPending = false

                    selectedService = "INTL_PAYMENTS"
                }
            }

            7 -> {
                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {
                    isDeepLinkPending = false

                    selectedService = "URBAN_POINT"
                }
            }

            8 -> {
                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(requireActivity(), false)
                } else {
                    isDeepLinkPending = false

                    selectedService = "INTL_TOPUP"
                }
            }


        }
        // Example: a signed-in tap on position 6 leaves "INTL_PAYMENTS" here, so
        // fetchSystemDownTime("INTL_PAYMENTS", false) runs. A guest tap on 6 leaves the key empty,
        // and nothing is fetched.
        if (selectedService.isNotEmpty()) {
            viewModel.fetchSystemDownTime(selectedService, false)
        }
    }
}
