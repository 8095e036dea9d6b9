package qa.ooredoo.omm.ui.more.viewqrcode

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The QR data request's callbacks: the answer goes to [QrResponseHandler], a failure to
 * [QrErrorHandler], and a cancellation is dropped.
 */
class DialogHolder(private val viewModel: ViewQrCodeViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = QrResponseHandler(viewModel)
        callbacks.onError = QrErrorHandler(viewModel)
        callbacks.onCancel = IgnoreCancellation
    }
}
