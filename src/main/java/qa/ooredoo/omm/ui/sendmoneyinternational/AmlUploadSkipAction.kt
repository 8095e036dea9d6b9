/*
 * Handles a skip tap on the fragment by logging an analytics click event and then telling the skip
 * listener.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class AmlUploadSkipAction(private val fragment: AmlIrDocsUploadFragment) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        // With amlSkipState null the tap does nothing: it neither logs nor invokes
        // uploadSkippedListener.
        if ((viewModel as SendMoneyInternationalViewModel3).amlSkipState != null) {
            (viewModel as SendMoneyInternationalViewModel3).logScreenEvent(
                "click",
                "btn_aml_skip_click",
                getAnalyticsKey(CommonUtils.getDocumentTypeName((viewModel as SendMoneyInternationalViewModel3).screenType))
            )
            uploadSkippedListener.invoke()
        }
    }
}
