/*
 * Runs one of many screen actions behind a single no-argument function object. The base
 * FunctionReference holds the bound receiver, and caseIndex, fixed at construction, picks which
 * branch of invoke casts that receiver to a specific fragment or activity and acts on it. Most
 * branches follow one of a few patterns: navigation through intents or fragment transactions,
 * analytics tracking, or a delete or fetch request. Those requests raise a progress bar, then hand
 * a request map and an ApiRequestType to a use case, together with a callback object built from
 * the view model. Shared state touched here includes CommonUtils.enabledFlag and
 * CommonUtils.visitSource, and each caseIndex must be paired with a receiver of the matching type
 * or the cast throws ClassCastException.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.os.Bundle
import app.network.ApiRequestType
import app.ekyc.model.BottomSheetData
import app.databinding.FxRateBinding
import app.databinding.WalletP2PBinding
import kotlin.Function0
import app.response.ResponseUtils
import kotlin.jvm.internal.FunctionReference
import re.LocationLauncher
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.RecurringPaymentsHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SavedPaymentsRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity
import qa.ooredoo.omm.ui.fxrate.FxRateFragment
import qa.ooredoo.omm.ui.fxrate.FxRateViewModel
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRConfirmationFragment
import qa.ooredoo.omm.ui.localtransfer.CommonApiRequest
import qa.ooredoo.omm.ui.localtransfer.LocalTransferViewModel
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment
import qa.ooredoo.omm.ui.login.EnterMpinActivity
import qa.ooredoo.omm.ui.login.LoginViewModel4
import qa.ooredoo.omm.ui.more.recurringpayments.ExecuteConfigurer
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsFragment
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentDeleteCallback
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsViewModel
import qa.ooredoo.omm.ui.ooredoowallet.WalletViewModel
import qa.ooredoo.omm.ui.ooredoowallet.WalletUseCaseConfigurator
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.payments.DPSAdmissionNumberFragment
import qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment
import qa.ooredoo.omm.ui.payments.KarwaCardNumberFragment
import qa.ooredoo.omm.ui.payments.PaymentViewModel2
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.navigation.NavigationHelper

/** Bound no-argument actions for several screens; [caseIndex] selects which action runs. */
class ExchangeHouseActionLambda(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, private val caseIndex: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?>  {
    /**
     * Every branch returns Unit, which only satisfies Function0. Any index outside 0 to 28,
     * negative ones included, falls into the else branch and treats the receiver as a
     * KarwaCardNumberFragment.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val recipientFragment = receiver as OtherExchangeHouseRecipientInformationFragment
                // Sets the shared CommonUtils flag before clearing the fragment's loading state,
                // so any later reader of enabledFlag sees true.
                CommonUtils.enabledFlag = true
                recipientFragment.setLoading(false)
                return Unit
            }
            1 -> {
                val recipientFragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val activity = recipientFragment.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // finishAffinity closes this activity and the ones below it in the same task, so
                // back does not return to the recipient screen once MainActivity opens.
                activity.finishAffinity()
                return Unit
            }
            2 -> {
                val recipientFragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val viewModel = recipientFragment.viewModel as ExchangeHouseViewModel
                val activity = recipientFragment.requireActivity()
                val beneficiaryId = recipientFragment.recipientId
                // The progress bar is raised before execute so it is showing while the delete
                // request is in flight.
                viewModel.showProgressBar(true, false)
                // The beneficiary id comes from recipientId here, while case 9 takes it from
                // recipientInfo.pid. The other two arguments are passed as empty strings.
                val params = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(beneficiaryId, "", "")
                // FinishRequestBuilder receives both the view model and the activity, unlike the
                // callback in case 9, which gets only the view model.
                viewModel.sendMoneyInternationalUseCase.execute(params, ApiRequestType.BENEFICIRYDELETE, FinishRequestBuilder(viewModel, activity))
                return Unit
            }
            3 -> {
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val currentActivity = fragment.requireActivity()
                // Opens the send-money flow for the fragment's countryCode, launched from the
                // hosting activity.
                com.bumptech.glide.AppUtils.openSendMoneyWithCountry(currentActivity, fragment.countryCode)
                return Unit
            }
            4 -> {
                // Delegates to the class-level refreshRecipient with this fragment as the
                // argument. Case 7 makes the same call.
                OtherExchangeHouseRecipientInformationFragment.refreshRecipient(receiver as OtherExchangeHouseRecipientInformationFragment)
                return Unit
            }
            5 -> {
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val viewModel = fragment.viewModel as ExchangeHouseViewModel
                val recipientInfo = fragment.recipientInfo
                // The third argument is an analytics key built from the recipient's piType text
                // after it is mapped through CommonUtils.mapPiTypeCode.
                viewModel.trackScreenEvent(
                    "click",
                    "btn_adtnl_info_click",
                    fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString()))
                )
                
                val currentActivity = fragment.requireActivity()
                // The whole recipientInfo object travels as the recipientData extra, so its type
                // must be one Intent.putExtra accepts, such as Serializable or Parcelable.
                val intent = Intent(currentActivity, RecipientManagementActivity::class.java).apply {
                    putExtra("recipientData", recipientInfo)
                }
                currentActivity.startActivity(intent)
                // Finishes the current activity only when its simple class name is
                // RecipientManagementActivity, so the new copy replaces it instead of stacking on
                // top. From any other host, the current screen stays open beneath the new one.
                if (currentActivity::class.java.simpleName == "RecipientManagementActivity") {
                    currentActivity.finish()
                }
                return Unit
            }
            6 -> {
                val recipientFragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val activity = recipientFragment.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
                return Unit
            }
            7 -> {
                OtherExchangeHouseRecipientInformationFragment.refreshRecipient(receiver as OtherExchangeHouseRecipientInformationFragment)
                return Unit
            }
            8 -> {
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val viewModel = fragment.viewModel as ExchangeHouseViewModel
                viewModel.trackScreenEvent(
                    "click",
                    "btn_visit_shop_click",
                    fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(fragment.recipientInfo.piType.toString()))
                )
                // Stores visit_shop in shared CommonUtils state before the locations screen opens,
                // so later readers of visitSource see this value.
                CommonUtils.visitSource = "visit_shop"
                val context = fragment.requireContext()
                // Opens the locations screen through LocationLauncher with the type string
                // TYPE_STORE, using the fragment's context.
                LocationLauncher.openSsmLocations(context, "TYPE_STORE")
                return Unit
            }
            9 -> {
                val recipientFragment = receiver as OtherExchangeHouseRecipientInformationFragment
                val viewModel = recipientFragment.viewModel as ExchangeHouseViewModel
                val recipientInfo = recipientFragment.recipientInfo
                viewModel.trackScreenEvent(
                    "click",
                    "btn_delete_benf_click",
                    recipientFragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString()))
                )
                // The beneficiary id here is recipientInfo.pid converted to text. It feeds the
                // same BENEFICIRYDELETE request as case 2, but the reply goes to
                // RecipientDetailsRequestAction.
                val beneficiaryId = recipientInfo.pid.toString()
                viewModel.showProgressBar(true, false)
                val params = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(beneficiaryId, "", "")
                viewModel.sendMoneyInternationalUseCase.execute(params, ApiRequestType.BENEFICIRYDELETE, RecipientDetailsRequestAction(viewModel))
                return Unit
            }
            10 -> {
                val fragment = receiver as FxRateFragment
                val context = fragment.requireContext()
                // Cases 10 and 12 both open the profile screen from the fragment's context.
                NavigationHelper.openViewProfile(context)
                return Unit
            }
            11 -> {
                val fragment = receiver as FxRateFragment
                val binding = fragment.binding as FxRateBinding
                // Strips commas from the entered amount, so an entry typed as 1,500 becomes 1500.
                // An empty field skips replaceText and yields an empty string.
                val amount = if (binding.etAmount.text.toString().length > 0) {
                    ResponseUtils.replaceText(binding.etAmount, ",", "")
                } else {
                    ""
                }
                // Only an empty string or the exact text 0 is rejected with a red snackbar. An
                // entry such as 0.00 or 00 does not equal 0, so it goes on to fetchFxRate.
                if (amount == "0" || amount.isEmpty()) {
                    val viewModel = fragment.viewModel as FxRateViewModel
                    viewModel.uiErrorLiveData.value = UiErrorModel(fragment.resources.getString(R.string.fx_empty_amt), SnackbarType.RED_BAR)
                } else {
                    val viewModel = fragment.viewModel as FxRateViewModel
                    // Requests the rate with the recipient id, the target code and the cleaned
                    // amount string.
                    viewModel.fetchFxRate(fragment.recipientId, fragment.targetCode, amount)
                }
                return Unit
            }
            12 -> {
                val fragment = receiver as FxRateFragment
                val context = fragment.requireContext()
                NavigationHelper.openViewProfile(context)
                return Unit
            }
            13 -> {
                val fragment = receiver as FxRateFragment
                // A sourceCode of guest tracks the guest click and shows the register dialog
                // instead of continuing. Any other value tracks the customer click and clears
                // loading on the fragment's view model.
                if (fragment.sourceCode == "guest") {
                    val baseViewModel = fragment.viewModel as FxRateViewModel
                    baseViewModel.trackClick("click", "btn_send_money_guest_click", fragment.getAnalyticsKey(""))
                    val bottomSheetHelper = fragment.bottomSheet
                    val currentActivity = fragment.requireActivity()
                    bottomSheetHelper.showRegisterDialog(currentActivity, false)
                } else {
                    val baseViewModel = fragment.viewModel as FxRateViewModel
                    baseViewModel.trackClick("click", "btn_send_money_cust_click", fragment.getAnalyticsKey(""))
                    fragment.viewModel.setLoading(false, false)
                }
                return Unit
            }
            14 -> {
                val fragment = receiver as KarwaQRConfirmationFragment
                val context = fragment.requireActivity()
                // Takes a screenshot, using the hosting activity as the context.
                CommonUtils.takeScreenshot(context)
                return Unit
            }
            15 -> {
                val fragment = receiver as WhoIsRecipientFragment
                val baseViewModel = fragment.viewModel as LocalTransferViewModel
                // The !! throws NullPointerException when recipientData has no beneficiaryId. That
                // happens before the progress bar appears or any request is sent.
                val recipientId = fragment.recipientData.beneficiaryId!!
                baseViewModel.showProgressBar(true, false)
                val params = LocalTransferRequestHashMap.deleteBeneficiaryRequestHashMap(recipientId)
                // Local-transfer deletes use the same BENEFICIRYDELETE request type as the
                // exchange-house deletes. They go through localTransferUseCase, with a
                // CommonApiRequest callback built from the same view model.
                baseViewModel.localTransferUseCase.execute(params, ApiRequestType.BENEFICIRYDELETE, CommonApiRequest(baseViewModel))
                return Unit
            }
            16 -> {
                // prepareResetMpin(true) runs on the login view model before EKYCActivity is
                // started, so that state is in place before the new screen begins.
                val activity = receiver as EnterMpinActivity
                (activity.viewModel as LoginViewModel4).prepareResetMpin(true)
                activity.startActivity(Intent(activity, EKYCActivity::class.java))
                return Unit
            }
            17 -> {
                val activity = receiver as EnterMpinActivity
                // Cases 17 and 18 both start ForgotMpinNewActivity, and neither finishes
                // EnterMpinActivity here.
                activity.startActivity(Intent(activity, ForgotMpinNewActivity::class.java))
                return Unit
            }
            18 -> {
                val activity = receiver as EnterMpinActivity
                activity.startActivity(Intent(activity, ForgotMpinNewActivity::class.java))
                return Unit
            }
            19 -> {
                val activity = receiver as EnterMpinActivity
                // The property is assigned true and then read back, so enrollTouchId receives
                // whatever isBiometricEnabled returns after the assignment.
                activity.isBiometricEnabled = true
                val biometricEnabled = activity.isBiometricEnabled
                (activity.viewModel as LoginViewModel4).enrollTouchId(biometricEnabled)
                return Unit
            }
            20 -> {
                // Logs the phone-entered event and then the country-code-entered event. This case
                // never reads receiver.
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_PHONE_ENTERED)
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_CNTRYCD_ENTERED)
                return Unit
            }
            21 -> {
                val fragment = receiver as RecurringPaymentDetailsFragment
                val viewModel = fragment.viewModel as RecurringPaymentsViewModel
                viewModel.showProgressBar(true, false)
                // Biller ids INTERNATIONAL_TOPUP and INTERNATIONAL_PAYMENTS send a payment type of
                // OTHERS, and every other biller id sends an empty string. For example, a schedule
                // with billerId INTERNATIONAL_TOPUP is deleted with type OTHERS, while a domestic
                // biller id is deleted with an empty type.
                val paymentType = if (fragment.billPaySchedules.billerId != "INTERNATIONAL_TOPUP" &&
                    fragment.billPaySchedules.billerId != "INTERNATIONAL_PAYMENTS"
                ) {
                    ""
                } else {
                    "OTHERS"
                }
                val scheduleId = fragment.billPaySchedules.id
                val params = RecurringPaymentsHashMap.deleteRecurringPaymentHashMap(scheduleId, paymentType)
                // The schedule id and payment type go out as a DELETERECURRINGPAYMENT request.
                // ExecuteConfigurer handles the reply, using the same view model that raised the
                // progress bar.
                viewModel.useCase.execute(params, ApiRequestType.DELETERECURRINGPAYMENT, ExecuteConfigurer(viewModel))
                return Unit
            }
            22 -> {
                val fragment = receiver as RecurringPaymentsFragment
                // For paymentType shahry, the user first picks FULL or FIXED from a bottom sheet.
                // Any other type schedules straight away through schedulePayWithDefaults, with the
                // fragment's phone number and true.
                if (fragment.paymentType == "shahry") {
                    val items = ArrayList<CommonKeyValue>().apply {
                        // Each option holds a key, a localized label and an empty third value. The
                        // key, FULL or FIXED, reaches listenerFullOrFixed when the user taps that
                        // row.
                        add(CommonKeyValue("FULL", fragment.getString(R.string.full_amount), ""))
                        add(CommonKeyValue("FIXED", fragment.getString(R.string.fixed_amount), ""))
                    }
                    val sheetData = BottomSheetData(
                        fragment.getString(R.string.how_do_want_to_pay),
                        list = items,
                        type = "withoutRadioOption"
                    )
                    fragment.showItemListSheet(
                        sheetData,
                        fun(CommonKeyValue: qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue) {
                            // Forwards the chosen item unchanged to the fragment, which decides
                            // how the amount is scheduled.
                            fragment.listenerFullOrFixed(CommonKeyValue)
                        }
                    )
                } else {
                    RecurringPaymentsFragment.schedulePayWithDefaults(fragment, fragment.phoneNumber, true)
                }
                return Unit
            }
            23 -> {
                val activity = receiver as SavedPaymentsActivity
                val viewModel = activity.viewModel as SavedPaymentsViewModel
                // Both card ids are read before the progress bar appears and go into the delete
                // request map. SavedPaymentDeleteCallback receives the outcome through the view
                // model.
                val merchantId = activity.cardDetails.merchantId
                val thirdPartyId = activity.cardDetails.thirdPartyId
                viewModel.showProgressBar(true, false)
                val params = SavedPaymentsRequestHashMap.deletePaymentRequestHashMap(merchantId, thirdPartyId)
                viewModel.savedPaymentsUseCase.execute(params, ApiRequestType.DELETESAVEDPAYMENTS, SavedPaymentDeleteCallback(viewModel))
                return Unit
            }
            24 -> {
                val fragment = receiver as WalletWhoIsRecipientFragment
                val baseViewModel = fragment.viewModel as WalletViewModel
                // Wallet recipients are deleted by their payee value through the P2P use case,
                // with P2P_DELETEBENEFICIARY as the request type.
                val msisdn = fragment.recipientData.payee
                baseViewModel.showProgressBar(true, false)
                val params = P2PRequestHashMap.deleteBeneficiaryRequestHashMap(msisdn)
                baseViewModel.p2pTransferUseCase.execute(params, ApiRequestType.P2P_DELETEBENEFICIARY, WalletUseCaseConfigurator(baseViewModel))
                return Unit
            }
            25 -> {
                // Re-enables the wallet next button and hides the progress bar. This case sends no
                // request.
                val fragment = receiver as WalletWhoIsRecipientFragment
                (fragment.binding as WalletP2PBinding).btnWalletDetailsNext.isEnabled = true
                (fragment.viewModel as WalletViewModel).showProgressBar(false, false)
                return Unit
            }
            26 -> {
                val fragment = receiver as DPSAdmissionNumberFragment
                val viewModel = fragment.viewModel as PaymentViewModel2
                val activity = fragment.requireActivity()
                val merchantId = fragment.paymentData.merchantId
                // A null card number is sent as an empty string instead of stopping the call.
                val cardNumber = fragment.paymentData.cardNumber ?: ""
                val data = fragment.paymentData
                val transaction = fragment.ft
                // Case 27 reads the same five values from the fragment but calls fetchBillInfo
                // instead of saveCustomerPaymentDetails.
                viewModel.saveCustomerPaymentDetails(activity, merchantId, cardNumber, data, transaction)
                return Unit
            }
            27 -> {
                val fragment = receiver as DPSAdmissionNumberFragment
                val viewModel = fragment.viewModel as PaymentViewModel2
                val activity = fragment.requireActivity()
                val merchantId = fragment.paymentData.merchantId
                val cardNumber = fragment.paymentData.cardNumber ?: ""
                val data = fragment.paymentData
                val transaction = fragment.ft
                viewModel.fetchBillInfo(activity, merchantId, cardNumber, data, transaction)
                return Unit
            }
            28 -> {
                val fragment = receiver as KarwaCardNumberFragment
                val viewModel = fragment.viewModel as PaymentViewModel2
                val activity = fragment.requireActivity()
                val merchantId = fragment.paymentData.merchantId
                val cardNumber = fragment.paymentData.cardNumber ?: ""
                val data = fragment.paymentData
                // KarwaCardNumberFragment exposes its transaction as fragmentTransaction rather
                // than ft. The save call otherwise takes the same arguments as case 26.
                val transaction = fragment.fragmentTransaction
                viewModel.saveCustomerPaymentDetails(activity, merchantId, cardNumber, data, transaction)
                return Unit
            }
            else -> {
                val fragment = receiver as KarwaCardNumberFragment
                val transaction = fragment.fragmentTransaction
                val currentFragment = KarwaCardNumberFragment()
                // The amount screen gets the current paymentData under the key shahryBillData, so
                // that object must be Serializable for putSerializable.
                val targetFragment = KarwaCardEnterAmountFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                }
                // The amount fragment replaces whatever sits in local_transfer_container, and the
                // step is added to the back stack so that back reverses the replacement.
                transaction.replace(R.id.local_transfer_container, targetFragment, null).addToBackStack(null)
                // commit runs once, after both operations are queued on the same transaction, so
                // they are applied together.
                transaction.remove(currentFragment).commit()
                return Unit
            }
        }
    }
}
