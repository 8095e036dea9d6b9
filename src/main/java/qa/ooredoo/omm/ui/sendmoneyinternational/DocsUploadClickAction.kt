/*
 * Forwards the action as a click on the binding's iconImage view.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function0
import kotlin.jvm.internal.Lambda

class DocsUploadClickAction(private val fragment: AmlIrDocsUploadFragment) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // performClick runs whatever click listener is set on that view.
        fragment.binding.iconImage.performClick()
    }
}
