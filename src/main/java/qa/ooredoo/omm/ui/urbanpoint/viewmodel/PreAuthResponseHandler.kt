/*
 * Success callback that stores the result in successState only when it is a
 * TransactionPreAuthNAuthResponse; it drops any other type silently.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

internal class PreAuthResponseHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is TransactionPreAuthNAuthResponse) viewModel.successState.value = it
    }
}
