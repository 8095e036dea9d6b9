package paysalary

import android.content.Context
import android.content.Intent
import app.navigation.Screens
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers

/**
 * Opens the pay-salary screen on the customer's domestic workers (as the home's salary tile opens it:
 * the "workersList" extra, not adding a worker); [shouldClear] starts it on a cleared task.
 */
object PaySalaryNavigator {
    fun bindWorkers(context: Context, shouldClear: Boolean, workers: ArrayList<DomesticWorkers>) {
        val intent = Intent().setClassName(context, Screens.PAY_SALARY)
            .putExtra("isAddDomesticWorker", false)
            .putParcelableArrayListExtra("workersList", workers)
        if (shouldClear) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
