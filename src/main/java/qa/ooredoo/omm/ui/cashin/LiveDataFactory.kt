package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.MutableLiveData

/**
 * Creates the LiveData instances; the last variant starts with 0.
 */
class LiveDataFactory(
    private val variant: Int,
) : Function0<MutableLiveData<Any?>> {
    /**
     * Variants 0 to 5 start with no value, so observers get nothing until one is set; variant 6
     * and above start at 0L.
     */
    override fun invoke(): MutableLiveData<Any?> = when (variant) {
        0, 1, 2, 3, 4, 5 -> MutableLiveData()
        else -> MutableLiveData(0L)
    }

    companion object {
        val liveDataFactory0 = LiveDataFactory(0)
        val liveDataFactory1 = LiveDataFactory(1)
        val liveDataFactory2 = LiveDataFactory(2)
        val liveDataFactory3 = LiveDataFactory(3)
        val liveDataFactory4 = LiveDataFactory(4)
        val liveDataFactory5 = LiveDataFactory(5)
        val liveDataFactory6 = LiveDataFactory(6)

        // CashInViewModel's holders, by what each carries.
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
}
