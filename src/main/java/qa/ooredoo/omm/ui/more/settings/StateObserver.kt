/*
 * Hides the progress bar for any result, then forwards only a CommonResponse into optOutState;
 * other values and null are dropped.
 */
package qa.ooredoo.omm.ui.more.settings

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class StateObserver(
    private val viewModel: SettingsViewModel
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        viewModel.showProgressBar(false, false)
        if (result is CommonResponse) {
            viewModel.optOutState.setValue(result)
        }
    }
}
