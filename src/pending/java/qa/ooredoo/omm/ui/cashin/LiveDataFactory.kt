package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.MutableLiveData

/**
 * The initializers of CashInViewModel's lazily made live data, one a holder: each makes a fresh
 * holder the first time its field is read.
 */
object LiveDataFactory {
    /** "CashInDebit" or "CashInQnb": which cash-in form the screen shows. */
    val uiState: () -> MutableLiveData<String> = { MutableLiveData<String>() }
    val initiateDebitCardResult: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
    val preAuthResult: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
    /** The pre-auth transaction whose amount, fee and total the review screen shows. */
    val limits: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
    /** The allowed minimum and maximum amounts (GetTxnMinMaxAmountsResponse). */
    val amount: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
    val minAmount: () -> MutableLiveData<Long> = { MutableLiveData<Long>() }
    val fee: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
    val error: () -> MutableLiveData<Long> = { MutableLiveData<Long>() }
}
