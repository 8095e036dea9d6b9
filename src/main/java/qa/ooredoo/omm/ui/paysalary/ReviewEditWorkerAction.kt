/*
 * Marks the session as editWorker and pops the back stack two to four times: two always, one more
 * for a registered worker, one more for an extra screen.
 */
package qa.ooredoo.omm.ui.paysalary

import app.model2.PaySalarySessionHolder

class ReviewEditWorkerAction(
    private val fragment: PaySalaryReviewFragment
) : () -> Unit {
    override fun invoke() {
        val data = PaySalarySessionHolder.data
        data.processType = "editWorker"
        (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
        (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
        // Example: a registered worker with an extra screen pops four entries.
        if (data.isRegisteredDw) (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
        if (data.hasExtraScreen) (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
    }
}
