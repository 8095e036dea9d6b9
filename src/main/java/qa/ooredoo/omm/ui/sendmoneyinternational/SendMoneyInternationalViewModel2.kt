/*
 * Holds the send-money-international use case and three lazily created holders whose factories
 * come from QatIdReaderRepository, so each holder is made on first access to its value. Clearing
 * the ViewModel cancels the use case's jobs after the base cleanup.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.usecase.SendMoneyInternationalRequestHandler
import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel

class SendMoneyInternationalViewModel2(val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler) :
    BaseViewModel() {
    /** The use case, under the name the request handlers reach it by. */
    val repository: SendMoneyInternationalRequestHandler
        get() = sendMoneyInternationalUseCase

    val firstLazyData =
        lazy(QatIdReaderRepository.firstLiveDataFactory)
    val secondLazyData =
        lazy(QatIdReaderRepository.secondLiveDataFactory)
    val thirdLazyData =
        lazy(QatIdReaderRepository.thirdLiveDataFactory)

    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }
}
