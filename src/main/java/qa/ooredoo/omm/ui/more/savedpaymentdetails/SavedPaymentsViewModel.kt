package qa.ooredoo.omm.ui.more.savedpaymentdetails

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.usecase.PaymentRequestHandler
import app.usecase.SavedPaymentsUseCase
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.SavedPaymentsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * The saved payment details screen's view model: the customer's saved Karwa cards and DPS ids
 * (the payment customer list, through [paymentUseCase]) and their deletion (through
 * [savedPaymentsUseCase]). The lists are lazy holders, as the screen's binding reads them.
 */
class SavedPaymentsViewModel(
    val application: Application,
    val paymentUseCase: PaymentRequestHandler,
    val savedPaymentsUseCase: SavedPaymentsUseCase
) : BaseViewModel() {

    @JvmField val karwaPayments = lazy { MutableLiveData<List<PaymentCustomerDetails>>() }
    @JvmField val dpsPayments = lazy { MutableLiveData<List<PaymentCustomerDetails>>() }

    /** Asks for the saved payment details; the answer fills [karwaPayments] and [dpsPayments]. */
    fun loadSavedPayments() {
        showProgressBar(true, false)
        paymentUseCase.execute(
            SavedPaymentsRequestHashMap.savedPaymentsRequestHashMap(),
            ApiRequestType.PAYMENTCUSTOMERLIST,
            SavedPaymentsLoadCallback(this)
        )
    }

    override fun onCleared() {
        super.onCleared()
        paymentUseCase.cancelJobs()
        savedPaymentsUseCase.cancelJobs()
    }
}
