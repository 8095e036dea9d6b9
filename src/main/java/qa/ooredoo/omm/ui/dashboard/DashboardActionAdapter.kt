/*
 * Runs one no-argument screen action, picked by an integer index, against a bound receiver that is
 * the main activity, the QR scanner, the recipient group screen, an e-KYC screen or an
 * exchange-house OTP screen. The receiver is stored by the FunctionReferenceImpl base class, and
 * invoke casts it to the type that the chosen index expects. Actions start or finish activities,
 * switch tabs, navigate, set shared flags on AppState, CommonUtils and SharedState, or send
 * beneficiary-delete requests through view-model use cases. The index and the receiver type must
 * agree, or the cast throws ClassCastException.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.AppUtils
import app.databinding.CameraPreviewBinding
import app.databinding.MainNavBinding
import re.LocationLauncher
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.ExecuteConfigurer
import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCResetMPinFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel2
import qa.ooredoo.omm.ui.exchangehouse.ExchangeRequestBuilder
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity
import app.compliance.aml.SharedState
import qa.ooredoo.omm.ui.ekyc.AppState
import app.util.CommonUtils

/**
 * Bound function reference that runs one of the dashboard, e-KYC and exchange-house
 * actions, chosen by [caseIndex], on the bound receiver.
 */
class DashboardActionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * Reads only caseIndex and the bound receiver; the action runs on the caller's thread, and
     * each branch has its side effects before Unit is returned.
     */
    override fun invoke(): Any? {
        // Any index other than 0 to 28, negative ones included, goes to the else branch, which
        // expects an EHAddBenfOTPFragment receiver.
        when (caseIndex) {
            0 -> {
                val self = receiver as MainActivity
                // The target activity is named by a class-name string rather than a class literal,
                // so a wrong name only fails when startActivity runs.
                self.startActivity(Intent().setClassName(self, "qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity"))
            }
            1 -> {
                (receiver as MainActivity).dialCustomerCare()
            }
            2 -> {
                val self = receiver as MainActivity
                self.startActivity(Intent(self, ViewProfileActivity::class.java))
            }
            3 -> {
                val self = receiver as MainActivity
                // Only the group and scanner bottom-nav items lead to a tab switch; with any other
                // item selected this action does nothing.
                if ((self.binding as MainNavBinding).bottomNav.selectedItemId == R.id.menuGroup) {
                    self.switchTab(DashboardPage.GROUPFRAGMENT)
                } else if ((self.binding as MainNavBinding).bottomNav.selectedItemId == R.id.menuScanner) {
                    self.switchTab(DashboardPage.QRSCANNER)
                }
            }
            4 -> {
                val self = receiver as MainActivity
                self.startActivity(Intent(self, ViewProfileActivity::class.java))
            }
            5 -> {
                (receiver as MainActivity).listenerLogOut()
            }
            6 -> {
                val self = receiver as QrScannerFragment
                // A null cameraSource is skipped by the safe call, so the preview only starts when
                // a camera source already exists.
                self.cameraSource?.start((self.binding as CameraPreviewBinding).cameraSurface.holder)
            }
            7 -> {
                val self = receiver as QrScannerFragment
                // Clearing this flag lets the scanner go back to handling codes after a pause.
                self.scanPaused = false
            }
            8 -> {
                val self = receiver as RecipientGroupFragment
                self.dialCustomerCare()
            }
            9 -> {
                receiver as RecipientGroupFragment
            }
            10 -> {
                val self = receiver as RecipientGroupFragment
                RecipientGroupFragment.callCallCenter(self)
            }
            11 -> {
                val self = receiver as RecipientGroupFragment
                // The view model is cast again in every branch, so a fragment whose viewModel is
                // not SendMoneyInternationalViewModel fails here.
                val vm = self.viewModel as SendMoneyInternationalViewModel
                vm.trackClick("click", "btn_adtnl_info_click", self.getAnalyticsKey(""))
                val activity = self.requireActivity()
                val recipientInfo = self.selectedRecipient
                val intent = Intent(activity, RecipientManagementActivity::class.java)
                intent.putExtra("recipientData", recipientInfo)
                activity.startActivity(intent)
                // The new RecipientManagementActivity is started first; the current activity is
                // finished only when it is itself a RecipientManagementActivity, so the new
                // instance replaces it instead of stacking on top.
                if (activity.javaClass.simpleName == "RecipientManagementActivity") {
                    activity.finish()
                }
            }
            12 -> {
                val self = receiver as RecipientGroupFragment
                RecipientGroupFragment.callCallCenter(self)
            }
            13 -> {
                val self = receiver as RecipientGroupFragment
                val vm = self.viewModel as SendMoneyInternationalViewModel
                vm.trackClick("click", "btn_visit_shop_click", self.getAnalyticsKey(""))
                LocationLauncher.openSsmLocations(self.requireContext(), "TYPE_STORE")
            }
            14 -> {
                val self = receiver as RecipientGroupFragment
                val vm = self.viewModel as SendMoneyInternationalViewModel
                vm.trackClick("click", "btn_delete_benf_click", self.getAnalyticsKey(""))
                val vm2 = self.viewModel as SendMoneyInternationalViewModel
                // The !! throws NullPointerException when no recipient is selected, and this
                // happens before the progress bar is shown or any request is sent.
                val pid = self.selectedRecipient!!.pid.toString()
                // The progress bar is shown before the delete request goes out; hiding it again is
                // left to the response handling.
                vm2.showProgressBar(true, false)
                // The request map carries only the recipient pid, with both other fields empty,
                // and ExecuteConfigurer receives the same view model to handle the result.
                vm2.sendMoneyInternationalUseCase.execute(
                    SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(pid, "", ""),
                    ApiRequestType.BENEFICIRYDELETE,
                    ExecuteConfigurer(vm2)
                )
            }
            15 -> {
                (receiver as EKYCActivity).terminateEKyc()
            }
            16 -> {
                val self = receiver as EKYCEmpReviewFragment
                // Branches 16 and 17 differ only in the value written to AppState.ekycInProgress
                // before the same submitEkyc call.
                AppState.ekycInProgress = true
                (self.viewModel as EkycFormViewModel).submitEkyc()
            }
            17 -> {
                val self = receiver as EKYCEmpReviewFragment
                AppState.ekycInProgress = false
                (self.viewModel as EkycFormViewModel).submitEkyc()
            }
            18 -> {
                val self = receiver as EKYCResetMPinFragment
                (self.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_reset_mpin_using_eKyc", self.getAnalyticsKey(""))
                // The navigation action must exist in the graph for the current destination, or
                // navigate throws.
                NavHostFragment.findNavController(self).navigate(
                    R.id.action_EKYCResetMPinFragment_to_EKYCVideoVerificationFragment,
                    null
                )
            }
            19 -> {
                val self = receiver as EKYCVideoStatusFragment
                // As with 16 and 17, branches 19 and 20 differ only in the ekycInProgress value
                // set before changeWalletStatus.
                AppState.ekycInProgress = true
                (self.viewModel as EkycFormViewModel).changeWalletStatus()
            }
            20 -> {
                val self = receiver as EKYCVideoStatusFragment
                AppState.ekycInProgress = false
                (self.viewModel as EkycFormViewModel).changeWalletStatus()
            }
            21 -> {
                val self = receiver as EHAddBenfOTPFragment
                CommonUtils.enabledFlag = true
                // Example: selectFragment "fx_rate" puts the new fragment into fx_rate_fragment;
                // any other value, null included, uses myFragment.
                val containerId = if (self.selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
                CommonUtils.screenName = "eh_enter_otp_benf_add"
                val transaction = self.fragmentTransaction
                // The next fragment gets the additional info, the send-money draft and the same
                // selectFragment value, so it can pick the same container again.
                transaction.replace(containerId, OtherExchangeHouseRecipientInformationFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("recipientData", self.additionalInfo)
                        putParcelable("recipientInfo", self.sendMoneyDraft)
                        putString("selectFragment", self.selectFragment)
                    }
                }, null)
                // Adding to the back stack before commit lets Back bring the OTP screen back
                // instead of leaving the flow.
                transaction.addToBackStack(null)
                transaction.commit()
            }
            22 -> {
                val self = receiver as EHAddBenfOTPFragment
                val activity = self.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // finishAffinity closes every activity in this task below the new MainActivity as
                // well, so Back cannot return into the exchange-house flow.
                activity.finishAffinity()
            }
            23 -> {
                val self = receiver as EHAddBenfOTPFragment
                val activity: FragmentActivity = self.requireActivity()
                AppUtils.openSendMoneyWithCountry(activity, "")
            }
            24 -> {
                val self = receiver as EHAddBenfOTPFragment
                self.onCallCenterClick()
            }
            25 -> {
                val self = receiver as EHAddBenfOTPFragment
                val vm = self.viewModel as ExchangeHouseViewModel2
                // The analytics key comes from the recipient's piType mapped through
                // mapPiTypeCode, so every click event in these exchange-house branches is keyed by
                // payment type.
                vm.trackScreen("click", "btn_adtnl_info_click", self.getAnalyticsKey(CommonUtils.mapPiTypeCode(self.recipientInfo.piType.toString())))
                val vm2 = self.viewModel as ExchangeHouseViewModel2
                // SharedState is reset first and the exchange-house flag is set after it, so
                // recipient management opens with fresh shared state marked as this flow.
                SharedState.reset()
                val vm3 = self.viewModel as ExchangeHouseViewModel2
                SharedState.isExchangeHouseFlow = true
                val activity = self.requireActivity()
                val recipientInfo = self.recipientInfo
                val intent = Intent(activity, RecipientManagementActivity::class.java)
                intent.putExtra("recipientData", recipientInfo)
                activity.startActivity(intent)
                if (activity.javaClass.simpleName == "RecipientManagementActivity") {
                    activity.finish()
                }
            }
            26 -> {
                val self = receiver as EHAddBenfOTPFragment
                val activity = self.requireActivity()
                // Branch 26 does the same as 22: it restarts MainActivity and closes the rest of
                // the task.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
            }
            27 -> {
                val self = receiver as EHAddBenfOTPFragment
                self.onCallCenterClick()
            }
            28 -> {
                val self = receiver as EHAddBenfOTPFragment
                val vm = self.viewModel as ExchangeHouseViewModel2
                vm.trackScreen("click", "btn_visit_shop_click", self.getAnalyticsKey(CommonUtils.mapPiTypeCode(self.recipientInfo.piType.toString())))
                // The screen name is recorded before the store locator opens, so later events are
                // tagged as visit_shop.
                CommonUtils.screenName = "visit_shop"
                LocationLauncher.openSsmLocations(self.requireContext(), "TYPE_STORE")
            }
            else -> {
                val self = receiver as EHAddBenfOTPFragment
                val vm = self.viewModel as ExchangeHouseViewModel2
                vm.trackScreen("click", "btn_delete_benf_click", self.getAnalyticsKey(CommonUtils.mapPiTypeCode(self.recipientInfo.piType.toString())))
                val vm2 = self.viewModel as ExchangeHouseViewModel2
                // Unlike branch 14, this reads pid from recipientInfo without a null check and
                // sends the request through ExchangeRequestBuilder rather than ExecuteConfigurer.
                val pid = self.recipientInfo.pid.toString()
                vm2.showProgressBar(true, false)
                vm2.sendMoneyInternationalUseCase.execute(
                    SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(pid, "", ""),
                    ApiRequestType.BENEFICIRYDELETE,
                    ExchangeRequestBuilder(vm2)
                )
            }
        }
        // Every branch returns the same Unit instance, so callers get no value from the
        // action.
        return Unit
    }
}
