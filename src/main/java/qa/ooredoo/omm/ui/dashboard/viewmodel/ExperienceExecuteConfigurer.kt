/*
 * Builds the callbacks for submitting an experience. Success and error both hide the progress bar
 * first. Only a CommonResponse success goes on to call submitRating and publish the experience
 * string captured at construction.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExperienceExecuteConfigurer(
    private val experience: String,
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = { response ->
            viewModel.showProgressBar(false, false)
            when (response) {
                is CommonResponse -> {
                    // submitRating is called with zero and empty arguments before the experience
                    // is posted.
                    viewModel.submitRating(0, "", 0L)
                    viewModel.experienceLiveData.value = experience
                }
            }
        }

        // The error is not passed to handleError, so this path only ends loading.
        it.onError = { errorModel ->
            viewModel.showProgressBar(false, false)
        }

        it.onCancel = CancellationCallback.NO_OP_0
    }
}
