/*
 * Holds the wallet and common use cases for the forgot-MPIN screens and two lazily built state
 * holders, and forwards analytics events with the selected language. When the view model is
 * cleared, it cancels the jobs of both use cases after the base cleanup.
 */
package qa.ooredoo.omm.ui.forgotmpin

import app.usecase.ApiRequestHandler
import app.usecase.WalletUseCase
import qa.ooredoo.omm.ui.base.BaseViewModel

class ForgotMpinViewModel2(
    val walletUseCase: WalletUseCase,
    val commonUseCase: ApiRequestHandler,
) : BaseViewModel() {

    /**
     * Each holder is built by its initializer on first access, and the two are built independently
     * of each other.
     */
    val lazyStateHolderOne = lazy(ForgotMpinViewModelFactoryKind.STATE_FOUR)

    val lazyStateHolderTwo = lazy(ForgotMpinViewModelFactoryKind.STATE_THREE)

    override fun onCleared() {
        super.onCleared()
        walletUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    /** An analytics event of the forgot-MPIN steps, in the selected language. */
    fun trackEvent(eventType: String?, id: String, screenName: String = "") {
        // A null event type is sent as an empty string rather than being dropped.
        commonUseCase.trackEvent(eventType ?: "", id, getSelectedLanguage(), screenName)
    }
}
