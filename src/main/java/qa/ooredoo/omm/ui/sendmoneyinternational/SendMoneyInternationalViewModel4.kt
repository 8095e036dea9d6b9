package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.FxRateUseCase
import app.usecase.SendMoneyInternationalRequestHandler

/**
 * ViewModel holding the use cases of the international send money flow.
 */
class SendMoneyInternationalViewModel4(
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
    val fxRateUseCase: FxRateUseCase
) : BaseViewModel() {

    val loadingState = lazy(QatIdReaderRepository.LOADING_STATE)
    val errorState = lazy(QatIdReaderRepository.ERROR_STATE)

    /**
     * Both use cases are cancelled when the ViewModel is cleared so their work is stopped along
     * with it.
     */
    override fun onCleared() {
        super.onCleared()
        // Stop any running work of the use cases
        fxRateUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }
}
