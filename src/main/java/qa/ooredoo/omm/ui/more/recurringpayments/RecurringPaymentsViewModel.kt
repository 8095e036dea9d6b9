/*
 * Holds the recurring payments screen state as LiveData: four category lists filled by the use
 * case, plus action results, the user's own number and the chosen payment type. formatSchedules
 * rewrites each schedule in place before its list is published. selectPaymentType may switch to an
 * own-number variant. The use case's jobs are cancelled when the view model is cleared.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import androidx.lifecycle.MutableLiveData
import app.usecase.RecurringPaymentsUseCase
import android.app.Application
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class RecurringPaymentsViewModel(
    val application: Application,
    private val recurringPaymentsUseCase: RecurringPaymentsUseCase
) : BaseViewModel() {
    val shahryPayments: MutableLiveData<List<BillPaySchedules>> by lazy { MutableLiveData<List<BillPaySchedules>>() }
    val halaPayments: MutableLiveData<List<BillPaySchedules>> by lazy { MutableLiveData<List<BillPaySchedules>>() }
    val internationalTopUps: MutableLiveData<List<BillPaySchedules>> by lazy { MutableLiveData<List<BillPaySchedules>>() }
    val internationalPayments: MutableLiveData<List<BillPaySchedules>> by lazy { MutableLiveData<List<BillPaySchedules>>() }
    val pendingPayments: MutableLiveData<List<BillPaySchedules>> by lazy { MutableLiveData<List<BillPaySchedules>>() }
    val stopPaymentResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val deletePaymentResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val updatePaymentResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val ownMsisdn: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val selectedPaymentType: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /** The lists under the names the list screen's binding (RecurringPaymentsBinding) reads them by. */
    @JvmField val shahryList = lazy { shahryPayments }
    @JvmField val halaList = lazy { halaPayments }
    @JvmField val intlPaymentsList = lazy { internationalPayments }
    @JvmField val intlTopUpList = lazy { internationalTopUps }


    override fun onCleared() {
        super.onCleared()
        // Stops running use-case work so that it does not outlive the screen.
        recurringPaymentsUseCase.cancelJobs()
    }

    /**
     * Adds the currently selected language before passing the event to the use case.
     */
    fun trackEvent(action: String, id: String, screenName: String) =
        recurringPaymentsUseCase.sendEvent(action, id, getSelectedLanguage(), screenName)

    // Formats the schedules in place: day suffix, amount from minor units and the duration description.
    fun formatSchedules(schedules: List<BillPaySchedules>) {

        // This works in place, so a list must be formatted only once. A second pass would append
        // another suffix, and toInt would then fail on it.
        schedules.forEach {
            it.paymentDay += CommonUtils.getDayOfMonthSuffix(it.paymentDay.toInt())
            // The amount is in minor units: "12345" becomes 123.45 before grouping. A null result
            // from formatting falls back to "0.00".
            it.amount = CommonUtils.formatAmountWithGrouping((it.amount.toFloat()/100).toString()) ?: "0.00"
            // Only international payments with multiVariableProductsOpe true and a non-empty
            // duration keep a description; all others get an empty string.
            it.durationDesc = if(it.billerId == "INTERNATIONAL_PAYMENTS"
                && it.multiVariableProductsOpe == true
                && !it.duration.isNullOrEmpty()) {
                it.duration
            } else ""
        }
    }

    fun selectPaymentType(paymentType: String) = selectedPaymentType.setValue(
        paymentType.let {
            // Only "shahry" and "HALA_TOPUP" can become own-number variants; any other type is
            // published unchanged.
            when (it) {
                "shahry" -> if (CommonUtils.isSandboxMode || CommonUtils.customerType != "Postpaid") it else {
                    // ownMsisdn is set before selectedPaymentType, so observers of the type can
                    // already read the number.
                    ownMsisdn.setValue(sharedPref.preferences.getString("g_loginMsisdn", ""))
                    "shahry_own"
                }
                "HALA_TOPUP" -> if (CommonUtils.isSandboxMode || !CommonUtils.customerType.equals("Prepaid", true)) it else {
                    ownMsisdn.setValue(sharedPref.preferences.getString("g_loginMsisdn", ""))
                    "hala_own"
                }
                else -> it
            }
        }
    )

    /** Forgets the stored value [key] (the own-number sheet's other-number answer clears "sheetPin"). */
    fun clearField(key: String) = sharedPref.preferences.edit().remove(key).apply()

    /** The use case under the name the recurring payments screen calls it by. */
    val useCase: RecurringPaymentsUseCase get() = recurringPaymentsUseCase
}
