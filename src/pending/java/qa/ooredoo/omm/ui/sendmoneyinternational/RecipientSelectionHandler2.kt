package qa.ooredoo.omm.ui.sendmoneyinternational

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

internal class RecipientSelectionHandler2(private val fragment: SelectRecipientFragment) : Lambda<Any?>(1), OneArgFunction {
    override fun invoke(selectedKey: Any?) {
        // A null or other-typed selection throws on this cast.
        fragment.viewState = selectedKey as InternalRecipientInfo
    }
}
