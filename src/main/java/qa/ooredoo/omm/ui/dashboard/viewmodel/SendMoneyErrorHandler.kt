/*
 * Error callback for DashboardViewModel2: hides the progress bar, then hands the failure, cast to
 * ErrorModel, to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class SendMoneyErrorHandler(private val owner: DashboardViewModel2) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        owner.run {
            showProgressBar(false, false)
            handleError(p1 as ErrorModel)
        }

    }

}
