package qa.ooredoo.omm.domain.base

import java.util.concurrent.CancellationException
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * The callbacks a caller sets in the block it hands to [BaseApiUseCase.executeRequest]: the decoded
 * response goes to [onSuccess], a failure mapped to an [ErrorModel] to [onError], and a request
 * cancelled by a newer one to [onCancel]. Any of them may stay unset.
 */
class UseCaseCallbacks {
    var onSuccess: ((Any) -> Unit)? = null
    var onError: ((ErrorModel) -> Unit)? = null
    var onCancel: ((CancellationException) -> Unit)? = null

    /** The cancel callback under the name the local-transfer requests set it by. */
    var kind: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }

    /** The cancel callback under the name the send-money config block (ExecuteConfigLambda) sets it by. */
    var defaultHandler: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }

    /** The cancel callback under the name some callers set it by. */
    var cancelHandler: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    // The same callbacks under the other names callers set them by.
    var checkAndSetMendatoryAttributes: ((ErrorModel) -> Unit)?
        get() = onError
        set(value) { onError = value }
    var callbackType: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var executionMode: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var cancellationHandler: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var errorHandler: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var onComplete: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var onException: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var onCancellation: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var onUnhandledError: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var dispatcher: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var policy: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var fallback: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var success: ((Any) -> Unit)?
        get() = onSuccess
        set(value) { onSuccess = value }
    var failure: ((ErrorModel) -> Unit)?
        get() = onError
        set(value) { onError = value }
    var onFailure: ((ErrorModel) -> Unit)?
        get() = onError
        set(value) { onError = value }
    // ---- more: the cancel callback under the names the sub-wallet requests set it by.
    var mode: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var variant: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var cancelVariant: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var cancel: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var cancellation: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var cancelType: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var action: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var executeStatus: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var errorType: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var onDisposed: ((CancellationException) -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
}
