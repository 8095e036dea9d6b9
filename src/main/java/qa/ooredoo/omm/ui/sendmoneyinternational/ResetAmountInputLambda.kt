package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * [ResetAmountInputLambda]
 *
 * Clears the selected offer and promo code and resets the related view model values.
 */
class ResetAmountInputLambda(private val fragment: IrEnterAmountFragment) : (() -> Unit) {
    /**
     * Both casts throw ClassCastException unless viewModel is a
     * SendMoneyInternationalPreAuthViewModel.
     */
    override fun invoke() {
        (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).booleanLiveData.value = false
        fragment.recipientInfo.selectedOffer = null
        // Reset to an empty string, not null.
        fragment.recipientInfo.promoCode = ""
        (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).amountLiveData.value = ""
    }
}
