/*
 * Handles a bank search failure by hiding progress, then posting the value to isReviewEnabled only
 * when it is a CommonResponse; other values are ignored.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class BankSearchErrorHandler(
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is CommonResponse) {
            viewModel.isReviewEnabled.setValue(it)
        }
    }
}
