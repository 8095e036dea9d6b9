/*
 * Handles the AML dismissal for AmlIrActivity: when the view model holds an AML state it logs a
 * click event keyed by the screen's document type, then always dismisses; the argument is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class AmlDismissLambda(
    private val activity: AmlIrActivity
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if ((activity.viewModel as SendMoneyInternationalViewModel3).amlState != null) {
            val docType = CommonUtils.getDocumentTypeName((activity.viewModel as SendMoneyInternationalViewModel3).getScreenType())
            (activity.viewModel as SendMoneyInternationalViewModel3).logScreenEvent("click", "btn_aml_dismiss_click", activity.getScreenKey(docType))
        }
        activity.onAmlDismissed()
    }
}
