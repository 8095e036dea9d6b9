/*
 * Receives the loaded workers and, while the list fragment's view is resumed, stores them in the
 * fragment and in the shared session, then rebuilds the list.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import app.model2.PaySalarySessionHolder

class WorkersListObserver(
    private val fragment: PaySalaryFragment
) : Lambda<Unit>(1), (ArrayList<DomesticWorkers>?) -> Unit {
    override fun invoke(workers: ArrayList<DomesticWorkers>?) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null list throws here, before the session or the view is touched.
            fragment.workersList = workers!!
            PaySalarySessionHolder.paySalaryData.domesticWorkers = workers
            // This runs last, so the list is built from the data just stored.
            fragment.setupWorkerList()
        }
    }
}
