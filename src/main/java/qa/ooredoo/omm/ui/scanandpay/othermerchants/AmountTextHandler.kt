package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.R

/**
 Handles update of the payment amount into the amount field
 */
class AmountTextHandler(private val fragment: OtherMerchantsPaymentFragment) : (Any?) -> Unit {

    /**
     * A null value leaves the field untouched. Any non-null string, even an empty one, is shown,
     * and the field is locked and greyed out.
     */
    override fun invoke(textToShow: Any?) {
        // Show the amount and lock the field against editing
        textToShow as String?
        textToShow?.let {
            fragment.binding.etSendAmount.setText(textToShow)
            fragment.binding.etSendAmount.isClickable = false
            fragment.binding.etSendAmount.isFocusable = false
            fragment.binding.etSendAmount.setTextColor(
                fragment.resources.getColor(
                    R.color.blue_grey,
                    null
                )
            )
        }
    }
}
