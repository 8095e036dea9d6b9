package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.data.model.responsemodel.HelpAndSupportLaunchResp

class LaunchResponseHandler(
    private val viewModel: HelpAndSupportViewModel,
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // The progress bar is hidden first, whatever the response holds.
        viewModel.showProgressBar(false, false)
        // Only a launch response with status code "0" is applied. Absent contact texts become
        // empty strings.
        if (it is HelpAndSupportLaunchResp && it.status.code == "0") {
            viewModel.contactUsArText.value.c(it.contactUsArText.orEmpty())
            viewModel.contactUsEnText.value.c(it.contactUsEnText.orEmpty())
            viewModel.helpTopicsLiveData.value.c(it.helpTopics)
            viewModel.categoriesLiveData.value.c(it.categories)
        }
    }
}
