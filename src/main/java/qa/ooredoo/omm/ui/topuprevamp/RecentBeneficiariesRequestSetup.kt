/*
 * Wires the recent-beneficiaries request's callbacks: RecentBeneficiariesCallback on success,
 * TopUpErrorCallback on error, and RequestType on cancellation.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecentBeneficiariesRequestSetup(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(f: Any) {
        with(f as UseCaseCallbacks) {
            onSuccess = RecentBeneficiariesCallback(viewModel)
            onError = TopUpErrorCallback(viewModel)
            onCancel = RequestType
        }
    }
}
