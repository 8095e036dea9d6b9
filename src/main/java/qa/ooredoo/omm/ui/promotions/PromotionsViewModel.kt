package qa.ooredoo.omm.ui.promotions

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

//class: PromotionsViewModel
class PromotionsViewModel(commonUseCase: ApiRequestHandler) : BaseViewModel() {
    open val commonUseCase: ApiRequestHandler

    init {
        this.commonUseCase = commonUseCase
    }

    /**
     * Each holder is created lazily on first access.
     */
    open val promoData: Lazy<Any?> = lazy(LiveDataSupplier.promoFactory)
    open val linkData: Lazy<Any?> = lazy(LiveDataSupplier.linkFactory)
    open val sendMoneyData: Lazy<Any?> = lazy(LiveDataSupplier.sendMoneyFactory)

    // The same holders under the names the promotion's binding (PromotionItemBinding) reads them by:
    // the promo reply, the terms link tapped and the see button tapped.
    val promoDetails: Lazy<Any?> get() = promoData
    val tncUrlEvent: Lazy<Any?> get() = linkData
    val seeClicked: Lazy<Any?> get() = sendMoneyData

    override fun onCleared() {
        // Jobs started through commonUseCase are cancelled when this view model is cleared.
        super.onCleared()
        commonUseCase.cancelJobs()
    }
}
