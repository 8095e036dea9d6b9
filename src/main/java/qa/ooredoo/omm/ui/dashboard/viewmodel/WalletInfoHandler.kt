/*
 * Success callback for the wallet-info request, installed by WalletInfoRequestConfigurer. On
 * status "0" it copies the wallet's flags into shared preferences and CommonUtils globals, derives
 * the basic-wallet and ValteTec state that decides whether ID migration starts, posts card and
 * payroll values to live data, and starts or cancels the withdrawal countdown. Any other code
 * reports an error instead. Every WalletInfoResponse then triggers the virtual-card request.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import java.util.Calendar
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.WalletInfoResponse
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.ekyc.AppState
import app.util.CommonUtils

class WalletInfoHandler(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(it) {
            is WalletInfoResponse -> {
                if (it.status.code == "0") {
                    viewModel.sharedPref.setBoolean(
                        "isPayrollUser",
                        it.isPayrollUser
                    )
                    viewModel.sharedPref.setBoolean(
                        "cardWithDrawalFlag",
                        it.cardWithDrawalFlag
                    )
                    viewModel.sharedPref.setBoolean("EXCHANGE_OPTOUT", it.exchangeRateOptOut)
                    viewModel.sharedPref.setBoolean("OFFERS_PROMO", it.offersPromoOptOut)
                    viewModel.sharedPref.setString("iban", it.iban)
                    viewModel.sharedPref.setBoolean("senderInfoRequired", it.senderInfoRequired)
                    // A null senderAdditionalInfoReq or additionalInfoSkippable leaves that stored
                    // preference as it was.
                    it.senderAdditionalInfoReq?.also { isRequired ->
                        viewModel.sharedPref.setBoolean("senderAdditionalInfoReq", isRequired)
                    }
                    it.additionalInfoSkippable?.also { isSkippable ->
                        viewModel.sharedPref.setBoolean("additionalInfoSkippable", isSkippable)
                    }

                    val email = it.email
                    // A null or empty email sets email_missing but keeps any email stored earlier.
                    if (email.isNullOrEmpty()) {
                        viewModel.sharedPref.setBoolean("email_missing", true)
                    } else {
                        viewModel.sharedPref.setString("email", email)
                        viewModel.sharedPref.setBoolean("email_missing", false)
                    }

                    // A null nonOoredooNumber counts as false, and the same value sets CommonUtils
                    // sandbox mode.
                    val isNonOreedooNumber = it.nonOoredooNumber ?: false
                    viewModel.sharedPref.setBoolean("nonOoredooNumber", isNonOreedooNumber)
                    CommonUtils.isSandboxMode = isNonOreedooNumber

                    // Status for customerIdProofType
                    val customerIdProofType = viewModel.sharedPref.preferences.getString("idType", "")?.toIntOrNull() ?: 0
                    // A missing or non-numeric idType parses to 0, so only a stored 7 makes
                    // isPassportType true, and that alone makes isBasicWallet true whatever the
                    // wallet type.
                    val isPassportType = customerIdProofType == 7

                    // With no wallet type, isBasicWallet and isValteTecApproved keep their
                    // previous values.
                    it.customerWalletType?.also { customerWalletType ->
                        viewModel.sharedPref.setString("walletType", customerWalletType)
                        CommonUtils.isBasicWallet = isPassportType || (customerWalletType == "Basic Wallet")
                        // Only "Basic Wallet" can give a non-null value. With the flag off,
                        // basicWalletLoginAllowed false gives false and true gives null. With the
                        // flag on, the answer's value is kept, possibly null.
                        viewModel.isValteTecApproved = if (customerWalletType == "Basic Wallet" && (CommonUtils.isFeatureEnabled || it.basicWalletLoginAllowed == false)) it.basicWalletLoginAllowed else null
                    }
                    // Migration starts if either isBasicWallet is true or isValteTecApproved is
                    // non-null; the full-wallet limits are then stored in AppState.ekycUiData.
                    if (CommonUtils.isBasicWallet || viewModel.isValteTecApproved != null) {
                        viewModel.startIdMigration(isPassportType)
                        it.fullWalletDailyLimit?.also { fullWalletDailyLimit ->

                            AppState.ekycUiData.dailyLimit = CommonUtils.formatAmountWithGrouping((fullWalletDailyLimit.toDouble()/100).toString())?:fullWalletDailyLimit
                        }
                        it.fullWalletMonthlyLimit?.also { fullWalletMonthlyLimit ->
                            AppState.ekycUiData.monthlyLimit = CommonUtils.formatAmountWithGrouping((fullWalletMonthlyLimit.toDouble()/100).toString())?:fullWalletMonthlyLimit
                        }
                    }
                    // eKycEnabled is read from preferences, defaulting to false; only when true
                    // are the wallet states posted.
                    CommonUtils.eKycEnabled = viewModel.sharedPref.preferences.getBoolean("eKycEnabled", false)

                    if (CommonUtils.eKycEnabled) {
                        viewModel.kycWalletLiveData.value.setValue(CommonUtils.isBasicWallet)
                        viewModel.basicWalletLiveData.value.setValue(viewModel.isValteTecApproved)
                    }

                    // A null cardStatus is stored and posted as an empty string.
                    viewModel.sharedPref.setString("cardStatus", it.cardStatus ?: "")
                    viewModel.payrollUserLiveData.value.setValue(it.isPayrollUser)
                    viewModel.cardWithdrawalFlagLiveData.value.setValue(it.cardWithDrawalFlag)
                    viewModel.cardStatusLiveData.value.setValue(it.cardStatus ?: "")


                    CommonUtils.isReferralInvite = it.isReferralInvite
                    CommonUtils.invitedCustomerName = it.invitedCustomerName ?: ""
                    CommonUtils.invitedCustomerId = it.invitedCustomerId ?: ""
                    // Missing referral fields become empty strings, and a missing
                    // allowOldCustomerQRCode means true.
                    CommonUtils.allowOldCustomerQRCode = it.allowOldCustomerQRCode ?: true


                    //starting countdown timer for flag withdrawal
                    if (it.cardWithDrawalFlag) {
                        CommonUtils.withDrawalFlagLastUpdated = it.withDrawalFlagLastUpdated
                        val timerRef = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>>()
                        // time left until 24 hours after the last flag update
                        var cardWithdrawalTimerUpdateAt = CommonUtils.withDrawalFlagLastUpdated.plus(86400000).minus(Calendar.getInstance().timeInMillis)
                        // Example: an update one hour ago leaves 82,800,000 ms, so a countdown
                        // starts; an update 24 hours old or more gives zero or less, and no timer
                        // starts.
                        if (cardWithdrawalTimerUpdateAt > 0){
                            // The previous countdown is cancelled before the new one replaces it.
                            viewModel.countDownTimer?.cancel()
                            viewModel.countDownTimer = WalletCountdownTimer(cardWithdrawalTimerUpdateAt, timerRef, viewModel).start()
                        }
                    } else {
                        viewModel.countDownTimer?.cancel()
                    }
                } else {
                    // A non-zero status hides the progress bar and shows the status message as a
                    // red snackbar, touching none of the preferences above.
                    viewModel.showProgressBar(false, false) // Hide -progress bar after response
                    viewModel.handleApiError(ApiErrorModel(
                            it.status.value,
                            it.status.code,
                            SnackbarType.RED_BAR
                    ))
                }
                // Runs for success and failure alike; ReferralExecuteConfig sets the virtual-card
                // request's callbacks.
                viewModel.virtualCardUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETALLVIRTUALCARD, ReferralExecuteConfig(viewModel))
            }
        }
    }
}
