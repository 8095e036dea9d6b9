/*
 * Pipes each UI state the remittance purpose view model emits into the additional information
 * fragment.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.ViewStateCollector

/**
   * Collects the flow of [RemittancePurposeViewModel] into the fragment.
   */
  class AdditionalInformationCollector(
    private val viewModel: RemittancePurposeViewModel,
    private val fragment: AdditionalInformationFragment,
  ) {
    suspend operator fun invoke() {
      // Suspends until the flow completes or the calling coroutine is cancelled.
      viewModel.uiStateFlow.collect(ViewStateCollector(3, fragment))
    }
  }
