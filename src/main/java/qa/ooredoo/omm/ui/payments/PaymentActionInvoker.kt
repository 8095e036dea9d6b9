/*
 * Runs one of many screen actions on the bound receiver, with actionIndex choosing the branch and
 * each branch casting the receiver to the screen type it expects. Indices 0 to 28 each have their
 * own branch, and any other value falls through to the last one. Several branches follow the same
 * steps: show a progress bar, build a request map, then hand it to a use case with a request type
 * and a callback. The other branches navigate, take screenshots or set shared flags in CommonUtils
 * and SharedState. A receiver of the wrong type makes the cast throw ClassCastException.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import java.util.Locale

import kotlin.jvm.internal.FunctionReferenceImpl

import app.network.ApiRequestType
import com.bumptech.glide.AppUtils
import app.databinding.FormBinding
import re.LocationLauncher
import app.navigation.NavigationHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.requestmodel.AmlEHModelRecipientInfo
import qa.ooredoo.omm.data.model.requestmodel.AmlEHModelSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.navigation.Screens
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.paysalary.DeleteDomesticWorkerCallback
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.BeneficiaryDeleteCallback
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.ExecuteActivityLambda
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientDeleteCallback
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActionInvoker
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.UpdateEhAdditionalInfoCallback

import app.base.VoucherSources
import app.compliance.aml.SharedState
import app.util.CommonUtils

// Bound function reference that runs one of several screen actions, chosen by actionIndex.
class PaymentActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    f: Int,
    @JvmField val actionIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, f), () -> Any? {

    /**
     * The function reference is called with no arguments, and every branch draws its inputs from
     * the bound receiver or from shared singletons. The return value is always Unit, whichever
     * branch runs.
     */
    override fun invoke(): Any? {
        when (actionIndex) {
            0 -> {
                val target = receiver as PaymentsActivity
                // The global flag is set before the request goes out, so any code that checks it
                // sees it already raised while the bill fetch is in flight.
                CommonUtils.billFetchRequested = true
                val presenter = target.viewModel as PaymentsPresenter
                val plain = target.payeeInput.getValue()
                presenter.showProgressBar(true, false)
                // Every space is stripped from the payee entry before the request is built, so
                // "5555 1234" is sent as "55551234".
                val request = PaymentRequestHashMap.getBillRequestHashMap(plain.replace(" ", ""))
                presenter.paymentsUseCase.execute(request, ApiRequestType.GETBILL, GetBillCallback(presenter))
            }
            // The with block uses PaymentsActivity's companion object as its receiver, so
            // openShahryBill resolves within that scope against the cast activity.
            1 -> with(PaymentsActivity) { (receiver as PaymentsActivity).openShahryBill() }
            2 -> {
                val target = receiver as PaySalaryReviewFragment
                val model = target.viewModel as PaySalaryViewModel
                // The pay-salary data is read twice, once for the worker id and once for the
                // registration flag, and both values go into the delete request.
                val dwId = target.getPaySalaryData().dwCustomerId
                val tab = target.getPaySalaryData().isRegisteredDw
                model.showProgressBar(true, false)
                val req = PaySalaryRequestHashMap.deleteDomesticWorkerRequestHashMap(dwId, tab)
                model.paySalaryUseCase.execute(req, ApiRequestType.DELETEDOOMESTICWORKER, DeleteDomesticWorkerCallback(model))
            }
            // The screenshot is taken of the host activity. requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            3 -> CommonUtils.takeScreenshot((receiver as PaySalaryStatusFragment).requireActivity())
            4 -> CommonUtils.takeScreenshot((receiver as OtherMerchantsConfirmFragment).requireActivity())
            5 -> {
                val act = receiver as AmlIrActivity
                val vm = act.viewModel as AmlIrViewModel

                // The exchange house id comes from shared VoucherSources state, not from the view
                // model.
                val ehId = VoucherSources.exchangeHouseId
                // If the additional-info response or its beneficiary part is null, calling
                // toString on null turns beneficiaryId into the four-character string "null".
                val additional = vm.getAdditionalInfoLive().value as GetMGAdditionalInfoResponse?
                val beneficiaryId = additional?.beneficiaryAdditionalInfo?.beneficiaryId.toString()

                val remitSel = vm.remitPurposeSelected
                // A null selection makes the !! operator throw NullPointerException, so a value
                // must already be chosen before this action runs.
                val selRemit = remitSel.value!!
                val remitKey = (selRemit as CommonKeyValue).key
                // The placeholder becomes "". The key "Other" becomes "OTHER-" plus the entry's
                // value, so key "Other" with value "Cousin" gives "OTHER-Cousin". Any other key is
                // sent as it is.
                val remitVal = if (remitKey == vm.selectPlaceholder) {
                    ""
                } else if (remitKey == "Other") {
                    val o = "Other".uppercase(Locale.ROOT)
                    val v = remitSel.value!! as CommonKeyValue
                    "$o-${v.value}"
                } else {
                    val selRemit2 = remitSel.value!! as CommonKeyValue
                    selRemit2.key
                }

                val relSel = vm.relationshipSelected
                val selRel = relSel.value!! as CommonKeyValue
                val relKey = selRel.key
                // The relationship uses the same placeholder and Other rule as the remit purpose,
                // and it ends up in the sender info.
                val relVal = if (relKey == vm.selectPlaceholder) {
                    ""
                } else if (relKey == "Other") {
                    val o = "Other".uppercase(Locale.ROOT)
                    val v = relSel.value!!
                    "$o-${(v as CommonKeyValue).value}"
                } else {
                    val selRel2 = relSel.value!! as CommonKeyValue
                    selRel2.key
                }

                val occupationSel = vm.occupationSelected
                val selOccupation = occupationSel.value!! as CommonKeyValue
                val occKey = selOccupation.key
                // The occupation follows the same rule again and goes into the recipient info.
                val occVal = if (occKey == vm.selectPlaceholder) {
                    ""
                } else if (occKey == "Other") {
                    val o = "Other".uppercase(Locale.ROOT)
                    val v = occupationSel.value!!
                    "$o-${(v as CommonKeyValue).value}"
                } else {
                    val selOccupation2 = occupationSel.value!! as CommonKeyValue
                    selOccupation2.key
                }

                val purposeSel = vm.purposeSelected
                val selPurpose = purposeSel.value!! as CommonKeyValue
                val purKey = selPurpose.key
                // The purpose has no Other branch, so it is either "" for the placeholder or the
                // bare key.
                val purDesc = if (purKey == vm.selectPlaceholder) {
                    ""
                } else {
                    val selPurpose2 = purposeSel.value!! as CommonKeyValue
                    selPurpose2.key
                }

                // The address and city LiveData values must both be non-null Strings, or the !!
                // operator or the cast throws.
                val addr = vm.addressInput.value!! as String
                var city = vm.cityInput.value!! as String
                // If the value held by getRemitPurposeLive has a non-empty key, that key replaces
                // the typed city. A key of "" or a null value leaves the typed city in place.
                val country = vm.getRemitPurposeLive().value as CommonKeyValue?
                city = country?.key?.takeIf { it.isNotEmpty() } ?: city

                // A null self flag is sent as false when the request is built below.
                val isRelative = vm.getSelfFlag().value as Boolean?
                val senderInfo = AmlEHModelSenderInfo(
                    relVal,
                    vm.senderSourceOfIncome.value!! as String,
                    vm.senderEmployer.value!! as String,
                    vm.senderDesignation.value!! as String
                )
                // The constructor arguments are positional, so the order beneficiary id, address,
                // occupation, city, purpose, id number and nationality must match
                // AmlEHModelRecipientInfo.
                val recipientInfo = AmlEHModelRecipientInfo(
                    beneficiaryId,
                    addr,
                    occVal,
                    city,
                    purDesc,
                    vm.recipientIdNumber.value!! as String,
                    vm.recipientNationality.value!! as String
                )
                // A single request carries the exchange house id, the remit purpose, the
                // beneficiary id and both info objects.
                val req = SendMoneyRequestHashMap.updateEHAdditionalInfo(
                    ehId,
                    remitVal,
                    beneficiaryId,
                    senderInfo,
                    recipientInfo,
                    isRelative ?: false
                )
                // The update result is handled by UpdateEhAdditionalInfoCallback, which wraps the
                // same view model.
                vm.sendMoneyUseCase.execute(req, ApiRequestType.UPDATEEHADDITIONALINFO, UpdateEhAdditionalInfoCallback(vm))
            }
            6 -> {
                val act = receiver as AmlIrActivity
                // Moving to the next document step is left entirely to the activity.
                act.showNextDocumentStep()
            }
            7 -> {
                val target = receiver as AmlIrDocsUploadFragment
                // The safe call means nothing happens when resendTimer is null. Otherwise the
                // gallery flow gets a SendMoneyActionInvoker with index 12, bound to the
                // fragment's onGalleryPicPicked, which takes a ByteArray.
                BaseBottomSheetFragment.resendTimer?.launchGalleryFlow(SendMoneyActionInvoker(1, target, AmlIrDocsUploadFragment::class.java, "onGalleryPicPicked", "onGalleryPicPicked([B)V", 0, 12))
            }
            8 -> {
                val target = receiver as AmlIrDocsUploadFragment
                // This matches the gallery branch but uses index 13 and onPdfPicked, which takes a
                // Uri. The flow is again skipped when resendTimer is null.
                BaseBottomSheetFragment.resendTimer?.launchPdfFlow(SendMoneyActionInvoker(1, target, AmlIrDocsUploadFragment::class.java, "onPdfPicked", "onPdfPicked(Landroid/net/Uri;)V", 0, 13))
            }
            9 -> {
                val target = receiver as IRAddBenfOTPFragment
                CommonUtils.enabledFlag = true
                // The container id depends only on selectFragment, while the destination fragment
                // class depends only on piType.
                val destId = if (target.selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
                val dest: Fragment = if (target.blankAdditionalData.piType == "76") IRWhoIsRecipientFragmentNew() else OtherExchangeHouseRecipientInformationFragment()
                // Only piType "76" goes to IRWhoIsRecipientFragmentNew, and only that path stores
                // the relationship key. A stored "Other - Brother" becomes "Brother". All the
                // text after the first hyphen is kept, and a value with no hyphen becomes "".
                if (target.blankAdditionalData.piType == "76") {
                    val rel = target.otpTimerHelper.relationship
                    // The prefix is checked against the localized R.string.other text, ignoring
                    // case, so "OTHER - Aunt" also matches when that string is "Other".
                    if (rel.startsWith(target.getString(R.string.other), ignoreCase = true)) {
                        target.otpTimerHelper.relationship = target.otpTimerHelper.relationship.split("-", limit = 2).getOrElse(1) { "" }.trim()
                    }
                    // The relationship is stored globally after any Other prefix has been
                    // stripped.
                    CommonUtils.selectedRelationshipKey = target.otpTimerHelper.relationship
                }
                CommonUtils.lastScreenTag = "ir_enter_otp_benf_add"
                // The transaction must be non-null, or the !! operator throws. The replace is
                // added to the back stack before commit, so pressing back returns to the OTP
                // screen.
                val transaction = target.fragmentTransaction!!
                val fragData = target.blankAdditionalData
                val fragAmount = target.otpTimerHelper
                val selected = target.selectFragment
                // Both possible destinations get the same three arguments: the recipient data, the
                // helper object stored under "recipientInfo", and the selectFragment tag.
                val args = Bundle().apply {
                    putParcelable("recipientData", fragData)
                    putParcelable("recipientInfo", fragAmount)
                    putString("selectFragment", selected)
                }
                dest.setArguments(args)
                transaction.replace(destId, dest, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            10 -> {
                val act = (receiver as IRAddBenfOTPFragment).requireActivity()
                // The main screen is started first, then finishAffinity closes this activity and
                // the ones below it in the task, so the main screen is left as the root. Branches
                // 14, 19 and 23 do the same thing.
                act.startActivity(Screens.intent(act, Screens.MAIN))
                act.finishAffinity()
            }
            11 -> {
                val target = receiver as IRAddBenfOTPFragment
                // An empty country code opens send-money without a preselected country.
                AppUtils.openSendMoneyWithCountry(target.requireActivity(), "")
            }
            // Branches 12 and 15 both open the call center for this fragment.
            12 -> IRAddBenfOTPFragment.openCallCenter(receiver as IRAddBenfOTPFragment)
            13 -> {
                // The click is logged, exchange-house mode is marked in SharedState, and recipient
                // management is opened with the recipient info passed as an extra.
                val target = receiver as IRAddBenfOTPFragment
                (target.viewModel as IrEnterAmountViewModel).validateRecipient("click", "btn_adtnl_info_click", target.buildEventParams("MONEY_GRAM"))
                target.viewModel as IrEnterAmountViewModel
                SharedState.instance
                target.viewModel as IrEnterAmountViewModel
                SharedState.isExchangeHouseFlow = true
                val activity: Activity = target.requireActivity()
                val info = target.recipientInfo
                val intent = Intent(activity, RecipientManagementActivity::class.java)
                intent.putExtra("recipientData", info)
                activity.startActivity(intent)
                // The current activity is finished only when it is already a
                // RecipientManagementActivity, so that type does not end up stacked on top of
                // itself.
                if (activity.javaClass.simpleName == "RecipientManagementActivity") {
                    activity.finish()
                }
            }
            14 -> {
                val act = (receiver as IRAddBenfOTPFragment).requireActivity()
                act.startActivity(Screens.intent(act, Screens.MAIN))
                act.finishAffinity()
            }
            15 -> IRAddBenfOTPFragment.openCallCenter(receiver as IRAddBenfOTPFragment)
            16 -> {
                val target = receiver as IRAddBenfOTPFragment
                (target.viewModel as IrEnterAmountViewModel).validateRecipient("click", "btn_visit_shop_click", target.buildEventParams("MONEY_GRAM"))
                // The screen tag is set before the store locator opens.
                CommonUtils.lastScreenTag = "visit_shop"
                LocationLauncher.openSsmLocations(target.requireContext(), "TYPE_STORE")
            }
            17 -> {
                val target = receiver as IRAddBenfOTPFragment
                (target.viewModel as IrEnterAmountViewModel).validateRecipient("click", "btn_delete_benf_click", target.buildEventParams("MONEY_GRAM"))
                val vm = target.viewModel as IrEnterAmountViewModel
                // The pid is converted to a string, and the two empty strings fill the request
                // map's other two parameters.
                val id = target.recipientInfo.pid.toString()
                vm.showProgressBar(true, false)
                val req = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(id, "", "")
                // The delete result goes to BeneficiaryDeleteCallback on the enter-amount view
                // model.
                vm.sendMoneyInternationalUseCase.execute(req, ApiRequestType.BENEFICIRYDELETE, BeneficiaryDeleteCallback(vm))
            }
            18 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                CommonUtils.enabledFlag = true
                val binding = target.binding
                // The binding must be a FormBinding for the cast to succeed. The submit button is
                // disabled at the same moment the shared enabled flag is set to true.
                CommonUtils.setButtonEnabled((binding as FormBinding).btnSubmit, false)
            }
            19 -> {
                val act = (receiver as IRWhoIsRecipientFragmentNew).requireActivity()
                act.startActivity(Screens.intent(act, Screens.MAIN))
                act.finishAffinity()
            }
            20 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                // A null countryCode is sent as "", which is the same as the no-country case.
                AppUtils.openSendMoneyWithCountry(target.requireActivity(), target.countryCode.orEmpty())
            }
            21 -> IRWhoIsRecipientFragmentNew.openCallCenter(receiver as IRWhoIsRecipientFragmentNew)
            22 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                val vm = target.viewModel as SendMoneyInternationalViewModel
                val info = target.recipientInfo
                // The event parameters are built from the recipient's piType after
                // CommonUtils.mapPiTypeCode maps it.
                vm.logEvent("click", "btn_adtnl_info_click", target.buildEventParams(CommonUtils.mapPiTypeCode(info.piType.toString())))
                val activity: Activity = target.requireActivity()
                val intent = Intent(activity, RecipientManagementActivity::class.java)
                intent.putExtra("recipientData", info)
                activity.startActivity(intent)
                // This uses the same self-type check as branch 13 to avoid stacking recipient
                // management on itself.
                if (activity.javaClass.simpleName == "RecipientManagementActivity") {
                    activity.finish()
                }
            }
            23 -> {
                val act = (receiver as IRWhoIsRecipientFragmentNew).requireActivity()
                act.startActivity(Screens.intent(act, Screens.MAIN))
                act.finishAffinity()
            }
            24 -> IRWhoIsRecipientFragmentNew.openCallCenter(receiver as IRWhoIsRecipientFragmentNew)
            25 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                val vm = target.viewModel as SendMoneyInternationalViewModel
                // This is the visit-shop action for this fragment, tagged with the mapped piType
                // rather than a fixed code.
                vm.logEvent("click", "btn_visit_shop_click", target.buildEventParams(CommonUtils.mapPiTypeCode(target.recipientInfo.piType.toString())))
                CommonUtils.lastScreenTag = "visit_shop"
                LocationLauncher.openSsmLocations(target.requireContext(), "TYPE_STORE")
            }
            26 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                val vm = target.viewModel as SendMoneyInternationalViewModel
                val info = target.recipientInfo
                vm.logEvent("click", "btn_delete_benf_click", target.buildEventParams(CommonUtils.mapPiTypeCode(info.piType.toString())))
                // vm2 is the same view model cast a second time. The delete result is routed to
                // RecipientDeleteCallback.
                val vm2 = target.viewModel as SendMoneyInternationalViewModel
                val id = info.pid.toString()
                vm2.showProgressBar(true, false)
                val req = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(id, "", "")
                vm2.sendMoneyInternationalUseCase.execute(req, ApiRequestType.BENEFICIRYDELETE, RecipientDeleteCallback(vm2))
            }
            27 -> {
                val target = receiver as IRWhoIsRecipientFragmentNew
                val vm = target.viewModel as SendMoneyInternationalViewModel
                val act = target.requireActivity()
                // Unlike branch 26, this delete uses the fragment's recipientId and hands both the
                // view model and the activity to ExecuteActivityLambda.
                val id = target.recipientId
                vm.showProgressBar(true, false)
                val req = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(id, "", "")
                vm.sendMoneyInternationalUseCase.execute(req, ApiRequestType.BENEFICIRYDELETE, ExecuteActivityLambda(vm, act))
            }
            28 -> {
                val target = receiver as IrEnterAmountFragment
                // The flag is raised before the profile screen opens, so shared code can see that
                // the profile view was asked for.
                CommonUtils.viewProfileRequested = true
                NavigationHelper.openViewProfile(target.requireContext())
            }
            else -> {
                // Every index outside 0 to 28, including negative ones, lands here, so the
                // receiver must then be an IrEnterAmountFragment.
                val target = receiver as IrEnterAmountFragment
                AppUtils.openSendMoneyWithCountry(target.requireActivity(), "")
            }
        }
        return Unit
    }
}
