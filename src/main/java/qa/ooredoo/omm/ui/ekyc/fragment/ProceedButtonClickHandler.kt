/*
 * Decides what the Proceed tap on the video status screen does, using the shared
 * AppState.ekycUiData. It either starts one of three eKYC API calls through the view model's
 * ekycUseCase or opens a confirmation bottom sheet. Each API branch shows the progress bar first
 * and passes a different callback object, built on the view model, to execute, so the response
 * handling lives in those callbacks.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.EKYCRequestHashMap
import qa.ooredoo.omm.ui.ekyc.viewmodel.ShowErrorRequestSetup
import qa.ooredoo.omm.ui.ekyc.viewmodel.SetupExecuteCallbacks
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.KycDataByIdRequestBlock

/**
 * Flow-type branching on "Proceed" tap, each branch logging its click event:
 *  1. RESET_MPIN + not done  → call EKYCResetMPin API
 *  2. INACTIVE/SUSPENDED with Full Wallet → show "reset PIN?" bottom sheet
 *  3. PASSPORT_TO_QID        → call EKYCUpdatePassportToQid API
 *  4. else                   → call GetKYCDataById API
 */
class ProceedButtonClickHandler(
    private val fragment: EKYCVideoStatusFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        val uiData = AppState.ekycUiData
        // Branches are tested top to bottom and the first match wins. For example, RESET_MPIN with
        // mpinResetDone true, or INACTIVE on a wallet type other than "Full Wallet", matches
        // neither of the first two rules; since it is not PASSPORT_TO_QID either, it ends in the
        // GetKYCDataById call.
        when {
            uiData.flowType == EkycFlowType.RESET_MPIN && !uiData.mpinResetDone -> {
                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_proceed_to_reset", fragment.eventParams(""))
                (fragment.viewModel as EkycFormViewModel).run {
                    showProgressBar(true, false)
                    // The reset request is keyed only by the enrollment id, and its result goes
                    // through ShowErrorRequestSetup.
                    val requestHashMap = EKYCRequestHashMap.eKycResetMPinRequestHashMap(uiData.enrollmentId)
                    ekycUseCase.execute(
                        requestHashMap,
                        ApiRequestType.EKYCRESETMPIN,
                        ShowErrorRequestSetup(this)
                    )
                }
            }

            uiData.walletType == "Full Wallet" && (uiData.flowType == EkycFlowType.INACTIVE || uiData.flowType == EkycFlowType.SUSPENDED) -> {
                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_proceed_to_activate", fragment.eventParams(""))
                // This branch makes no API call and shows no progress bar. The sheet's yes button
                // runs listenerResetPin and the retain-PIN button runs listenerDismiss on the
                // fragment.
                fragment.bottomSheet.showSheetWithProceed(
                    fragment.requireActivity(),
                    BottomSheetData(
                        fragment.getString(R.string.txt_want_to_reset_confirm),
                        "",
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.txt_retain_existing_pin)
                    ),
                    fragment::listenerResetPin,
                    fragment::listenerDismiss
                )
            }

            // This branch logs the same event name as the bottom-sheet branch above. Its request
            // again uses the enrollment id, with SetupExecuteCallbacks handling the result.
            uiData.flowType == EkycFlowType.PASSPORT_TO_QID -> {
                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_proceed_to_activate", fragment.eventParams(""))
                (fragment.viewModel as EkycFormViewModel).run {
                    showProgressBar(true, false)
                    val requestHashMap = EKYCRequestHashMap.eKycUpdatePassportToQidRequestHashMap(uiData.enrollmentId)
                    ekycUseCase.execute(
                        requestHashMap,
                        ApiRequestType.EKYCUPDATEPASSPORTTOQID,
                        SetupExecuteCallbacks(this)
                    )
                }
            }

            else -> {
                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_proceed_to_review", fragment.eventParams(""))
                (fragment.viewModel as EkycFormViewModel).run {
                    showProgressBar(true, false)
                    // The fallback looks the user's data up by mobile number and ID number rather
                    // than by enrollment id.
                    val requestHashMap = EKYCRequestHashMap.getKycDataById(
                        uiData.mobNo,
                        uiData.idNumber
                    )
                    ekycUseCase.execute(
                        requestHashMap,
                        ApiRequestType.GETKYCDATABYID,
                        KycDataByIdRequestBlock(this)
                    )
                }
            }
        }
        return Unit
    }
}
