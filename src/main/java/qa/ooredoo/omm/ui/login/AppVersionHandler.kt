/*
 * Reacts to an app-version answer on the MPIN screen: the progress bar is hidden in both branches,
 * and a recommended new version also opens the in-app update flow.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.GetAppVersionResponse
import navigation.InAppUpdateNavigator

class AppVersionHandler(private val activity: EnterMpinActivity) : (GetAppVersionResponse) -> Unit {

    override fun invoke(response: GetAppVersionResponse) {
        val vm = activity.viewModel as LoginViewModel4
        if (response.newVersionRecommended) {
            vm.showProgressBar(false, true)
            // This branch runs only when newVersionRecommended is true, so isLoading is always set
            // to true here.
            vm.isLoading.value = response.newVersionRecommended
            InAppUpdateNavigator.open(
                activity,
                response.restrictAccess,
                response.newVersionRecommended,
                response.newVersionURL!!,
                activity.forceUpdateCallback
            )
        } else {
            vm.showProgressBar(false, true)
        }
    }
}
