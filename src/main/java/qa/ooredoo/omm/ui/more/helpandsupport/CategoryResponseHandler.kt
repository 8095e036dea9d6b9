/*
 * Hides the progress bar, then publishes the result to categoryDescLiveData only when it is a
 * CategoryDescResp with status code "0"; anything else is dropped.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.data.model.responsemodel.CategoryDescResp

class CategoryResponseHandler(
    private val viewModel: HelpAndSupportViewModel,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is CategoryDescResp && it.status.code == "0") {
            viewModel.categoryDescLiveData.value.setValue(it)
        }
    }
}
