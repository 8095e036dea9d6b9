package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda

class ListenerEditTextObserver(private val fragment: AdditionalInformationFragment) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val it = p1 as BottomSheetData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) fragment.showEditTextSheet(
            it!!, fragment::listenerEditText
        )
        return Unit
    }
}
