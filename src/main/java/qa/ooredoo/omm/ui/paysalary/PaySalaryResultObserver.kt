package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Observer invokable: Success handler that hides the progress bar
 * and publishes a [CommonResponse] through the view model.
 */
internal class PaySalaryResultObserver(
    private val viewModel: PaySalaryViewModel,
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        // The progress bar is hidden for every response, including ones that are not a
        // CommonResponse and so are never published.
        viewModel.showProgressBar(false, false)
        if (response is CommonResponse) {
            (viewModel.submitLiveData.value as MutableLiveData<Any>).value = response
        }
    }
}
