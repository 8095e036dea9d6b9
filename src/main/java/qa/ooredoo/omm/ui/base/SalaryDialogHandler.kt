/*
 * When told true, shows a bottom sheet of type addDW whose action calls the activity's
 * navigatePaySalaryFromBase. False does nothing, and null throws NullPointerException.
 */
package qa.ooredoo.omm.ui.base

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class SalaryDialogHandler(private val activity: BaseActivity) : Function1<Boolean?, Unit> {
    override fun invoke(shouldShow: Boolean?) {
        if (shouldShow!!) {
            // Title, description and action label are passed by position; the dismiss label and
            // type are named arguments.
            val bottomSheetData = BottomSheetData(
                activity.getString(R.string.pay_salaries_label),
                activity.getString(
                    R.string.pay_salary_add_domestic_worker_bottomsheet_desc
                ),
                activity.getString(R.string.pay_salary_add_domestic_worker_label),
                btnLabelDismiss = activity.getString(R.string.dismiss),
                type = "addDW"
            )
            activity.showBottomSheetDialog(bottomSheetData, activity::navigatePaySalaryFromBase, PresetCallback.presetG)
        }
    }
}
