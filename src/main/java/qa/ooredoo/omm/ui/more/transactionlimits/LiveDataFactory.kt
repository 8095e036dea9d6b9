package qa.ooredoo.omm.ui.more.transactionlimits

import androidx.lifecycle.MutableLiveData
import app.ekyc.model.ChildItem
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerTxnLimitsResponse

/**
 * Each call returns a new LiveData, never a shared one.
 */
class LiveDataFactory(private val variant: Int) : () -> Any {
    /**
     * Variants 0 and 1 give the same list type; any value other than 0 or 1 gives a
     * GetCustomerTxnLimitsResponse holder.
     */
    override fun invoke(): Any = when (variant) {
        0 -> MutableLiveData<MutableList<ChildItem>>()
        1 -> MutableLiveData<MutableList<ChildItem>>()
        else -> MutableLiveData<GetCustomerTxnLimitsResponse>()
    }

    companion object {
        val FIRST_INSTANCE = LiveDataFactory(0)
        val SECOND_INSTANCE = LiveDataFactory(1)
        val THIRD_INSTANCE = LiveDataFactory(2)
    }
}
