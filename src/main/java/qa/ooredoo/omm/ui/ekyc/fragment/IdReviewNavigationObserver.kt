/*
 * Reacts to a Boolean upload flag by moving from the video status screen to the ID review screen,
 * acting only while the view lifecycle is resumed.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * Observes [EkycFormViewModel.isDocumentUploaded] and navigates to [EKYCIdReviewFragment]
 * once the document has finished uploading.
 */
class IdReviewNavigationObserver(
    private val fragment: EKYCVideoStatusFragment,
    private val viewModel: EkycFormViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (p1 as Boolean) {
                // The flag is reset to false first, so the stored true value does not navigate a
                // second time if it is observed again. The progress bar is hidden before leaving.
                viewModel.isDocumentUploaded.value = false
                viewModel.showProgressBar(false, false)
                NavHostFragment.findNavController(fragment)
                    .navigate(
                        R.id.action_EKYCVideoStatusFragment_to_EKYCIdReviewFragment,
                        null
                    )
            }
        }
        return Unit
    }
}
