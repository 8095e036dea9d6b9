/*
 * Publishes a ValidateMsisdnResponse to validateMsisdnState and ignores other result types. Unlike
 * the other success handlers here, it never calls showProgressBar.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse

class ValidateMsisdnSuccessHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ValidateMsisdnResponse) {
            viewModel.validateMsisdnState.setValue(it)
        }
    }
}
