/*
 * Applies a promotion check result to the enter amount screen, but only while its view is resumed.
 * Status code 0 stores the first offered promotion and the entered amount and marks the promo as
 * applied. Codes 10440 and 10441 become a status error in the fragment's view model, and any other
 * code goes through generic API error handling with a red bar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CheckPromoForTxnResponse
import com.bumptech.glide.AppUtils

class PromoCheckResultHandler(
    private val fragment: IrEnterAmountFragment,
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
) : Function1<CheckPromoForTxnResponse, Unit> {
        override fun invoke(response: CheckPromoForTxnResponse) {
            // A response that arrives after the view has left the resumed state is dropped without
            // any effect.
            if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
            when (response.status.code) {
                "0" -> {
                    fragment.recipientInfo.apply {
                        // This is null when the list is null or empty, but isPromoApplied below is
                        // still set to true.
                        selectedPromotion = response.icbPromotionsList?.firstOrNull()
                    }
                    viewModel.selectFragment.value = fragment.recipientInfo.selectedPromotion
                    // Falls back to an empty string when the amount LiveData holds no value.
                    fragment.recipientInfo.enteredAmount = viewModel.amountLiveData.value ?: ""
                    fragment.viewModel.isPromoApplied.value = true
                }

                "10440", "10441" ->
                    fragment.viewModel.errorLiveData.value = AppUtils.buildStatusError(
                        fragment.requireContext(), response.status.code, response.status.value
                    )

                else -> fragment.viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
