/*
 * Submit action of the routing-number search screen. It logs a click event with the screen key and
 * the selected language. Then it returns branchKey to the caller as the bankIfsc extra with
 * RESULT_OK and closes the screen.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Lambda

class SubmitIfscSearchAction(private val activity: RoutingNumberSearchActivity) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val viewModel = activity.viewModel as SendMoneyInternationalViewModel2
        val screenName = activity.getScreenKey("")
        val language = viewModel.getSelectedLanguage()
        viewModel.sendMoneyInternationalUseCase.sendEvent(
            "click",
            "btn_submit_ifsc_search_click",
            language,
            screenName
        )
        // Both branchKey and branchCode must be set; if either is unset, the screen stays open and
        // only the event is sent.
        if (activity.branchKey != null && activity.branchCode != null) {
            val intent = Intent()
            intent.putExtra("bankIfsc", activity.branchKey ?: throw UninitializedPropertyAccessException("branchKey"))
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        return Unit
    }

}
