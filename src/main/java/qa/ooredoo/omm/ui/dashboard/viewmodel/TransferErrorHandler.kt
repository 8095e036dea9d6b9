/*
 * Error callback for DashboardViewModel3: hides the progress bar, then hands the failure, cast to
 * ErrorModel, to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class TransferErrorHandler(private val owner: DashboardViewModel3) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        owner.run {
            showProgressBar(false, false)
            handleError(p1 as ErrorModel)
        }
    }

}
