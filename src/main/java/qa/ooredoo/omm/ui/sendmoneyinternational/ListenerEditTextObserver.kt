/*
 * Shows the additional-information fragment's edit-text sheet for each sheet data it receives,
 * with listenerEditText as the callback. It does this only while the fragment's view is resumed;
 * otherwise it does nothing.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda

class ListenerEditTextObserver(private val fragment: AdditionalInformationFragment) : Lambda<Unit>(1),
    (BottomSheetData) -> Unit {
    override fun invoke(p1: BottomSheetData) {
        val it = p1 as BottomSheetData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) fragment.showEditTextSheet(
            it!!, fragment::listenerEditText
        )
    }
}
