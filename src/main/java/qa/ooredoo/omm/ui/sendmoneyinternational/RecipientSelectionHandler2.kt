/*
 * Stores the chosen item as the fragment's emptyRecipientData.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda

internal class RecipientSelectionHandler2(private val fragment: SelectRecipientFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(selectedKey: Any?) {
        // The cast throws on null or on any value that is not InternalRecipientInfo.
        fragment.emptyRecipientData = selectedKey as InternalRecipientInfo
    }
}
