package qa.ooredoo.omm.ui.sendmoneyinternational

import functions.NoArgFunction
import kotlin.jvm.internal.Lambda

class DocsUploadClickAction(private val fragment: AmlIrDocsUploadFragment) : Lambda<Unit>(0), NoArgFunction {
    override operator fun invoke() {
        // Reuses the icon's click listener so both triggers behave the same.
        fragment.binding.iconImage.performClick()
    }
}
