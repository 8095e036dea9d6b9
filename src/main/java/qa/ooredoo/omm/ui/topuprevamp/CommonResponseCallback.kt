/*
 * On success of the common request, updates the progress bar and stores the result in passportData
 * only if it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseCallback(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        viewModel.showProgressBar(false, true)
        if (v is CommonResponse) {
            viewModel.passportData.value.value = v
        }
    }
}
