/*
 * Handles a successful home FX rate response and then picks the dashboard's next step. For users
 * who are not guests it either starts QMP customer registration, fetches the unread transaction
 * count, or ends loading and posts the pending alert. Guests only end loading. After that branch,
 * a GetFxRateForHomeResponse is published; first, a guest session with isArabicSwitchOn set is
 * shown a restriction bottom sheet.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import app.util.CommonUtils

class FxRateSuccessHandler(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // This check compares loginTypeLiveData with "guest" exactly, while the later check uses
        // contains on the stored g_loginType preference.
        if (viewModel.loginTypeLiveData.value != "guest") {
            if (CommonUtils.isQmpEnabled && !viewModel.sharedPref.preferences.getBoolean(
                    "qmpRegistered", false
                )
            ) {
                // Registration is requested only while the qmpRegistered preference is false; this
                // branch and the unread-count branch do not hide the progress bar here.
                viewModel.homeUseCase.executeRequest(
                    CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.QMPCUSTOMERREGISTRATION,
                    CommonFetchBlock(viewModel)
                )
            } else if (CommonUtils.isUnreadCountEnabled) {
                viewModel.fetchUnreadTxnCount()
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.alertLiveData.value = CommonUtils.pendingAlert
            }
        } else {
            viewModel.showProgressBar(false, false)
        }

        if (response is GetFxRateForHomeResponse) {
            if (viewModel.sharedPref.preferences.getString("g_loginType", "")!!
                    .contains("guest") && CommonUtils.isArabicSwitchOn
            ) {
                // The flag is cleared before the sheet is posted, so the sheet shows once until
                // isArabicSwitchOn is set again.
                CommonUtils.isArabicSwitchOn = false
                viewModel.bottomSheetLiveData.value = BottomSheetData(
                    viewModel.application.getString(R.string.valtetec_reg_title),
                    viewModel.application.getString(R.string.txt_self_valtetec_creation_restriction_info),
                    viewModel.application.getString(R.string.ok_got_it)
                )
            }

            viewModel.fxRateLiveData.value = response
        }
    }
}
