/*
 * Routes many screen callbacks through one zero-argument function object: each instance holds a
 * receiver screen and an index, and invoke casts the receiver to the type that index expects, runs
 * that screen's action and returns Unit. The exchange-house and recipient screens have near-twin
 * branches for profile, support, recipient management, store locations, beneficiary deletion, the
 * recipient form and adding a recipient; they differ in view-model type and in the fields they
 * read. Other indices serve transfer-result, rewards, approval, top-up and offer-purchase screens.
 * The offer-purchase branches share TransactionHolder.offerModel, so the order in which those
 * screens run decides what the model holds at purchase time.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Function0
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BottomSheetClickListener
import qa.ooredoo.omm.ui.base.ImeDoneClickListener
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyBackQidFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyFontQidFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment
import app.watchers2.MultiModeTextWatcher
import app.databinding.InputFieldBinding2
import app.databinding.UrbanPointBinding9
import app.valtetec.ValteTecSession
import app.topup2.SchedulePayData
import app.buyoffer.TransactionHolder
import app.ekyc.model.BottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.compliance.aml.SharedState
import app.util.CommonUtils
import re.LocationLauncher as ActivityLauncher
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationHelper

/**
 * Bound function reference shared by several screens; [switchIndex] selects which
 * listener [invoke] runs on the bound receiver.
 */
class SelectFragmentActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchIndex: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    /**
     * Binds the add-email listener of TransferSubmittedActivity with arity 0 and switchIndex 18,
     * so invoke on an instance built this way always runs the add-email sheet branch for the given
     * receiver.
     */
    constructor(receiver: Any?) : this(
        0,
        receiver,
        TransferSubmittedActivity::class.java,
        "listenerAddEmail",
        "listenerAddEmail()V",
        0,
        18
    )

    /**
     * Each branch first casts receiver to the one type its index expects, so pairing an index with
     * another screen throws ClassCastException before any action runs. Indices 0 to 8 expect
     * SelectExchangeHouseFragment, 9 to 16 SelectRecipientFragment, 17 TransferMethodFragment, 18
     * TransferSubmittedActivity, 19 to 22 the approval fragments, 23 and 24
     * TopUpRevampHomeActivity, 25 and 26 UPBuyOfferDetailFragment, and 27 and 28
     * UpMobileNumberFragment. Every branch returns Unit, which satisfies the Function0<Any?>
     * contract.
     */
    override fun invoke(): Any {
        val unit = Unit
        when (switchIndex) {
            0 -> {
                val selectExchangeHouseFragment = receiver as SelectExchangeHouseFragment
                ViewProfileActivity.NO_VALUE
                // Opens the profile screen through NavigationHelper with the fragment's context;
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click fires.
                val requireContext = selectExchangeHouseFragment.requireContext()
                NavigationHelper.openViewProfile(requireContext)
                return unit
            }
            1 -> {
                receiver as SelectExchangeHouseFragment
                return unit
            }
            2 -> {
                // Delegates to the fragment's static customer-care helper; index 4 makes the same
                // call, so both indices behave identically.
                SelectExchangeHouseFragment.callCustomerCare(receiver as SelectExchangeHouseFragment)
                return unit
            }
            3 -> {
                val selectExchangeHouseFragment2 = receiver as SelectExchangeHouseFragment
                val viewModel = selectExchangeHouseFragment2.viewModel as ExchangeHouseViewModel
                val analyticsBuilder = selectExchangeHouseFragment2.getAnalyticsKey("")
                // The click is logged with the screen's analytics key before the new screen
                // starts, so it is recorded even when the current activity finishes below.
                viewModel.trackScreenEvent("click", "btn_adtnl_info_click", analyticsBuilder)
                val requireActivity = selectExchangeHouseFragment2.requireActivity()
                val selectedRecipientInfo = selectExchangeHouseFragment2.selectedRecipient
                val intent = Intent(requireActivity, RecipientManagementActivity::class.java)
                // selectedRecipient must be set here: casting null to Serializable throws.
                intent.putExtra("recipientData" as String, selectedRecipientInfo as java.io.Serializable)
                requireActivity.startActivity(intent)
                // Compares the running activity's simple class name: when this fragment already
                // sits inside RecipientManagementActivity, that instance is finished after the new
                // one starts, so only the fresh instance stays on the stack.
                if (requireActivity.javaClass.simpleName == "RecipientManagementActivity") {
                    requireActivity.finish()
                }
                return unit
            }
            4 -> {
                SelectExchangeHouseFragment.callCustomerCare(receiver as SelectExchangeHouseFragment)
                return unit
            }
            5 -> {
                val selectExchangeHouseFragment3 = receiver as SelectExchangeHouseFragment
                val viewModel = selectExchangeHouseFragment3.viewModel as ExchangeHouseViewModel
                val analyticsBuilder2 = selectExchangeHouseFragment3.getAnalyticsKey("")
                viewModel.trackScreenEvent("click", "btn_visit_shop_click", analyticsBuilder2)
                val requireContext2 = selectExchangeHouseFragment3.requireContext()
                // Opens the locations list, with the "TYPE_STORE" string as the location type
                // handed to the launcher.
                ActivityLauncher.openSsmLocations(requireContext2, "TYPE_STORE" as String)
                return unit
            }
            6 -> {
                val selectExchangeHouseFragment4 = receiver as SelectExchangeHouseFragment
                val viewModel = selectExchangeHouseFragment4.viewModel as ExchangeHouseViewModel
                val analyticsBuilder3 = selectExchangeHouseFragment4.getAnalyticsKey("")
                // The event is logged before the request is built, so a click is counted even if
                // the !! on the next lines throws.
                viewModel.trackScreenEvent("click", "btn_delete_benf_click", analyticsBuilder3)
                val viewModel2 = selectExchangeHouseFragment4.viewModel as ExchangeHouseViewModel
                // Deletion keys on the selected recipient's pid as a string; the !! makes a
                // missing selection throw NullPointerException before the progress bar is shown.
                val recipientId = selectExchangeHouseFragment4.selectedRecipient!!.pid.toString()
                viewModel2.showProgressBar(true, false)
                // The recipient-details request builder is reused with its two extra fields left
                // empty; the BENEFICIRYDELETE request type passed to callApi is what distinguishes
                // this call.
                val requestMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId, "", "")
                // The callback is built around the same view model that showed the progress bar;
                // index 15 uses ExecuteParamsConfigurer for the same request.
                val apiCallback = ExchangeCallbackBinder(viewModel2)
                viewModel2.repository.callApi(requestMap, ApiRequestType.BENEFICIRYDELETE, apiCallback)
                return unit
            }
            7 -> {
                val selectExchangeHouseFragment5 = receiver as SelectExchangeHouseFragment
                CommonUtils.enabledFlag = true
                // Chooses the container by the selectFragment tag: "fx_rate" puts the form into
                // fx_rate_fragment, and any other value, null included, into myFragment.
                val containerId = if (selectExchangeHouseFragment5.selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
                // The form state's piType decides which recipient form opens; only the exact
                // string "76" picks IRWhoIsRecipientFragmentNew, every other value the
                // other-exchange-house form.
                val internationalWhoIsRecipientFragment = if (selectExchangeHouseFragment5.formState.piType == "76") {
                    IRWhoIsRecipientFragmentNew()
                } else {
                    OtherExchangeHouseRecipientInformationFragment()
                }
                // The fragment's stored transaction is reused, so it must be set and not yet
                // committed; null throws at the !!, and committing a transaction a second time
                // throws IllegalStateException.
                val fragmentTransaction = selectExchangeHouseFragment5.fragmentTransaction!!
                val capturedRecipientInfo = selectExchangeHouseFragment5.formState
                val internalRecipientInfo = selectExchangeHouseFragment5.listHelper
                val selectFragment = selectExchangeHouseFragment5.selectFragment

                val fragment = internationalWhoIsRecipientFragment as Fragment
                fragment.setArguments(Bundle().apply {
                    // Both payloads are cast to Parcelable, so formState and listHelper must hold
                    // Parcelable objects or the cast throws before the transaction runs.
                    putParcelable("recipientData" as String, capturedRecipientInfo as Parcelable)
                    putParcelable("recipientInfo" as String, internalRecipientInfo as Parcelable)
                    putString("selectFragment" as String, selectFragment)
                })
                // Replacing with a null tag means the new form can be located later only by
                // container id, not by tag.
                fragmentTransaction.replace(containerId, fragment, null)
                // Adding to the back stack lets back return to this selection screen after the
                // replace.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
                return unit
            }
            8 -> {
                val selectExchangeHouseFragment6 = receiver as SelectExchangeHouseFragment
                val supportFragmentManager = selectExchangeHouseFragment6.requireActivity().supportFragmentManager
                // A fresh, uncommitted transaction from the activity's fragment manager is handed
                // to openAddRecipient, which decides what goes into it.
                val backStackRecord = supportFragmentManager.beginTransaction()
                val viewModel = selectExchangeHouseFragment6.viewModel as ExchangeHouseViewModel
                val analyticsBuilder4 = selectExchangeHouseFragment6.getAnalyticsKey("")
                viewModel.trackScreenEvent("click", "create_benf_otherprovider", analyticsBuilder4)
                // Use the first recipient matching the delivery option, else the first saved recipient
                if (selectExchangeHouseFragment6.selectedDeliveryOption?.exchangeHouse == "MONEY_GRAM") {
                    // Collects every recipient whose exchange house equals the selected option's;
                    // this branch is entered only when that option is non-null, so the !! below
                    // does not fail on the first check.
                    val arrayList = ArrayList<Any?>()
                    for (recipientInfo3 in selectExchangeHouseFragment6.recipientList) {
                        if (recipientInfo3.exchangeHouse == selectExchangeHouseFragment6.selectedDeliveryOption?.exchangeHouse) {
                            arrayList.add(recipientInfo3)
                        }
                    }
                    if (arrayList.isNotEmpty()) {
                        val viewModel2 = selectExchangeHouseFragment6.viewModel as ExchangeHouseViewModel
                        viewModel2.openAddRecipient(arrayList[0] as RecipientInfo, backStackRecord, selectExchangeHouseFragment6.selectFragment, selectExchangeHouseFragment6.selectedDeliveryOption!!, selectExchangeHouseFragment6.sendMoneyInfo)
                    } else {
                        val viewModel3 = selectExchangeHouseFragment6.viewModel as ExchangeHouseViewModel
                        // The fallback indexes recipientList[0], so the list must hold at least
                        // one entry or this throws IndexOutOfBoundsException.
                        viewModel3.openAddRecipient(selectExchangeHouseFragment6.recipientList[0], backStackRecord, selectExchangeHouseFragment6.selectFragment, selectExchangeHouseFragment6.selectedDeliveryOption!!, selectExchangeHouseFragment6.sendMoneyInfo)
                    }
                } else {
                    // Reached when the option is null or names another house;
                    // selectedDeliveryOption!! below then throws if the option is null.
                    val arrayList2 = ArrayList<Any?>()
                    for (recipientInfo4 in selectExchangeHouseFragment6.recipientList) {
                        // The double negation reduces to: keep a recipient whose house equals the
                        // selected one or differs from the house tested above. As the selected
                        // house is not that one here, this keeps exactly the recipients not on it;
                        // for example houses [tested, A, null] with option A keep A and null.
                        if (!(!(recipientInfo4.exchangeHouse == selectExchangeHouseFragment6.selectedDeliveryOption?.exchangeHouse) && recipientInfo4.exchangeHouse == "MONEY_GRAM")) {
                            arrayList2.add(recipientInfo4)
                        }
                    }
                    if (arrayList2.isNotEmpty()) {
                        val viewModel4 = selectExchangeHouseFragment6.viewModel as ExchangeHouseViewModel
                        viewModel4.openAddRecipient(arrayList2[0] as RecipientInfo, backStackRecord, selectExchangeHouseFragment6.selectFragment, selectExchangeHouseFragment6.selectedDeliveryOption!!, selectExchangeHouseFragment6.sendMoneyInfo)
                    } else {
                        val viewModel5 = selectExchangeHouseFragment6.viewModel as ExchangeHouseViewModel
                        // Same non-empty precondition on recipientList as the fallback in the
                        // first branch.
                        viewModel5.openAddRecipient(selectExchangeHouseFragment6.recipientList[0], backStackRecord, selectExchangeHouseFragment6.selectFragment, selectExchangeHouseFragment6.selectedDeliveryOption!!, selectExchangeHouseFragment6.sendMoneyInfo)
                    }
                }
                return unit
            }
            9 -> {
                // Mirrors index 0 for the recipient screen: opens the profile through
                // NavigationHelper with the fragment's context.
                val selectRecipientFragment = receiver as SelectRecipientFragment
                ViewProfileActivity.NO_VALUE
                val requireContext3 = selectRecipientFragment.requireContext()
                NavigationHelper.openViewProfile(requireContext3)
                return unit
            }
            10 -> {
                receiver as SelectRecipientFragment
                return unit
            }
            // Calls the fragment's own customer-center method; index 13 does the same.
            11 -> {
                (receiver as SelectRecipientFragment).callCustomerCenter()
                return unit
            }
            12 -> {
                val selectRecipientFragment2 = receiver as SelectRecipientFragment
                val viewModel = selectRecipientFragment2.viewModel as SendMoneyInternationalViewModel6
                val analyticsBuilder4 = selectRecipientFragment2.getAnalyticsKey("")
                viewModel.trackScreenEvent("click", "btn_adtnl_info_click", analyticsBuilder4)
                val viewModel2 = selectRecipientFragment2.viewModel as SendMoneyInternationalViewModel6
                // The shared compliance state is cleared first and the exchange-house flag set
                // afterwards, so the reset cannot undo the flag before recipient management opens.
                SharedState.reset()
                val viewModel3 = selectRecipientFragment2.viewModel as SendMoneyInternationalViewModel6
                SharedState.isExchangeHouseFlow = true
                val requireActivity2 = selectRecipientFragment2.requireActivity()
                val recipientInfo5 = selectRecipientFragment2.selectedRecipient
                val intent2 = Intent(requireActivity2, RecipientManagementActivity::class.java)
                // selectedRecipient must be set here: casting null to Serializable throws.
                intent2.putExtra("recipientData" as String, recipientInfo5 as java.io.Serializable)
                requireActivity2.startActivity(intent2)
                // Same self-replacement rule as index 3: a running RecipientManagementActivity is
                // finished after the new one starts.
                if (requireActivity2.javaClass.simpleName == "RecipientManagementActivity") {
                    requireActivity2.finish()
                }
                return unit
            }
            13 -> {
                (receiver as SelectRecipientFragment).callCustomerCenter()
                return unit
            }
            14 -> {
                val selectRecipientFragment3 = receiver as SelectRecipientFragment
                val viewModel = selectRecipientFragment3.viewModel as SendMoneyInternationalViewModel6
                val analyticsBuilder5 = selectRecipientFragment3.getAnalyticsKey("")
                viewModel.trackScreenEvent("click", "btn_visit_shop_click", analyticsBuilder5)
                val requireContext4 = selectRecipientFragment3.requireContext()
                ActivityLauncher.openSsmLocations(requireContext4, "TYPE_STORE" as String)
                return unit
            }
            15 -> {
                val selectRecipientFragment4 = receiver as SelectRecipientFragment
                val viewModel = selectRecipientFragment4.viewModel as SendMoneyInternationalViewModel6
                val analyticsBuilder6 = selectRecipientFragment4.getAnalyticsKey("")
                viewModel.trackScreenEvent("click", "btn_delete_benf_click", analyticsBuilder6)
                val viewModel2 = selectRecipientFragment4.viewModel as SendMoneyInternationalViewModel6
                // Unlike index 6 there is no !!, so selectedRecipient is read here through a
                // non-null type.
                val recipientId = selectRecipientFragment4.selectedRecipient.pid.toString()
                viewModel2.showProgressBar(true, false)
                val requestMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId, "", "")
                // ExecuteParamsConfigurer is built around the view model and passed as the
                // callback, the counterpart of ExchangeCallbackBinder in index 6.
                val apiCallback2 = ExecuteParamsConfigurer(viewModel2)
                viewModel2.repository.callApi(requestMap, ApiRequestType.BENEFICIRYDELETE, apiCallback2)
                return unit
            }
            16 -> {
                val selectRecipientFragment5 = receiver as SelectRecipientFragment
                CommonUtils.enabledFlag = true
                val containerId = if (selectRecipientFragment5.selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
                // viewState plays the role formState has in index 7, and emptyRecipientData that
                // of listHelper; container and form are chosen by the same rules.
                val internationalWhoIsRecipientFragment2 = if (selectRecipientFragment5.viewState.piType == "76") {
                    IRWhoIsRecipientFragmentNew()
                } else {
                    OtherExchangeHouseRecipientInformationFragment()
                }
                // Must be non-null and not yet committed, as in index 7.
                val fragmentTransaction2 = selectRecipientFragment5.fragmentTransaction!!
                val capturedRecipientInfo2 = selectRecipientFragment5.viewState
                val internalRecipientInfo2 = selectRecipientFragment5.emptyRecipientData
                val selectFragment2 = selectRecipientFragment5.selectFragment

                val fragment2 = internationalWhoIsRecipientFragment2 as Fragment
                fragment2.setArguments(Bundle().apply {
                    putParcelable("recipientData" as String, capturedRecipientInfo2 as Parcelable)
                    putParcelable("recipientInfo" as String, internalRecipientInfo2 as Parcelable)
                    putString("selectFragment" as String, selectFragment2)
                })
                fragmentTransaction2.replace(containerId, fragment2, null)
                fragmentTransaction2.addToBackStack(null)
                fragmentTransaction2.commit()
                return unit
            }
            17 -> {
                val transferMethodFragment = receiver as TransferMethodFragment
                // The rewards dialog opens only when the rewards collection has at least one
                // entry; with an empty collection the click does nothing.
                if ((transferMethodFragment.rewards as Collection<*>).isNotEmpty()) {
                    transferMethodFragment.showRewardsDialog()
                }
                return unit
            }
            // Reached by every instance made with the one-argument constructor; a new
            // AddEmailSheetAction is built for the activity and run at once.
            18 -> {
                // The sheet stands in the transfer-result screen's own class (AddEmailSheetAction).
                AddEmailSheetAction(receiver as TransferSubmittedActivity).invoke()
                return unit
            }
            // 0x13 to 0x16 are indices 19 to 22; all four approval screens make the same call with
            // the shared ValteTecSession.instance and false, differing only in receiver type.
            0x13 -> {
                val valteTecApprovalDetailsFragment = receiver as ValteTecApprovalDetailsFragment
                val viewModel = valteTecApprovalDetailsFragment.viewModel as ValteTecViewModel
                val requireActivity = valteTecApprovalDetailsFragment.requireActivity()
                val viewModel2 = valteTecApprovalDetailsFragment.viewModel as ValteTecViewModel
                // Uses the fragment's activity as context, so the fragment must be attached when
                // the click fires, or requireActivity throws.
                viewModel.processPendingValteTec(requireActivity, ValteTecSession.instance, false)
                return unit
            }
            0x14 -> {
                val valteTecApprovalVerifyBackQidFragment = receiver as ValteTecApprovalVerifyBackQidFragment
                val viewModel = valteTecApprovalVerifyBackQidFragment.viewModel as ValteTecViewModel
                val requireActivity = valteTecApprovalVerifyBackQidFragment.requireActivity()
                val viewModel2 = valteTecApprovalVerifyBackQidFragment.viewModel as ValteTecViewModel
                viewModel.processPendingValteTec(requireActivity, ValteTecSession.instance, false)
                return unit
            }
            0x15 -> {
                val valteTecApprovalVerifyFontQidFragment = receiver as ValteTecApprovalVerifyFontQidFragment
                val viewModel = valteTecApprovalVerifyFontQidFragment.viewModel as ValteTecViewModel
                val requireActivity = valteTecApprovalVerifyFontQidFragment.requireActivity()
                val viewModel2 = valteTecApprovalVerifyFontQidFragment.viewModel as ValteTecViewModel
                viewModel.processPendingValteTec(requireActivity, ValteTecSession.instance, false)
                return unit
            }
            0x16 -> {
                val valteTecApprovalVerifyQidFragment = receiver as ValteTecApprovalVerifyQidFragment
                val viewModel = valteTecApprovalVerifyQidFragment.viewModel as ValteTecViewModel
                val requireActivity = valteTecApprovalVerifyQidFragment.requireActivity()
                val viewModel2 = valteTecApprovalVerifyQidFragment.viewModel as ValteTecViewModel
                viewModel.processPendingValteTec(requireActivity, ValteTecSession.instance, false)
                return unit
            }
            // 0x17 is index 23, so the hex cases fill the gap between 18 and 24 without overlap.
            0x17 -> {
                val topUpRevampHomeActivity = receiver as TopUpRevampHomeActivity
                val intent3 = Intent(topUpRevampHomeActivity, SchedulePayActivity::class.java)
                // Prefills a schedule-pay request with this screen's mobile number and the
                // "HALA_TOPUP" and "FIXED" values; the other positional fields stay null or take
                // the fixed flags shown.
                intent3.putExtra("schedulePayData" as String, SchedulePayData(null, topUpRevampHomeActivity.mobileNumber, "HALA_TOPUP", "FIXED", null, null, null, null, null, false, true, false, "+974" as String) as Parcelable)
                topUpRevampHomeActivity.startActivity(intent3)
                return unit
            }
            24 -> {
                // Delegates to the activity's static action handler, passing the activity itself.
                TopUpRevampHomeActivity.onActionClick(receiver as TopUpRevampHomeActivity)
                return unit
            }
            25 -> {
                val uPBuyOfferDetailFragment = receiver as UPBuyOfferDetailFragment
                val urbanPointViewModel = uPBuyOfferDetailFragment.viewModel as UrbanPointViewModel
                // TransactionHolder.offerModel is shared with indices 26 and 27: this branch fills
                // it from the stored login, 26 blanks it, and 27 refills it from typed input
                // before purchase.
                val upBuyOfferModel = TransactionHolder.offerModel
                val urbanPointViewModel2 = uPBuyOfferDetailFragment.viewModel as UrbanPointViewModel
                var isdCode = urbanPointViewModel2.preferences().getString("g_loginIsdCode")
                // A missing "g_loginIsdCode" preference falls back to "+974" and a missing
                // "g_loginMsisdn" to an empty string, so this branch never writes null into either
                // field.
                if (isdCode == null) {
                    isdCode = "+974"
                }
                upBuyOfferModel.isdCode = isdCode
                val urbanPointViewModel3 = uPBuyOfferDetailFragment.viewModel as UrbanPointViewModel
                var loginMsisdn = urbanPointViewModel3.preferences().getString("g_loginMsisdn")
                if (loginMsisdn == null) {
                    loginMsisdn = ""
                }
                // Pre-authorises with true for the stored login number, whereas index 27 passes
                // false for a typed number.
                upBuyOfferModel.recipientNumber = loginMsisdn
                (uPBuyOfferDetailFragment.viewModel as UrbanPointViewModel).preAuthPurchase(true)
                return unit
            }
            26 -> {
                val uPBuyOfferDetailFragment2 = receiver as UPBuyOfferDetailFragment
                val urbanPointViewModel4 = uPBuyOfferDetailFragment2.viewModel as UrbanPointViewModel
                val upBuyOfferModel = TransactionHolder.offerModel
                // Both fields are blanked before navigating, so nothing from an earlier purchase
                // remains in the shared model when the mobile-number screen opens.
                upBuyOfferModel.recipientNumber = ""
                val urbanPointViewModel5 = uPBuyOfferDetailFragment2.viewModel as UrbanPointViewModel
                upBuyOfferModel.isdCode = ""
                // Follows the nav action from the offer-detail screen to UpMobileNumberFragment,
                // where index 27 completes the purchase.
                NavHostFragment.findNavController(uPBuyOfferDetailFragment2).navigate(R.id.action_UPBuyOfferDetailFragment_to_UpMobileNumberFragment, null)
                return unit
            }
            27 -> {
                val upMobileNumberFragment = receiver as UpMobileNumberFragment
                val urbanPointViewModel6 = upMobileNumberFragment.viewModel as UrbanPointViewModel
                val upBuyOfferModel2 = TransactionHolder.offerModel
                // The code is written as a fixed value here rather than read from preferences as
                // in index 25.
                upBuyOfferModel2.isdCode = "+974"
                // The field text is copied unchanged, so an empty field yields an empty recipient
                // number.
                upBuyOfferModel2.recipientNumber = (upMobileNumberFragment.binding as UrbanPointBinding9).inputField.text.toString()
                (upMobileNumberFragment.viewModel as UrbanPointViewModel).preAuthPurchase(false)
                return unit
            }
            28 -> {
                receiver as UpMobileNumberFragment
                return unit
            }
            else -> {
                // Catch-all: any index outside 0 to 28 lands here and expects a
                // VCStatementMonthsFragment receiver, whose static action handler is called with
                // it.
                VCStatementMonthsFragment.onActionClick(receiver as VCStatementMonthsFragment)
                return unit
            }
        }
    }
}
