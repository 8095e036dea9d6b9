/*
 * Forwards each personalSectionState value to the fragment's validation handler until the flow
 * ends or collection is cancelled.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class IdReviewStateCollector(
    private val viewModel: EkycFormViewModel,
    private val fragment: EKYCIdReviewFragment
) {
    suspend fun collectValidation() = viewModel.personalSectionState.collect { fragment.handleValidationResult(it) }
}
