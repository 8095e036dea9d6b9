/*
 * Runs as a no-argument callback on EKYCVideoStatusFragment, casting its viewModel to
 * EkycFormViewModel to log the event before moving up.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import androidx.navigation.fragment.NavHostFragment

/** Logs the retake click and navigates back from EKYCVideoStatusFragment. */
class RetakeSelectedAction(
    private val fragment: EKYCVideoStatusFragment
) : Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke(): Unit {
        (fragment.viewModel as EkycFormViewModel).logScreenEvent(
            "click", "btn_eKyc_retake_selected",
            fragment.eventParams("")
        )
        // navigateUp returns to the previous destination in the fragment's navigation graph.
        NavHostFragment.findNavController(fragment).navigateUp()
        return Unit
    }
}
