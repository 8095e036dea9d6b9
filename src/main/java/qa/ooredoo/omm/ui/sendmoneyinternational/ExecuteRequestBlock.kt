/*
 * Fills in a UseCaseCallbacks for the remittance purpose request: success goes to
 * RemitPurposeResponseHandler2, errors to ErrorModelHandler, cancellation to
 * CancellationCallback.CASE_1.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * These values are kept as given and passed to a new success handler each time invoke runs.
 */
class ExecuteRequestBlock(
    private val purposeType: String,
    private val viewModel: RemittancePurposeViewModel,
    private val intent: Bundle,
    private val channelId: String,
    private val piType: String
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as UseCaseCallbacks
        p1.onSuccess = RemitPurposeResponseHandler2(
            purposeType, viewModel, intent, channelId, piType
        )
        p1.onError = ErrorModelHandler(viewModel)
        p1.onCancellation = CancellationCallback.CASE_1
    }
}
