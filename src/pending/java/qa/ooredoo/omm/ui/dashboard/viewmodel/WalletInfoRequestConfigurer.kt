package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import kotlin.Function1

class WalletInfoRequestConfigurer(private val viewModel: ErrorStateObserver) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Any input other than UseCaseCallbacks throws ClassCastException. All three callbacks
        // share the same view model.
        val it = o as UseCaseCallbacks
        it.apply {
            onSuccess = WalletInfoHandler(viewModel)
            onError = WalletInfoErrorHandler(viewModel)
            onComplete = DashboardCompletions.walletInfo
        }
        return Unit
    }
}
