package qa.ooredoo.omm.ui.viewprofile

import androidx.databinding.d_2

class CollectStateCoroutine(
    private val viewModel: ProfileViewModel,
    private val activity: ViewProfileActivity
) {
    suspend operator fun invoke() {
        // Suspends while collecting; cancel the calling coroutine to stop updates.
        viewModel.combinedState.collect(d_2(4, activity))
    }
}
