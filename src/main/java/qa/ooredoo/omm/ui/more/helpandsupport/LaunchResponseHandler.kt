/*
 * Hides the progress bar and, for a HelpAndSupportLaunchResp with status "0", publishes both
 * contact-us texts, the topics and the categories.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.data.model.responsemodel.HelpAndSupportLaunchResp

class LaunchResponseHandler(
    private val viewModel: HelpAndSupportViewModel,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is HelpAndSupportLaunchResp && it.status.code == "0") {
            // Null texts become empty strings, so observers of either text never receive null.
            viewModel.contactUsArText.value.setValue(it.contactUsArText.orEmpty())
            viewModel.contactUsEnText.value.setValue(it.contactUsEnText.orEmpty())
            viewModel.helpTopicsLiveData.value.setValue(it.helpTopics)
            viewModel.categoriesLiveData.value.setValue(it.categories)
        }
    }
}
