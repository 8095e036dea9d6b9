/*
 * When run, shows the blocking progress bar and requests the ekycEnabled config value through the
 * common use case, with LoginStatusRequestConfig handling the response; the view model must be a
 * LoginViewModel4 or the casts throw.
 */
package qa.ooredoo.omm.ui.login

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap

class EnterMpinEkycCheckAction(private val activity: EnterMpinActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.showProgressBar(true, true)
        val configRequestHashMap = CommonRequestHashMap.getConfigValueRequestHashMap("ekycEnabled")
        (activity.viewModel as LoginViewModel4).commonUseCase.executeRequest(
            configRequestHashMap, ApiRequestType.GETCONFIGVALUE, LoginStatusRequestConfig(activity.viewModel as LoginViewModel4)
        )
    }
}
