/*
 * Checks whether the required option keys are filled and returns true when they are. In
 * "enter_amount_other" mode, only second's key must be nonempty. Otherwise, a form whose piType is
 * "76" needs all three keys nonempty, while any other piType, or null form data, needs first and
 * second. Both amountTypeState and formDataState are read at call time, so the result follows the
 * view model's current state.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class ValidateFieldsCoroutine(private val viewModel: RemittancePurposeViewModel) {
    operator fun invoke(first: CommonKeyValue, second: CommonKeyValue, third: CommonKeyValue): Boolean {
        // In other-amount mode, first and third are ignored; for example, keys "", "K", "" return
        // true.
        val value = if (this.viewModel.amountTypeState.value == "enter_amount_other") {
            second.key.length > 0
        } else {
            val value = this.viewModel.formDataState.value
            var result: Boolean
            // A null formDataState value gives a null piType, which falls through to the two-key
            // check.
            if (value?.piType == "76") {
                result = if (first.key.length > 0 && second.key.length > 0) {
                    true
                } else {
                    false
                }

                // This ANDs third's check onto the first two; for example, keys "A", "B", "" give
                // true and false, which is false.
                if (third.key.length > 0) {
                    result = result and true
                } else {
                    result = result and false
                }
            } else {
                // Here result starts from first alone and is then ANDed with second's check; for
                // example, keys "", "X", "Y" give false.
                if (first.key.length > 0) {
                    result = true and true
                } else {
                    result = true and false
                }


                if (second.key.length > 0) {
                    result = result and true
                } else {
                    result = result and false
                }


            }
            result
        }
        return value
    }
}
