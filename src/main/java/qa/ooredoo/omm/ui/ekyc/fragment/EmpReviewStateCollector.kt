/*
 * Forwards each additionalSectionState value to the fragment's lookup handler, suspending until
 * the flow completes or the coroutine is cancelled.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EmpReviewStateCollector(
    private val viewModel: EkycFormViewModel,
    private val fragment: EKYCEmpReviewFragment
) {
    suspend fun collectLookups() = viewModel.additionalSectionState.collect { fragment.handleLookupResult(it) }
}
