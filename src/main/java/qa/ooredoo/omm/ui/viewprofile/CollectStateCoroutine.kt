/*
 * Collects the view model's combined state into a ViewStateCollector bound to the activity,
 * suspending for as long as that flow keeps emitting.
 */
package qa.ooredoo.omm.ui.viewprofile

import androidx.databinding.ViewStateCollector

class CollectStateCoroutine(
    private val viewModel: ProfileViewModel,
    private val activity: ViewProfileActivity
) {
    suspend operator fun invoke() {
        viewModel.combinedState.collect(ViewStateCollector(4, activity))
    }
}
