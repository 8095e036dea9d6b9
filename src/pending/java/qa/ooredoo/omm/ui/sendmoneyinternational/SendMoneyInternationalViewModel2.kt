package qa.ooredoo.omm.ui.sendmoneyinternational

import app.usecase.SendMoneyInternationalRequestHandler
import app.util.tuple.LazyFactory
import qa.ooredoo.omm.ui.base.BaseViewModel

class SendMoneyInternationalViewModel2(val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler) :
    BaseViewModel() {
    val firstLazyData =
        LazyFactory.create(QatIdReaderRepository.firstLiveDataFactory)
    val secondLazyData =
        LazyFactory.create(QatIdReaderRepository.secondLiveDataFactory)
    val thirdLazyData =
        LazyFactory.create(QatIdReaderRepository.thirdLiveDataFactory)

    /**
     * Jobs started through the use case are cancelled together with this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }
}
