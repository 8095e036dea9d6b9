/*
 * Casts its argument to ErrorModel, then asks the view model to change the progress bar before
 * passing the error to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class DocsErrorModelHandler(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        (p as ErrorModel).let { error ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
    }
}
