/*
 * Success callback that publishes a GetAttachmentResponse to the view model's amountLiveData and
 * silently ignores input of any other type.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse

class AttachmentResponseHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        if (input !is GetAttachmentResponse) return
        viewModel.amountLiveData.setValue(input)
    }
}
