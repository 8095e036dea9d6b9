/*
 * Handles a click on the dismiss view. When a screen type is set, it logs a dismiss analytics
 * event. It then opens MainActivity and closes the flow's activities, which is the same exit
 * handleBackPress takes once the flow is finished.
 */
package qa.ooredoo.omm.ui.amlflow

import android.content.Intent
import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class DismissClickHandler(
    private val activity: DocumentsUploadActivity
) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        if ((it as View).id == R.id.tv_dismiss) {
            val vm = activity.viewModel as AmlViewModel
            vm.screenType?.let {
                vm.logAnalyticsEvent(
                    "click",
                    "btn_aml_dismiss_click",
                    activity.getScreenKey(CommonUtils.getDocumentTypeName(vm.screenType))
                )
            }
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()

        }


    }

}
