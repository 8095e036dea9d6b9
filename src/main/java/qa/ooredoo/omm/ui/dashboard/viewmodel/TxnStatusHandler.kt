/*
 * Casts the reply to CommonGetTxnStatusResponse and sets it on payrollUserLiveData without
 * checking its status code.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class TxnStatusHandler(private val owner: DashboardViewModel2) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        owner.payrollUserLiveData.setValue(
            p1 as CommonGetTxnStatusResponse
        )
    }

}
