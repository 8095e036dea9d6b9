/*
 * On success it hides the progress indicator and publishes the reply to commonResult only when it
 * is a CommonResponse; other payloads are dropped.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseSuccessCallback(private val viewModel: LocalTransferViewModel) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse) {
            viewModel.commonResult.value.setValue(it)
        }
    }
}
