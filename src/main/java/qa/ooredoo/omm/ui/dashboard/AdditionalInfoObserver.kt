/*
 * Decides what the home screen shows next each time an additional-info response arrives: a status
 * sheet, a no-access error, a confirmation or proceed sheet, or the Send Money screen. The cases
 * are tried in order and only the first match runs. The shared CommonUtils flags and the
 * fragment's isDeepLinkPending steer that choice, and they are cleared at the end so each one
 * affects a single response.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import app.cardview.AppLinks
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import app.util.CommonUtils

/**
 * Observes the sender additional info requirement.
 * Determines whether to show a status sheet, a proceed confirmation,
 * skippable proceed, or navigate directly to Send Money.
 */
class AdditionalInfoObserver(
    private val fragment: HomeFragment
) : Function1<AdditionalInfoRequiredResponse, Unit> {

    override fun invoke(response: AdditionalInfoRequiredResponse) {
        with(fragment.viewLifecycleOwner) {
            // A response that arrives while the view isn't resumed is dropped whole, including the
            // flag cleanup at the end, so pending flags stay set until a resumed delivery.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return

            // Case 1: Status ID is 2 → Show status sheet
            if (response.statusId.toString() == "2") {
                // Comparing through toString matches a statusId of 2 whatever its type. Both
                // pending flags are cleared here, and a null amlStatus is passed on as an empty
                // string.
                CommonUtils.noAccessPending = false
                CommonUtils.proceedPending = false
                fragment.showStatusSheet(response.amlStatus ?: "")
            }
            // Case 2: No-access pending → Show error
            else if (CommonUtils.noAccessPending) {
                // The flag is consumed, so the no-access error is posted once each time the flag
                // is set.
                CommonUtils.noAccessPending = false
                fragment.viewModel.uiErrorLiveData.value =
                    UiErrorModel(fragment.getString(R.string.err_msg_noaccess), SnackbarType.RED_BAR)
            }
            // Case 3: Sender additional info required → Show confirmation
            else if (fragment.viewModel.sharedPref.getBoolean("senderInfoRequired")) {
                val sheetData = BottomSheetData(
                    fragment.getString(R.string.additional_info_header),
                    fragment.getString(R.string.additional_info_desc),
                    fragment.getString(R.string.okay_gotit),
                    fragment.getString(R.string.dissmiss),
                    "proceed")
                fragment.bottomSheet.showSheetWithConfirm(
                    fragment.requireActivity(),
                    sheetData,
                    fragment::listenerOkayGotIt
                )
            }
            // Case 4: Sender additional info requested → Show proceed, or later when skippable
            else if (fragment.viewModel.isSenderAdditionalInfoReq()) {
                // The maybe-later label is supplied only when the request is skippable; otherwise
                // an empty string is passed.
                val laterText = if (fragment.viewModel.isAdditionalInfoSkippable()) {
                    fragment.getString(R.string.no_maybe_later)
                } else {
                    ""
                }
                val sheetData = BottomSheetData(
                    fragment.getString(R.string.additional_info_header),
                    fragment.getString(R.string.additional_info_desc),
                    fragment.getString(R.string.okay_gotit),
                    laterText,
                    "proceed"
                )
                fragment.bottomSheet.showSheetWithProceed(
                    fragment.requireActivity(),
                    sheetData,
                    fragment::listenerOkayGotIt,
                    fragment::listenerMayBeLater
                )
            }
            // Case 5: Ready to proceed → Navigate to Send Money
            else if (!CommonUtils.proceedPending) {
                // This runs only when no proceed is pending. QrScanResultHandler2 sets that flag
                // before it defers a scan, so in that case the flag is only cleared below. A
                // pending deep link opens Send Money through AppLinks; otherwise Send Money is
                // opened with an empty country.
                if (fragment.isDeepLinkPending) {
                    AppLinks.openSendMoneyPage(fragment.requireContext())
                } else {
                    com.bumptech.glide.AppUtils.openSendMoneyWithCountry(fragment.activity as MainActivity, "")
                }
            }

            // Clean up pending flags
            if (CommonUtils.proceedPending) {
                // This clears the flag after every resumed response, including the one whose
                // pending proceed suppressed navigation.
                CommonUtils.proceedPending = false
            }
            if (fragment.isDeepLinkPending) {
                // The deep link is consumed after one response, whichever case ran.
                fragment.isDeepLinkPending = false
            }
        }
    }
}
