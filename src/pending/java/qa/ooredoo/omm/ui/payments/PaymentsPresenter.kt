package qa.ooredoo.omm.ui.payments

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.PaymentRequestHandler

/**
 * View model holding lazily created payment LiveData; cancels the use case's jobs when cleared.
 */
class PaymentsPresenter(val paymentUseCase: PaymentRequestHandler) : BaseViewModel() {

    // ─── LiveData properties ─────────────────────────────────────────────────
    val materialBalanceLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_23)

    /**
     * Each property uses a different LiveDataInitializer entry. Every entry builds a new
     * MutableLiveData, so no two properties share an instance.
     */
    val recentPaymentsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_21)

    val quickPayLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_22)

    val savedBillsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_20)

    val billAmountLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_18)

    val billDetailsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_19)

    // ─── Cleanup ──────────────────────────────────────────────────────────────

    public override fun onCleared() {
        // The base cleanup runs first.
        super.onCleared()
        // Jobs are cancelled only after super.onCleared() has returned.
        paymentUseCase.cancelJobs()
    }
}
