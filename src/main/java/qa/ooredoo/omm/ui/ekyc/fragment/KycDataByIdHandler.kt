package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

/**
 * Handles the KYC-data-by-ID result: flags the activity and resets the touched field
 * keys to the optional ones while the view is resumed.
 */
class KycDataByIdHandler(
    private val fragment: EKYCVideoStatusFragment,
    private val viewModel: EkycFormViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        // Results that arrive while the view is not resumed are dropped, so the flag and field
        // reset happen only on a visible screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as EKYCActivity).autoNavigate = true
            // Cleared before addAll, so the touched keys end up exactly the optional keys with
            // nothing left from earlier edits.
            viewModel.touchedFieldKeys.clear()
            viewModel.touchedFieldKeys.addAll(viewModel.optionalFieldKeys)
        }
        return Unit
    }
}
