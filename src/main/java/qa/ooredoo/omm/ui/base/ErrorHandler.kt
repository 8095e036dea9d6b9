/*
 * Forwards an error payload to BaseViewModel.handleError; a null or non-ErrorModel payload makes
 * the cast throw.
 */
package qa.ooredoo.omm.ui.base

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(
    private val viewModel: BaseViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        viewModel.handleError(p1 as ErrorModel)
    }

}
